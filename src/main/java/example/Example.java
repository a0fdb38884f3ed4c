// Plays the game's part: loads the mod, connects, middle-clicks a crate.
package example;

import java.util.List;

import crate.CrateEntity;
import me.obdero.inventorycustomsortire.AutoSortHandler;
import me.obdero.inventorycustomsortire.InventoryCustomSortire;
import me.obdero.inventorycustomsortire.NetworkHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs both sides in one process: PLAYER and the Minecraft singleton are static, so each
 * placeCrate call repoints the client at a new crate.
 */
public class Example {
    /**
     * A server-side level, since false is the client-side flag; placeCrate stores each crate in
     * it.
     */
    public static final ServerPlayer PLAYER = new ServerPlayer(new Level(false), new BlockPos(0, 64, 0));
    /**
     * main registers this state's block as gtceu:steel_crate; a state built around any other
     * object has no key.
     */
    private static final BlockState STEEL_CRATE = new BlockState(new Object());

    public static void main(String[] args) throws Exception {
        ForgeRegistries.BLOCKS.put(STEEL_CRATE.m_60734_(), new ResourceLocation("gtceu", "steel_crate"));
        // As the loader does with the mod's classes.
        for (Class<?> type : List.of(InventoryCustomSortire.class, AutoSortHandler.class)) {
            // Needs a public no-argument constructor, or NoSuchMethodException is thrown.
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only classes subscribed for this mod on the FORGE bus and the CLIENT side join the
            // bus, which then invokes their @SubscribeEvent methods statically.
            if (subscriber != null && subscriber.modid().equals(InventoryCustomSortire.MODID)
                    && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        // Makes PLAYER the sender of later messages; a message sent before an accepted connect
        // gets a null context.
        System.out.println("Connection accepted: " + NetworkHandler.INSTANCE.connect("1", PLAYER));
        Item iron = new Item("iron", 64);
        Item pearl = new Item("pearl", 16);
        ItemStack empty = ItemStack.f_41583_;
        // The six stacks fill slots 0 to 5; slots 6 and 7 keep the empty stacks the crate starts
        // with.
        ItemStack[] slots = placeCrate(new BlockPos(0, 64, 2), new ItemStack(iron, 40, null), empty, new ItemStack(pearl, 10, null),
                new ItemStack(iron, 60, null), empty, new ItemStack(pearl, 10, null));
        System.out.println("Crate before: " + List.of(slots));
        // Button 2 is the middle click; reading the recorded buffer consumes it, so reading this
        // entry a second time would underflow.
        System.out.println("Middle click cancelled: " + click(2) + ", request carried " + NetworkHandler.INSTANCE.sent.get(0).m_130135_());
        // The click only queued the server's work, so the crate changes here.
        runServerWork();
        System.out.println("Crate after:  " + List.of(slots));
    }

    // A crate with the stacks at pos on both sides, in view with a screen open.
    public static ItemStack[] placeCrate(BlockPos pos, ItemStack... stacks) {
        CrateEntity crate = new CrateEntity(pos, STEEL_CRATE);
        // The crate's own slot array, so the returned array shows every change made through
        // setStackInSlot.
        ItemStack[] slots = crate.getMetaMachine().inventory().storage.slots();
        // More than eight stacks would overflow the array.
        System.arraycopy(stacks, 0, slots, 0, stacks.length);
        PLAYER.m_9236_().blockEntities.put(pos, crate);
        Level client = new Level(true);
        client.states.put(pos, STEEL_CRATE);
        client.blockEntities.put(pos, crate);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = client;
        // Player has one method, so a lambda returning the client level serves as the local
        // player.
        mc.f_91074_ = () -> client;
        mc.f_91077_ = new BlockHitResult(pos);
        mc.f_91080_ = new Object();
        return slots;
    }

    // As the mouse handler does; true where the click was cancelled.
    public static boolean click(int button) throws Exception {
        return MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button));
    }

    // The server's tick.
    public static void runServerWork() {
        while (!NetworkHandler.INSTANCE.serverWork.isEmpty()) {
            NetworkHandler.INSTANCE.serverWork.poll().run();
        }
    }
}
