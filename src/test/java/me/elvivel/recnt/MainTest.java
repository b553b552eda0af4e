/*
 * Drives the plug-in through the Bukkit stub's start and command helpers. Before each test, the
 * config file is deleted, the plug-in is started with PlaceholderAPI marked enabled, and Steve
 * finds A and then B. The tests then check config.yml lines or resolved treasuresrecentfind
 * placeholders.
 */
package me.elvivel.recnt;

import static org.bukkit.Bukkit.command;
import static org.bukkit.Bukkit.start;
import static org.junit.Assert.assertEquals;

import java.nio.file.*;

import org.junit.*;

public class MainTest {
    private final Path config = Paths.get("plugins/TreasuresAddon-RecentFind/config.yml");

    @Before
    public void startAndFind() throws Exception {
        Files.deleteIfExists(config);
        start("PlaceholderAPI");
        command("find Steve §aA");
        command("find Steve B");
    }

    private static String papi(String params) throws Exception {
        // Strips a trailing run of exactly four § codes (digits 0 to 8) before comparing.
        return command("papi Steve %treasuresrecentfind_" + params + "%").replaceFirst("(§[0-8]){4}$", "");
    }

    @Test
    public void startWritesDefaultsOnce() throws Exception {
        assertEquals("not-found-yet: '&7None yet'", Files.readAllLines(config).get(0));
        Files.write(config, "not-found-yet: '&cNone'".getBytes());
        // A second start must keep the edited value instead of restoring the default.
        start("PlaceholderAPI");
        assertEquals("§cNone", papi("find_number_1"));
    }

    @Test
    public void findsAreSaved() throws Exception {
        assertEquals("    finds: ['&aA', B]", Files.readAllLines(config).get(3));
    }

    @Test
    public void hooksOnlyWithPlaceholderApi() throws Exception {
        // With no plug-ins enabled, no hook exists, so the placeholder comes back unchanged.
        start();
        assertEquals("%treasuresrecentfind_find_number_1%", papi("find_number_1"));
    }

    @Test
    public void findNumberCountsFromNewest() throws Exception {
        assertEquals("§aA", papi("find_number_2"));
    }

    @Test
    public void fromFirstCountsFromOldest() throws Exception {
        assertEquals("§aA", papi("from_first_1"));
    }

    @Test
    public void placeholderRules() throws Exception {
        // Three finds past the two recorded gives the not-found text; a non-numeric index gives
        // the newest; an unknown name stays unresolved.
        assertEquals("§7None yet", papi("from_first_3"));
        assertEquals("B", papi("find_number_x"));
        assertEquals("§aA", papi("from_first_-2"));
        assertEquals("%treasuresrecentfind_other%", papi("other"));
    }
}
