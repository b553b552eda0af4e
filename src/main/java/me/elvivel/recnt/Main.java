/*
 * Records which treasure rewards each player finds and keeps them in the plugin config under
 * finds.<uuid>.finds, oldest first. On enable it writes the default config if the file is missing,
 * hooks the placeholders when PlaceholderAPI is enabled, and registers itself for find events.
 * Each find appends the reward name and saves at once, so the placeholder class always reads the
 * latest list from the same config.
 */
package me.elvivel.recnt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.elvivel.treasures.api.TreasuresFindRewardEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        // Defaults are copied only when no config file exists, so an existing file keeps its
        // stored finds and settings.
        if (!new File("plugins/TreasuresAddon-RecentFind/config.yml").exists()) {
            getConfig().options().copyDefaults(true);
            saveConfig();

        }
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            new Placeholders(this).hook();
        }

        Bukkit.getPluginManager().registerEvents(this,this);
    }

    @EventHandler
    public void find(TreasuresFindRewardEvent event) {
        if (getConfig().getStringList("finds." + event.getPlayer().getUniqueId().toString() + ".finds") == null) {
            List<String> finds = new ArrayList<>();
            // Colour codes are stored with & instead of §; Placeholders turns them back into §
            // when reading.
            finds.add(event.getRewardName().replace("§", "&"));
            getConfig().set("finds." + event.getPlayer().getUniqueId().toString() + ".finds", finds);
        } else {
            List<String> finds = getConfig().getStringList("finds." + event.getPlayer().getUniqueId().toString() + ".finds");
            finds.add(event.getRewardName().replace("§", "&"));
            getConfig().set("finds." + event.getPlayer().getUniqueId().toString() + ".finds", finds);
        }
        // Saving after every find keeps the file in step with memory.
        saveConfig();
    }
}
