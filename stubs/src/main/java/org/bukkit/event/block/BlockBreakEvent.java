// Stand-in server API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {

    private final Block block;

    /**
     * Player comes first here; Bukkit's constructor takes the block first.
     */
    public BlockBreakEvent(Player player, Block block) {
        super(player);
        this.block = block;
    }

    public Block getBlock() { return block; }
}
