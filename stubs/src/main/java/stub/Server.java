// Stand-in for a server: enables a plugin and plays console lines as players' actions.
package stub;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Scanner;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    public static void main(String[] args) throws Exception {
        var loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()});
        var description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
        var plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.setDescription(description);
        plugin.setEnabled(true);
        var players = new HashMap<String, Player>();
        var blocks = new HashMap<String, Block>();
        var input = new Scanner(System.in, "UTF-8");
        // Plays lines until input ends, a stop line comes or the plugin is disabled; a server
        // would keep running.
        for (String line; plugin.isEnabled() && input.hasNextLine() && !(line = input.nextLine()).equals("stop"); ) {
            try {
                String[] words = line.split(" ", 5);
                var player = words[0].equals("console") ? null : players.computeIfAbsent(words[0], Player::new);
                String name = words[1].matches("writes|right|left|breaks") ? words[2] : "";
                switch (words[1]) {
                    case "level" -> player.setLevel(Integer.parseInt(words[2]));
                    case "sneak" -> player.setSneaking(Boolean.parseBoolean(words[2]));
                    case "writes" -> {
                        var block = new Block(Material.valueOf(words[3]));
                        var event = new SignChangeEvent(player, (words[4] + "|||").split("\\|", -1));
                        blocks.put(name, block);
                        // A cancelled write forgets the sign, whereas a server keeps the sign
                        // block and only drops the new text.
                        if (!call(event)) blocks.remove(name);
                        var sign = block.getState();
                        for (int i = 0; i < 4; i++) sign.setLine(i, event.getLine(i));
                        sign.update();
                    }
                    case "right", "left" -> call(new PlayerInteractEvent(player,
                            Action.valueOf(words[1].toUpperCase() + "_CLICK_BLOCK"), blocks.get(name)));
                    case "breaks" -> {
                        if (call(new BlockBreakEvent(player, blocks.get(name)))) blocks.remove(name);
                    }
                    // Any other verb is run as a slash command; a name not in plugin.yml gives
                    // null and a printed stack trace, where a server reports an unknown command.
                    default -> plugin.getCommand(words[1].substring(1))
                            .execute(player == null ? Bukkit.getConsoleSender() : player, words[1].substring(1));
                }
                if (player == null) continue;
                var sign = blocks.containsKey(name) ? blocks.get(name).getState() : null;
                System.out.println(player.getName() + ": level " + player.getLevel() + (sign == null ? "" : ", " + name + ": "
                        + sign.getLine(0) + "|" + sign.getLine(1) + "|" + sign.getLine(2) + "|" + sign.getLine(3)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bukkit.getPluginManager().disablePlugin(plugin);
    }

    private static boolean call(Event event) throws Exception {
        Bukkit.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }
}
