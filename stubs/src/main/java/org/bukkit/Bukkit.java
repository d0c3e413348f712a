// Stand-in server API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();

    /**
     * Prints straight to System.out, unlike Bukkit's server console sender.
     */
    public static CommandSender getConsoleSender() { return message -> System.out.println(message); }
    public static PluginManager getPluginManager() { return pluginManager; }
}
