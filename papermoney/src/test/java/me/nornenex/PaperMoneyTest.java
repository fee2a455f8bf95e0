package me.nornenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.nornenex.papermoney.PaperMoney;
import me.nornenex.utilities.Utilities;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class PaperMoneyTest {

    @TempDir
    File folder;
    StandInServer server;
    PaperMoney main;
    Player alice;

    // The plug-in loaded from its plugin.yml, as the console loads it; Alice has 100.
    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(folder);
        main = (PaperMoney) server.load(getClass().getClassLoader());
        server.run("join Alice");
        server.run("money Alice 100");
        alice = Bukkit.getPlayer("Alice");
    }

    // What the player is told last, after the prefix.
    private String told(String line, Player player) {
        server.run(line);
        return ChatColor.stripColor(player.messages.get(player.messages.size() - 1)).replace("[PaperMoney] ", "");
    }

    @Test
    void startWritesTheConfigAndTakesVaultsEconomy() {
        assertTrue(new File(folder, "plugins/PaperMoney/config.yml").exists());
        // The plug-in must hold the very Economy object that the services manager serves.
        assertSame(Bukkit.getServer().getServicesManager().load(Economy.class), main.eco);
    }

    @Test
    void withdrawTurnsBalanceIntoANote() {
        // 25.5 is shown with two decimals, and 100 - 25.5 leaves 74.5. The note in slot 0 must
        // match one made by createNote for the same value, which is what NoteListener accepts.
        assertEquals("You withdrew $25.50.", told("cmd Alice withdraw 25.5", alice));
        assertEquals(74.5, main.eco.getBalance(alice));
        assertTrue(alice.getInventory().getItem(0).isSimilar(new Utilities().createNote(25.5)));
    }

    @Test
    void eachWithdrawErrorTakesNothing() {
        // Each bad input gets its own message and leaves the balance at 100 and slot 0 empty: 500
        // exceeds the balance, and 1.234 has three decimals.
        Map.of("", "Usage: /withdraw <amount>",
                "abc", "That is not a number.",
                "0.5", "That amount is too small.",
                "500", "You do not have enough money.",
                "1.234", "That amount has too many decimal places.").forEach((input, error) -> {
                    assertEquals(error, told("cmd Alice withdraw " + input, alice), input);
                    assertEquals(100, main.eco.getBalance(alice));
                    assertNull(alice.getInventory().getItem(0));
                });
    }

    @Test
    void aFullInventoryTakesNoMoney() {
        // The thirty-six papers added here are taken to fill the inventory, and the refused
        // withdraw must leave the balance at 100.
        for (int i = 0; i < 36; i++) {
            alice.getInventory().addItem(new ItemStack(Material.PAPER));
        }
        assertEquals("Your inventory is full.", told("cmd Alice withdraw 25", alice));
        assertEquals(100, main.eco.getBalance(alice));
    }

    @Test
    void theBalanceIsTruncatedNotRounded() {
        // 100 - 89.001 leaves 10.999, so withdrawing 11 must fail: the balance is cut to 10.99,
        // not rounded to 11.00.
        server.run("money Alice -89.001");
        assertEquals("You do not have enough money.", told("cmd Alice withdraw 11", alice));
    }

    @Test
    void reloadReadsTheConfigAgain() throws Exception {
        File yml = new File(main.getDataFolder(), "config.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(yml);
        // The message is changed on disk, so the reply proves the reload read the file again.
        config.set("messages.reload", "Read again.");
        config.save(yml);
        server.run("op Alice");
        assertEquals("Read again.", told("cmd Alice papermoney reload", alice));
    }

    @Test
    void reloadAnswersWrongUseAndMissingPermission() {
        server.run("op Alice");
        assertEquals("Usage: /papermoney reload", told("cmd Alice papermoney", alice));
        // Clearing the list makes the second usage reply a new message rather than the first one
        // read again.
        alice.messages.clear();
        assertEquals("Usage: /papermoney reload", told("cmd Alice papermoney other", alice));
        server.run("join Bob");
        assertEquals("You do not have permission.", told("cmd Bob papermoney reload", Bukkit.getPlayer("Bob")));
    }

    @Test
    void aNotePaysBackOneAtATime() {
        server.run("cmd Alice withdraw 25");
        // With two notes in one stack, one use deposits 25 back (75 + 25 = 100) and leaves one
        // note.
        alice.getInventory().getItem(0).setAmount(2);
        assertEquals("You deposited $25.00.", told("use Alice 0", alice));
        assertEquals(100, main.eco.getBalance(alice));
        assertEquals(1, alice.getInventory().getItem(0).getAmount());
    }

    @Test
    void paperThatIsNotANotePaysNothing() {
        // Plain paper and a paper with a hand-written value lore both pay nothing and stay in the
        // inventory, since neither matches a note built by createNote.
        ItemStack forged = new ItemStack(Material.PAPER);
        ItemMeta meta = forged.getItemMeta();
        meta.setLore(List.of("Value: $1000.00"));
        forged.setItemMeta(meta);
        alice.getInventory().addItem(new ItemStack(Material.PAPER), forged);
        server.run("use Alice 0");
        server.run("use Alice 1");
        assertEquals(100, main.eco.getBalance(alice));
        assertEquals(1, alice.getInventory().getItem(1).getAmount());
    }
}
