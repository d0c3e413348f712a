// Stand-in server API.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String label) {
        // On false it sends /label, ignoring any usage text in plugin.yml, and a missing executor
        // fails, where Bukkit falls back to the plugin.
        if (!executor.onCommand(sender, this, label, new String[0])) sender.sendMessage("/" + label);
    }
}
