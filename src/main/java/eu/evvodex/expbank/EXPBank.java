/*
 * Plugin entry point that checks the first author listed in the plugin description and disables
 * itself if it does not match, returning early so nothing gets registered. Otherwise it registers
 * the sign listener and the expbank command executor, then logs the enable to the console.
 * Disabling only logs.
 */
package eu.evvodex.expbank;

import eu.evvodex.expbank.Listeners.SignListener;
import eu.evvodex.expbank.commands.InfoCommand;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public final class EXPBank extends JavaPlugin {

    @Override
    public void onEnable() {
        // Refuse to run when the first author in the plugin description does not match
        if (!getDescription().getAuthors().get(0).equalsIgnoreCase("ExampleDev")) {
            Bukkit.getConsoleSender().sendMessage("§cError occurred while enabling EXPBank " + getDescription().getVersion() + " (Wrong Author!)");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        regListeners();
        regCommands();
        Bukkit.getConsoleSender().sendMessage("§7" + getDescription().getPrefix() + " §aEnabled Module (EXPBank) " + getDescription().getVersion());
    }

    private void regListeners() {
        Bukkit.getPluginManager().registerEvents(new SignListener(), this);
    }

    private void regCommands() {
        // requireNonNull makes enabling fail with an exception, rather than a later null
        // dereference, when the expbank command is not declared in the plugin description.
        Objects.requireNonNull(getCommand("expbank")).setExecutor(new InfoCommand(this));
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§7" + getDescription().getPrefix() + " §cDisabled Module (EXPBank) " + getDescription().getVersion());
    }
}
