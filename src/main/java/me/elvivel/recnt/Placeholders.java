/*
 * Answers PlaceholderAPI requests under the identifier "treasuresrecentfind" from the finds list
 * that Main stores. "find_number_N" counts from the newest find and "from_first_N" from the
 * oldest, both starting at 1. Each entry has & turned back into § before it is returned. When N is
 * past the end of the list, the configured not-found-yet text is returned instead.
 */
package me.elvivel.recnt;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;

public class Placeholders extends EZPlaceholderHook {
    private Main plugin;
    public Placeholders(Main plugin) {
        super(plugin,"treasuresrecentfind");
        this.plugin = plugin;
    }
    @Override
    public String onPlaceholderRequest(Player player, String placeholder) {

        if (placeholder.startsWith("find_number_")) {

            // Strips the prefix to leave the index text, e.g. "find_number_3" gives "3".
            String key = placeholder.replace("find_number_","");

            if (plugin.getConfig().getStringList("finds." + player.getUniqueId().toString() + ".finds") == null) {
                return plugin.getConfig().getString("not-found-yet").replace("&","§");
            }

            List<String> finds = new ArrayList<>();

            // Each entry gets four random colour codes appended
            for (String find : plugin.getConfig().getStringList("finds." + player.getUniqueId().toString() + ".finds")) {
                // nextInt(9) yields 0 to 8, so "&aGold" might become "§aGold§3§0§7§5".
                finds.add(find.replace("&","§") + "§" + new Random().nextInt(9) + "§" + new Random().nextInt(9) + "§" + new Random().nextInt(9) + "§" + new Random().nextInt(9));
            }
            // Reversing puts the newest find at index 0.
            List<String> reversedFinds = Lists.reverse(finds);

            int number;
            try {
                number = Integer.parseInt(key);

            }catch (Exception e) {
                // Non-numeric input such as "abc", and zero or negative values below, fall back to
                // 1, the first entry.
                number = 1;
            }

            if (number <= 0) {
                number = 1;
            }

            // With finds [A, B, C], N=2 gives reversed [C, B, A] and returns B; N=4 exceeds the
            // size and returns not-found-yet.
            if (reversedFinds.size() >= number) {
                return reversedFinds.get(number - 1);
            }else {
                return plugin.getConfig().getString("not-found-yet").replace("&","§");
            }
        }

        if (placeholder.startsWith("from_first_")) {
            String key = placeholder.replace("from_first_","");

            if (plugin.getConfig().getStringList("finds." + player.getUniqueId().toString() + ".finds") == null) {
                return plugin.getConfig().getString("not-found-yet").replace("&","§");
            }else {
                List<String> finds = new ArrayList<>();

                for (String find : plugin.getConfig().getStringList("finds." + player.getUniqueId().toString() + ".finds")) {
                    finds.add(find.replace("&","§") + "§" + new Random().nextInt(9) + "§" + new Random().nextInt(9) + "§" + new Random().nextInt(9) + "§" + new Random().nextInt(9));
                }

                int number;
                try {
                    number = Integer.parseInt(key);

                }catch (Exception e) {
                    number = 1;
                }

                if (number <= 0) {
                    number = 1;
                }

                // Same lookup without reversing: with [A, B, C], N=2 returns B, the second-oldest
                // find.
                if (finds.size() >= number) {
                    return finds.get(number - 1);
                }else {
                    return plugin.getConfig().getString("not-found-yet").replace("&","§");
                }
            }
        }

        // Any other placeholder name gets null.
        return null;
    }
}
