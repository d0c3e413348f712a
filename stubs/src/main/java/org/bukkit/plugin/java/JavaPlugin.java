// Stand-in server API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private PluginDescriptionFile description;
    private boolean enabled;

    public PluginDescriptionFile getDescription() { return description; }
    /**
     * Bukkit gives JavaPlugin no public setter for this; its loader sets the description itself.
     */
    public void setDescription(PluginDescriptionFile description) { this.description = description; }

    public PluginCommand getCommand(String name) {
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, key -> new PluginCommand()) : null;
    }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable(); else onDisable();
    }

    public void onEnable() { }
    public void onDisable() { }
}
