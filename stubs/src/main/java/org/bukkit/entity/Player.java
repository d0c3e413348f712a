// Stand-in server API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private int level;
    private boolean sneaking;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    /**
     * Prints to standard output under the player's name instead of sending the text to a client as
     * Bukkit does.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    public void sendActionBar(String message) { System.out.println("[" + name + " action bar] " + message); }
}
