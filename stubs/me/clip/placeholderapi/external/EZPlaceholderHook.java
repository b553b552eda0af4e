// Stand-in for PlaceholderAPI's hook and its registry.
package me.clip.placeholderapi.external;

import java.util.*;

import org.bukkit.entity.Player;

public abstract class EZPlaceholderHook {
    public static final Map<String, EZPlaceholderHook> hooks = new HashMap<>();
    private final String identifier;

    public EZPlaceholderHook(Object plugin, String identifier) {
        this.identifier = identifier;
    }

    /**
     * Unlike PlaceholderAPI, which replaces every placeholder found inside a text, this stub
     * resolves the string only when all of it is one placeholder.
     */
    public static String setPlaceholders(Player player, String placeholder) {
        String[] parts = placeholder.replaceAll("^%|%$", "").split("_", 2);
        EZPlaceholderHook hook = placeholder.matches("%.+_.+%") ? hooks.get(parts[0]) : null;
        String value = hook == null ? null : hook.onPlaceholderRequest(player, parts[1]);
        return value == null ? placeholder : value;
    }

    public void hook() {
        hooks.put(identifier, this);
    }

    public abstract String onPlaceholderRequest(Player player, String params);
}
