/*
 * Client-side listener that turns a button-2 press aimed at one of the listed crate blocks into a
 * sort request. onMouseClick reads the hit result from the client, looks up the registry id of the
 * block at that position, checks it against GT_CRATE_IDS, cancels the event and hands the player
 * and block entity to trySortContainer. That method only sends a PacketSortCrate carrying the
 * block entity's position, so the sorting itself runs wherever the packet is handled.
 */
package me.obdero.inventorycustomsortire;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(
        modid = InventoryCustomSortire.MODID,
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class AutoSortHandler {

    /**
     * Matched against the block's full namespaced registry id as a string, so any block whose id
     * is not exactly one of these is ignored and the click passes through uncancelled.
     */
    private static final Set<String> GT_CRATE_IDS = Set.of(
            "gtceu:bronze_crate",
            "gtceu:wood_crate",
            "gtceu:steel_crate",
            "gtceu:aluminium_crate",
            "gtceu:stainless_steel_crate",
            "gtceu:titanium_crate",
            "gtceu:tungsten_steel_crate"
    );

    @SubscribeEvent
    public static void onMouseClick(InputEvent.MouseButton.Pre event) {
        if (event.getButton() != 2) return; // 2 = кнопка колёсика

        Minecraft mc = Minecraft.m_91087_();
        // Срабатывает только при открытом экране
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91077_ == null || mc.f_91080_ == null) return;

        // Only a BLOCK hit is cast to BlockHitResult below; any other hit type returns without
        // touching the event.
        if (mc.f_91077_.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) mc.f_91077_;
            BlockPos pos = blockHit.m_82425_();
            Level level = mc.f_91073_;

            // The id comes from looking up the block at pos in the Forge block registry; a null
            // key skips the sort.
            ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos).m_60734_());
            if (blockId != null && GT_CRATE_IDS.contains(blockId.toString())) {
                // Отменяем стандартное поведение
                event.setCanceled(true);

                // Синхронизируем с сервером и сортируем
                trySortContainer(mc.f_91074_, level.m_7702_(pos));
            }
        }
    }

    private static void trySortContainer(Player player, BlockEntity blockEntity) {
        // Returns without sending when f_46443_ is false or no block entity exists at pos; the
        // event has already been cancelled by then.
        if (!player.m_9236_().f_46443_ || blockEntity == null) return;

        // Отправляем пакет на сервер для выполнения сортировки
        NetworkHandler.INSTANCE.sendToServer(new PacketSortCrate(blockEntity.m_58899_()));
    }
}
