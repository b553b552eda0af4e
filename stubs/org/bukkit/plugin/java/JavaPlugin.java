// Stand-in for Bukkit's plug-in base: its config is plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public static final Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private FileConfiguration config;

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit, the jar's config.yml is not set as defaults here.
            config = new FileConfiguration(new File("plugins/" + description.get("name") + "/config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }
}
