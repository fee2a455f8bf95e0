package me.NorneNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;

import me.NorneNex.API.LivesManager;
import me.NorneNex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class LivesTest {

    @TempDir
    File folder;
    StandInServer server;
    Main main;

    // The plug-in loaded from its plugin.yml, as the console loads it; Alice is op, Bob is not.
    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(folder);
        main = (Main) server.load(getClass().getClassLoader());
        run("join Alice", "op Alice", "join Bob");
    }

    private void run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
    }

    private List<String> messages(String name) {
        return Bukkit.getPlayer(name).messages;
    }

    private String last(String name) {
        // Colour codes are stripped so assertions compare plain text; this throws when the player
        // has had no message yet.
        return ChatColor.stripColor(messages(name).get(messages(name).size() - 1));
    }

    private PlayerInventory inventory(String name) {
        return Bukkit.getPlayer(name).getInventory();
    }

    private String path(String name) {
        // getOfflinePlayer also gives a UUID for a player who was kicked, so the path stays usable
        // after a ban.
        return "players." + Bukkit.getOfflinePlayer(name).getUniqueId();
    }

    private int lives(String name) {
        return main.data.getConfig().getInt(path(name) + ".lives");
    }

    @Test
    void startWritesTheFilesAndRegistersThePlaceholderOfTheLives() {
        for (String file : List.of("config.yml", "data.yml", "messages.yml")) {
            assertTrue(new File(folder, "plugins/Lives/" + file).exists(), file);
        }
        // Alice sets her own lives to 7, and the papi line fills the placeholder for her, which
        // works only if start registered the expansion.
        run("cmd Alice lives set 7");
        assertEquals("lives: 7", server.run("papi Alice lives: %lives_lives%"));
    }

    @Test
    void livesAloneShowsTheHelp() {
        run("cmd Bob lives");
        // Bob is not op, yet he still gets the eleven help lines, the fifth naming the reload
        // subcommand.
        assertEquals(11, messages("Bob").size());
        assertTrue(messages("Bob").get(4).contains("/lives reload"));
    }

    @Test
    void checkShowsOwnAndOnlinePlayersLives() {
        run("cmd Bob lives check");
        assertEquals("You have 3 lives.", last("Bob"));
        run("cmd Alice lives set 4", "cmd Bob lives check Alice");
        assertEquals("Alice has 4 lives.", last("Bob"));
    }

    @Test
    void potionGivesLifePotions() {
        run("cmd Alice lives potion 2");
        assertEquals(new LivesManager().getPotion(), inventory("Alice").getItem(1));
        assertTrue(messages("Alice").isEmpty());
        run("cmd Alice lives potion");
        assertEquals(new LivesManager().getPotion(), inventory("Alice").getItem(2));
        assertEquals("You got a life potion.", last("Alice"));
    }

    @Test
    void reloadReadsTheThreeFilesAgain() throws Exception {
        run("cmd Alice lives check");
        // Each edit writes to disk behind the plug-in: maxLives and Alice's lives become 9 and the
        // first check message becomes "Lives: ". Only a reload of all three files makes the later
        // check read "Lives: 9 lives.".
        for (String[] edit : new String[][] {{"config.yml", "maxLives"}, {"messages.yml", "checkLivesMessage1"}, {"data.yml", path("Alice") + ".lives"}}) {
            File yml = new File(main.getDataFolder(), edit[0]);
            YamlConfiguration config = YamlConfiguration.loadConfiguration(yml);
            config.set(edit[1], edit[0].equals("messages.yml") ? "Lives: " : 9);
            config.save(yml);
        }
        run("cmd Alice lives reload");
        assertEquals("Lives reloaded.", last("Alice"));
        assertEquals(9, main.getConfig().getInt("maxLives"));
        run("cmd Alice lives check");
        assertEquals("Lives: 9 lives.", last("Alice"));
    }

    @Test
    void addAndSetChangeOwnOrAnotherPlayersLives() {
        run("cmd Alice lives add 2");
        assertEquals("Added 2 lives to yourself.", last("Alice"));
        run("cmd Alice lives add Bob 1");
        assertEquals("Added 1 lives to Bob.", last("Alice"));
        // From the default of three, Alice has 3 + 2 = 5 and Bob 3 + 1 = 4.
        assertEquals(5, lives("Alice"));
        assertEquals(4, lives("Bob"));
        run("cmd Alice lives set Bob 7");
        assertEquals("Lives of Bob are set.", last("Alice"));
        run("cmd Alice lives set 1");
        assertEquals("Your lives are set.", last("Alice"));
        assertEquals(1, lives("Alice"));
        assertEquals(7, lives("Bob"));
    }

    @Test
    void unbanLiftsTheBanOfAPlayerWhoIsKickedOnJoin() {
        // At zero lives a death bans Bob, so his next join is refused and he is not online; after
        // the unban the same join keeps him.
        run("cmd Alice lives set Bob 0", "die Bob", "join Bob");
        assertNull(Bukkit.getPlayer("Bob"));
        run("cmd Alice lives unban Bob", "join Bob");
        assertEquals("Unbanned Bob.", last("Alice"));
        assertNotNull(Bukkit.getPlayer("Bob"));
    }

    @Test
    void tabOffersSubcommandsThenPlayers() {
        assertEquals("[check, reload, add, set, potion, unban]", server.run("tab Bob lives"));
        assertEquals("[set]", server.run("tab Bob lives s"));
        assertEquals("[Alice]", server.run("tab Bob lives add A"));
    }

    @Test
    void joinGivesDefaultLivesAndKicksABannedPlayer() {
        run("cmd Alice lives set Bob 1");
        // Removing Bob's whole entry makes his next join treat him as new and give him the default
        // three lives.
        main.data.getConfig().set(path("Bob"), null);
        run("join Bob");
        assertEquals(3, lives("Bob"));
        // The ban is stored as a LocalDateTime string one hour ahead, so this join kicks Bob.
        main.data.getConfig().set(path("Bob") + ".banned", LocalDateTime.now().plusHours(1).toString());
        run("join Bob");
        assertNull(Bukkit.getPlayer("Bob"));
    }

    @Test
    void deathTakesALifeAndBansAtZero() {
        run("die Bob");
        assertEquals(2, lives("Bob"));
        // Dying at zero bans Bob and resets his count to three, and the Ban object reports him as
        // banned.
        run("cmd Alice lives set Bob 0", "die Bob");
        assertNull(Bukkit.getPlayer("Bob"));
        assertEquals(3, lives("Bob"));
        assertTrue(main.Ban.CheckBan(Bukkit.getOfflinePlayer("Bob").getUniqueId()));
    }

    @Test
    void drinkingTheLifePotionAddsALifeUpToMaxLives() {
        // Drinking the potion in slot 0 takes Alice from 3 to 4 lives and empties that slot.
        run("cmd Alice lives potion 2", "consume Alice 0");
        assertEquals(4, lives("Alice"));
        assertNull(inventory("Alice").getItem(0));
        // At five lives, the cap this test relies on, the drink adds nothing, Alice is told so and
        // the potion stays in slot 1.
        run("cmd Alice lives set 5", "consume Alice 1");
        assertEquals(5, lives("Alice"));
        assertEquals("You already have the most lives.", last("Alice"));
        assertNotNull(inventory("Alice").getItem(1));
    }

    @Test
    void livesManagerCallsWorkForOtherPlugins() {
        LivesManager manager = new LivesManager();
        UUID bob = Bukkit.getPlayer("Bob").getUniqueId();
        // The changes reach the file on disk: after reloadConfig, Bob still has 5 - 2 = 3, and
        // ResetToMax brings him back to 5.
        manager.SetLives(bob, 5);
        assertTrue(manager.CheckMax(bob));
        manager.AddLives(bob, -2);
        assertFalse(manager.CheckMax(bob));
        main.data.reloadConfig();
        assertEquals(3, lives("Bob"));
        manager.ResetToMax(bob);
        assertEquals(5, lives("Bob"));
    }

    @Test
    void adminSubcommandsDoNothingWithoutLivesAdmin() {
        // Bob is not op, so each admin subcommand is ignored silently: no message, no potion, and
        // his lives stay at three.
        run("cmd Bob lives potion", "cmd Bob lives reload", "cmd Bob lives add 2", "cmd Bob lives set 9", "cmd Bob lives unban Alice");
        assertTrue(messages("Bob").isEmpty());
        assertNull(inventory("Bob").getItem(0));
        assertEquals(3, lives("Bob"));
    }

    @Test
    void badArgumentsAskForANumberOrAPlayer() {
        // A count that is not a number and an unknown player each get an answer and change
        // nothing.
        run("cmd Alice lives add x");
        assertEquals("Specify a number.", last("Alice"));
        run("cmd Alice lives set Nobody 2");
        assertEquals("Specify a player.", last("Alice"));
        assertEquals(3, lives("Alice"));
        run("cmd Alice lives unban");
        assertEquals("Specify a player.", last("Alice"));
    }

    @Test
    void aBanThatHasRunOutNoLongerKicks() {
        // A ban time one second in the past has run out, so Bob stays online.
        main.data.getConfig().set(path("Bob") + ".banned", LocalDateTime.now().minusSeconds(1).toString());
        run("join Bob");
        assertNotNull(Bukkit.getPlayer("Bob"));
    }

    @Test
    void aRenamedPotionNoLongerCounts() {
        run("cmd Alice lives potion 1");
        // The potion is matched against the configured name when it is drunk, so a renamed config
        // makes the held potion count for nothing.
        main.getConfig().set("potionName", "Other");
        run("consume Alice 0");
        assertEquals(3, lives("Alice"));
    }
}
