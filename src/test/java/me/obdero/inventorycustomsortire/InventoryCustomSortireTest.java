/*
 * Runs Example's main once, then checks the mod through the stub channel: the version handshake,
 * which clicks are cancelled and send a crate position, how the server packs a crate on its next
 * tick, and which players it leaves alone. The tests share the static PLAYER, channel and client
 * singleton, so each test places its own crate, and a test that connects another player reconnects
 * PLAYER before it ends.
 */
package me.obdero.inventorycustomsortire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import crate.CrateEntity;
import example.Example;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.BeforeClass;
import org.junit.Test;

public class InventoryCustomSortireTest extends Example {
    private static final BlockPos POS = new BlockPos(0, 64, 1);
    private static final ItemStack SIXTY = new ItemStack(new Item("iron", 64), 60, null);

    @BeforeClass
    public static void runExample() throws Exception {
        main(null);
    }

    @Test
    public void channelAcceptsOnlyAServerOnProtocolOne() {
        // A rejected version leaves the earlier sender in place; the accepted one makes PLAYER the
        // sender again.
        assertFalse(NetworkHandler.INSTANCE.connect("2", PLAYER));
        assertTrue(NetworkHandler.INSTANCE.connect("1", PLAYER));
    }

    @Test
    public void onlyAMiddleClickOnACrateWithAScreenOpenSendsItsPosition() throws Exception {
        placeCrate(POS);
        // Cleared so the size check below counts only this test's messages.
        NetworkHandler.INSTANCE.sent.clear();
        Minecraft mc = Minecraft.m_91087_();
        assertFalse(click(1));
        assertTrue(click(2));
        mc.f_91080_ = null;
        assertFalse(click(2));
        mc.f_91080_ = new Object();
        // Without the block entity the click is still cancelled, yet nothing is sent, so the count
        // below is one.
        mc.f_91073_.blockEntities.clear();
        assertTrue(click(2));
        // A state whose block has no registry key leaves the click uncancelled.
        mc.f_91073_.states.put(POS, new BlockState(new Object()));
        assertFalse(click(2));
        assertEquals(1, NetworkHandler.INSTANCE.sent.size());
        assertEquals(POS, NetworkHandler.INSTANCE.sent.get(0).m_130135_());
    }

    @Test
    public void serverPacksTheCrateAtItsNextTick() throws Exception {
        // Same item as SIXTY but with a tag, so it is not merged with the plain iron.
        ItemStack tagged = new ItemStack(SIXTY.m_41720_(), 60, Map.of("a", "b"));
        ItemStack[] slots = placeCrate(POS, ItemStack.f_41583_, SIXTY, tagged, SIXTY);
        click(2);
        assertEquals(SIXTY, slots[1]);
        runServerWork();
        // Two plain stacks of 60 make 120, packed into 64 and 56; the tagged 60 stays whole,
        // before or after them, and the five unused slots end empty.
        assertTrue(List.of(slots).toString().matches("\\[(60 iron, )?64 iron, 56 iron(, 60 iron)?(, empty){5}]"));
        CrateEntity crate = (CrateEntity) PLAYER.m_9236_().m_7702_(POS);
        assertTrue(crate.getMetaMachine().inventory().changed && crate.changed);
        assertTrue(PLAYER.m_9236_().sentUpdates.contains(POS));
    }

    @Test
    public void serverLeavesCratesOutOfReachOrNotLoaded() throws Exception {
        // One player stands with the crate six blocks away along z; the other is at y 400, outside
        // the height range the level counts as loaded.
        for (BlockPos feet : List.of(new BlockPos(0, 64, 9), new BlockPos(0, 400, 0))) {
            NetworkHandler.INSTANCE.connect("1", new ServerPlayer(PLAYER.m_9236_(), feet));
            ItemStack[] slots = placeCrate(new BlockPos(0, feet.y(), 3), SIXTY, SIXTY);
            click(2);
            runServerWork();
            assertEquals(SIXTY, slots[0]);
        }
        // Restores PLAYER as the sender for tests that run after this one.
        NetworkHandler.INSTANCE.connect("1", PLAYER);
    }
}
