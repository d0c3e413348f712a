package eu.evvodex.expbank.Listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener {

    /**
     * Sign materials every handler checks before casting a block state to Sign; a block type
     * outside the lists makes the handler return early.
     */
    private final List<Material> signTypes = new ArrayList<>();
    private final List<Material> signTypesWall = new ArrayList<>();

    public SignListener() {
        setList();
        setWallList();
        Bukkit.getConsoleSender().sendMessage("§7EXPBank > §aRegistered all Sign Types!");
    }

    private void setList() {
        signTypes.add(Material.OAK_SIGN);
        signTypes.add(Material.BIRCH_SIGN);
        signTypes.add(Material.DARK_OAK_SIGN);
        signTypes.add(Material.SPRUCE_SIGN);
        signTypes.add(Material.ACACIA_SIGN);
        signTypes.add(Material.CRIMSON_SIGN);
        signTypes.add(Material.JUNGLE_SIGN);
        signTypes.add(Material.WARPED_SIGN);
    }

    /**
     * Wall-mounted variants are separate materials from standing signs, so they must be listed too
     * or wall-mounted banks would be ignored.
     */
    private void setWallList() {
        signTypes.add(Material.OAK_WALL_SIGN);
        signTypes.add(Material.BIRCH_WALL_SIGN);
        signTypes.add(Material.DARK_OAK_WALL_SIGN);
        signTypes.add(Material.SPRUCE_WALL_SIGN);
        signTypes.add(Material.ACACIA_WALL_SIGN);
        signTypes.add(Material.CRIMSON_WALL_SIGN);
        signTypes.add(Material.JUNGLE_WALL_SIGN);
        signTypes.add(Material.WARPED_WALL_SIGN);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onBreak(BlockBreakEvent breakEvent) {
        // The type check comes first because the cast to Sign below is only valid for sign blocks.
        if (!signTypes.contains(breakEvent.getBlock().getType())
                && !signTypesWall.contains(breakEvent.getBlock().getType())
                ) return;
        Sign sign = (Sign) breakEvent.getBlock().getState();
        // At MONITOR priority an event another plugin already cancelled is left alone, and only
        // signs whose first line matches the bank header are handled.
        if (breakEvent.isCancelled() || !sign.getLine(0).equalsIgnoreCase("§aEXPBank")) return;
        if (!sign.getLine(1).equalsIgnoreCase(breakEvent.getPlayer().getName())) {
            breakEvent.setCancelled(true);
            breakEvent.getPlayer().sendActionBar("§cDas ist nicht deine Bank!");
            return;
        }

        // Breaking an own bank pays out the stored levels
        int value = Integer.parseInt(sign.getLine(2));
        breakEvent.getPlayer().setLevel(breakEvent.getPlayer().getLevel() + value);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onSignCreate(SignChangeEvent changeEvent) {
        if (isBank(changeEvent)) {
            setLine(changeEvent, 0, "§aExpBank");
            setLine(changeEvent, 1, changeEvent.getPlayer().getName());
            setLine(changeEvent, 2, "0");
        } else if(isFakeBank(changeEvent)) {
            // Decoy bank owned by someone else
            setLine(changeEvent, 0, "§aExpBank");
            setLine(changeEvent, 1, "GommeHD");
            setLine(changeEvent, 2, "20");
            setLine(changeEvent, 3, "");
        } else if ("§aExpBank".equalsIgnoreCase(changeEvent.getLine(0))) {
            // Bank signs are only created through the [expBank] keyword, never written or edited by hand
            changeEvent.setCancelled(true);
        }
    }

    private boolean isSign(PlayerInteractEvent interactEvent) {
        // requireNonNull guards getClickedBlock; onClick calls this only for the two block-click
        // actions, which carry a clicked block.
        return signTypes.contains(Objects.requireNonNull(interactEvent.getClickedBlock()).getType())
                || signTypesWall.contains(interactEvent.getClickedBlock().getType());
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onClick(PlayerInteractEvent interactEvent) {
        Player player = interactEvent.getPlayer();
        Action action = interactEvent.getAction();

        if (action.equals(Action.RIGHT_CLICK_BLOCK)) {
            if (!isSign(interactEvent))  return;
            Sign sign = (Sign) Objects.requireNonNull(interactEvent.getClickedBlock()).getState();
            if (!sign.getLine(0).equalsIgnoreCase("§aExpBank")) return;
            // The owner on line 1 or the player named on line 3 may use the bank
            if (sign.getLine(1).equalsIgnoreCase(player.getName()) || sign.getLine(3).equalsIgnoreCase(player.getName())) {

                int playerLevel = player.getLevel();
                int signLevel = Integer.parseInt(sign.getLine(2));

                // A normal right-click deposits one level and is ignored for a level-0 player.
                // Sneaking deposits everything, so player 7 and sign 3 become player 0 and sign
                // 10.
                if (!player.isSneaking()) {
                    if (playerLevel == 0) return;
                    player.setLevel(playerLevel - 1);
                    sign.setLine(2, (signLevel + 1) + "");
                    // update() writes the edited text back to the block in the world; without it
                    // the change stays on this BlockState snapshot only.
                    sign.update();
                } else {
                    sign.setLine(2, (signLevel + playerLevel) + "");
                    sign.update();
                    player.setLevel(0);
                }
            } else {
                player.sendActionBar("§cDas ist nicht Deins!");
            }
        } else if (action.equals(Action.LEFT_CLICK_BLOCK)) {
            if (!isSign(interactEvent)) return;
            Sign sign = (Sign) Objects.requireNonNull(interactEvent.getClickedBlock()).getState();
            if (!sign.getLine(0).equalsIgnoreCase("§aExpBank")) return;
            if (sign.getLine(1).equalsIgnoreCase(player.getName()) || sign.getLine(3).equalsIgnoreCase(player.getName())) {
                int signLevel = Integer.parseInt(sign.getLine(2));

                // A left-click withdraws one level while the sign holds at least 1. Sneaking
                // withdraws all, so sign 10 and player 2 become player 12 and sign 0.
                if (!player.isSneaking()) {
                    if (signLevel < 1) return;
                    player.setLevel(player.getLevel() + 1);
                    sign.setLine(2, (signLevel -1) + "");
                    sign.update();
                } else {
                    player.setLevel(player.getLevel() + signLevel);
                    sign.setLine(2, "0");
                    sign.update();
                }

            } else {
                player.sendActionBar("§cDas ist nicht Deins!");
            }
        }
    }
    private boolean isBank(SignChangeEvent changeEvent) {
        return Objects.requireNonNull(changeEvent.getLine(0)).equalsIgnoreCase("[expBank]");
    }

    private boolean isFakeBank(SignChangeEvent changeEvent) {
        return Objects.requireNonNull(changeEvent.getLine(0)).equalsIgnoreCase("[expBankf]");
    }

    private void setLine(SignChangeEvent changeEvent, int line, String value) {
        changeEvent.setLine(line, value);
    }

}
