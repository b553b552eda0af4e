// Stand-in for Bukkit's YAML config: dotted paths are nested sections.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private Map<String, Object> data = new LinkedHashMap<>();

    public FileConfiguration(File file) {
        this.file = file;
        try {
            if (file.exists()) {
                data = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) {
            // Only top-level keys from /config.yml are merged; Bukkit applies defaults path by
            // path.
            new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")).forEach(data::putIfAbsent);
        }
    }

    public String getString(String path) {
        // A non-string value throws ClassCastException, where Bukkit returns its toString.
        return (String) get(path);
    }

    public List<String> getStringList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<String>) value : new ArrayList<>();
    }

    public void set(String path, Object value) {
        Map<String, Object> section = data;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }

    public void save() {
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), new Yaml().dump(data).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path) {
        Object value = data;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }
}
