// Stand-in for Bukkit: a console server, and its own plug-in manager, that starts plugin.yml's main.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import me.clip.placeholderapi.external.EZPlaceholderHook;
import me.elvivel.treasures.api.TreasuresFindRewardEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    private static Bukkit server;
    private final List<String> enabled;
    private final List<Listener> listeners = new ArrayList<>();

    private Bukkit(String... enabled) {
        this.enabled = Arrays.asList(enabled);
    }

    /**
     * Bukkit returns a separate PluginManager here; this stub returns the server itself, which is
     * null until start runs.
     */
    public static Bukkit getPluginManager() {
        return server;
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    /**
     * The plugin argument is ignored, while Bukkit ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, Object plugin) {
        listeners.add(listener);
    }

    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start(args);
        for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
            String answer = command(console.nextLine());
            if (answer != null) {
                System.out.println(answer);
            }
        }
    }

    public static void start(String... enabled) throws Exception {
        server = new Bukkit(enabled);
        EZPlaceholderHook.hooks.clear();
        ((JavaPlugin) Class.forName((String) JavaPlugin.description.get("main")).newInstance()).onEnable();
    }

    public static String command(String line) throws Exception {
        String[] words = line.split(" ", 3);
        if (words.length < 3 || !words[0].matches("find|papi")) {
            return "usage: find <player> <reward name> | papi <player> <placeholder>";
        }
        Player player = () -> UUID.nameUUIDFromBytes(words[1].getBytes());
        if (words[0].equals("papi")) {
            return EZPlaceholderHook.setPlaceholders(player, words[2]);
        }
        server.callEvent(new TreasuresFindRewardEvent(player, words[2]));
        return null;
    }
}
