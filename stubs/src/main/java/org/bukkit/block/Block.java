// Stand-in server API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private final Material type;
    final String[] lines = {"", "", "", ""};

    public Block(Material type) { this.type = type; }
    public Material getType() { return type; }
    /**
     * Gives a Sign for every material, where Bukkit returns a general BlockState.
     */
    public Sign getState() { return new Sign(this); }
}
