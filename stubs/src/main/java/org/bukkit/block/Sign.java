// Stand-in server API.
package org.bukkit.block;

public class Sign {

    private final Block block;
    private final String[] lines;

    Sign(Block block) {
        this.block = block;
        lines = block.lines.clone();
    }

    public String getLine(int index) { return lines[index]; }
    public void setLine(int index, String line) { lines[index] = line; }
    /**
     * Returns nothing, unlike Bukkit's update, which reports success as a boolean.
     */
    public void update() { System.arraycopy(lines, 0, block.lines, 0, 4); }
}
