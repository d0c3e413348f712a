/*
 * Executor for the expbank command that shows a player the plugin's name, version, first listed
 * author and API version, all read from the description of the plugin instance passed to the
 * constructor. Senders that are not players get no output. The method returns true in every case,
 * so Bukkit never prints the command's usage message.
 */
package eu.evvodex.expbank.commands;

import eu.evvodex.expbank.EXPBank;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InfoCommand implements CommandExecutor {

    private final EXPBank expBank;

    public InfoCommand(EXPBank expBank) {
        this.expBank = expBank;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            player.sendMessage("Plugin Name // " + expBank.getDescription().getName());
            player.sendMessage("Version // " + expBank.getDescription().getVersion());
            player.sendMessage("Developed by  // " + expBank.getDescription().getAuthors().get(0));
            player.sendMessage("API version // " + expBank.getDescription().getAPIVersion());
        }
        return true;
    }
}
