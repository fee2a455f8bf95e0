// Stand-in for a Bukkit server: loads plug-in jars, then runs console lines, one line one action.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    // Vault's economy as this server serves it: balances in memory.
    static class MemoryEconomy implements Economy {
        private final Map<UUID, Double> balances = new HashMap<>();

        @Override
        public double getBalance(OfflinePlayer player) {
            return balances.getOrDefault(player.getUniqueId(), 0.0);
        }

        @Override
        public void withdrawPlayer(OfflinePlayer player, double amount) {
            balances.put(player.getUniqueId(), getBalance(player) - amount);
        }

        @Override
        public void depositPlayer(OfflinePlayer player, double amount) {
            withdrawPlayer(player, -amount);
        }
    }

    private final Server server;
    private final Economy economy = new MemoryEconomy();

    // Plug-ins keep their files in plugins/NAME under the folder, players' markers in players/.
    public StandInServer(File folder) {
        server = new Server(folder);
        Bukkit.setServer(server);
        server.getServicesManager().register(Economy.class, economy);
    }

    // Loads and enables the plug-in whose plugin.yml the class loader holds.
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(server.folder, "plugins/" + name));
        for (Object command : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
            server.commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString(), plugin));
        }
        server.getPluginManager().enablePlugin(plugin);
        System.out.println(name + " enabled");
        return plugin;
    }

    // Runs one console line and prints the answer, then runs the tasks it scheduled.
    public String run(String line) {
        String answer;
        try {
            answer = act(line, line.trim().split("\\s+"));
        } catch (Exception e) {
            e.printStackTrace();
            answer = "Error: " + e;
        }
        if (answer != null) {
            System.out.println(answer);
        }
        // Tasks run here whatever delay they asked for, not after that many ticks as on a Bukkit
        // server.
        server.getScheduler().runPending();
        return answer;
    }

    private String act(String line, String[] words) throws Exception {
        if (words.length < 2) {
            return "Unknown line; see README.md";
        }
        String name = words[1];
        Player player = Bukkit.getPlayer(name);
        switch (words[0]) {
            case "join":
                player = new Player(name);
                server.players.put(name.toLowerCase(), player);
                System.out.println(name + " joined");
                server.getPluginManager().callEvent(new PlayerJoinEvent(player));
                File marker = new File(server.folder, "players/" + player.getUniqueId());
                marker.getParentFile().mkdirs();
                marker.createNewFile();
                return null;
            case "op":
                server.ops.add(name.toLowerCase());
                return name + " is op";
            case "money":
                OfflinePlayer account = Bukkit.getOfflinePlayer(name);
                if (words.length > 2) {
                    economy.depositPlayer(account, Double.parseDouble(words[2]));
                }
                return String.format("%s has %.2f", name, economy.getBalance(account));
        }
        CommandSender sender = line.startsWith("cmd console ") ? server.console : player;
        if (sender == null) {
            return name + " is not online";
        }
        ItemStack item;
        switch (words[0]) {
            case "die":
                // Only the event fires: unlike a Bukkit death without keepInventory, the inventory
                // stays and nothing drops.
                System.out.println(name + " died");
                server.getPluginManager().callEvent(new PlayerDeathEvent(player));
                return null;
            case "consume":
                item = player.getInventory().getItem(Integer.parseInt(words[2]));
                if (item == null) {
                    return "Nothing in that slot";
                }
                PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, item);
                server.getPluginManager().callEvent(event);
                if (event.isCancelled()) {
                    return name + " keeps " + item;
                }
                item.setAmount(item.getAmount() - 1);
                return name + " consumed " + item.getType();
            case "use":
                item = player.getInventory().getItem(Integer.parseInt(words[2]));
                // Always a right click in the air; a Bukkit server also sends block clicks and
                // left clicks.
                server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item));
                return name + " used " + (item == null ? "nothing" : item.getType());
            case "inv":
                String slots = name + "'s inventory:";
                for (int i = 0; i < 36; i++) {
                    if (player.getInventory().getItem(i) != null) {
                        slots += "\n  " + i + ": " + player.getInventory().getItem(i);
                    }
                }
                return slots;
            case "papi":
                return PlaceholderAPI.setPlaceholders(player, line.trim().split("\\s+", 3)[2]);
            case "cmd":
            case "tab":
                PluginCommand command = server.commands.get(words.length > 2 ? words[2].toLowerCase() : "");
                if (command == null) {
                    return "Unknown command";
                }
                String[] args = Arrays.copyOfRange(words, 3, words.length);
                if (words[0].equals("cmd")) {
                    command.execute(sender, words[2], args);
                    return null;
                }
                // The word being typed is empty after a space.
                if (args.length == 0 || line.endsWith(" ")) {
                    args = Arrays.copyOf(args, args.length + 1);
                    args[args.length - 1] = "";
                }
                return String.valueOf(command.tabComplete(sender, words[2], args));
        }
        return "Unknown line; see README.md";
    }

    // Loads each plug-in jar named, then reads console lines until standard input ends.
    public static void main(String[] jars) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        for (String jar : jars) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.run(line);
        }
    }
}
