/*
 * Carries a block position from client to server and, on the server, rewrites a crate's storage so
 * that matching stacks are merged. encode and decode write and read just the position; handle
 * queues work on the server thread, checks the sender and reach, then calls sortCrateOnServer.
 * That method reaches the storage through reflection, totals the stacks per ItemStackKey, clears
 * every slot and refills slots from index 0 upward in chunks. Any exception is printed and the
 * remaining steps are skipped.
 */
package me.obdero.inventorycustomsortire;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class PacketSortCrate {
    private final BlockPos pos;

    public PacketSortCrate(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(PacketSortCrate msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
    }

    public static PacketSortCrate decode(FriendlyByteBuf buf) {
        return new PacketSortCrate(buf.m_130135_());
    }

    public static void handle(PacketSortCrate msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // The sort runs only if a sender exists, m_46749_ holds for the position and canReach
            // passes with a padding of 1.0.
            if (player != null && player.m_9236_().m_46749_(msg.pos) && player.canReach(msg.pos, 1.0D)) {
                sortCrateOnServer(player, msg.pos);
            }
        });
        // Marked handled at once; the queued lambda runs later on the server thread.
        ctx.get().setPacketHandled(true);
    }

    private static void sortCrateOnServer(ServerPlayer player, BlockPos pos) {
        try {
            BlockEntity blockEntity = player.m_9236_().m_7702_(pos);
            if (blockEntity == null) return;

            // Доступ к хранилищу ящика GTCEu через рефлексию
            Object machine = blockEntity.getClass().getMethod("getMetaMachine").invoke(blockEntity);
            Field inventoryField = machine.getClass().getDeclaredField("inventory");
            inventoryField.setAccessible(true);
            Object inventory = inventoryField.get(machine);

            Field storageField = inventory.getClass().getDeclaredField("storage");
            storageField.setAccessible(true);
            Object storage = storageField.get(inventory);

            int size = (int) storage.getClass().getMethod("getSlots").invoke(storage);
            Map<ItemStackKey, Integer> itemCounts = new HashMap<>();
            Map<ItemStackKey, ItemStack> itemTemplates = new HashMap<>();

            // First pass: for each slot where m_41619_ is false, adds m_41613_ to its key's total
            // and keeps a copy of the first such stack as the template, e.g. values 40 and 30 for
            // equal stacks give a total of 70.
            for (int i = 0; i < size; i++) {
                ItemStack stack = (ItemStack) storage.getClass().getMethod("getStackInSlot", int.class).invoke(storage, i);
                if (!stack.m_41619_()) {
                    ItemStackKey key = new ItemStackKey(stack);
                    itemCounts.put(key, itemCounts.getOrDefault(key, 0) + stack.m_41613_());
                    itemTemplates.putIfAbsent(key, stack.m_41777_());
                }
            }

            // Every slot is cleared before refilling, so the new layout depends only on the totals
            // gathered above.
            for (int i = 0; i < size; i++) {
                storage.getClass().getMethod("setStackInSlot", int.class, ItemStack.class).invoke(storage, i, ItemStack.f_41583_);
            }

            int currentSlot = 0;
            // HashMap iteration decides which kind is written first, so the order of kinds is not
            // fixed. Each total is split into chunks of at most the template's m_41741_: 70 with a
            // limit of 64 writes 64 into one slot and 6 into the next.
            for (Map.Entry<ItemStackKey, Integer> entry : itemCounts.entrySet()) {
                ItemStack template = itemTemplates.get(entry.getKey());
                int remainingCount = entry.getValue();
                int maxStackSize = template.m_41741_();

                while (remainingCount > 0 && currentSlot < size) {
                    int stackSize = Math.min(remainingCount, maxStackSize);
                    ItemStack newStack = template.m_41777_();
                    newStack.m_41764_(stackSize);
                    storage.getClass().getMethod("setStackInSlot", int.class, ItemStack.class).invoke(storage, currentSlot, newStack);
                    remainingCount -= stackSize;
                    currentSlot++;
                }

                if (currentSlot >= size) break;
            }

            // After refilling, onContentsChanged is invoked on the inventory, then m_6596_ on the
            // block entity and m_7260_ on the level with the same state as old and new and flag 3.
            inventory.getClass().getMethod("onContentsChanged").invoke(inventory);
            blockEntity.m_6596_();
            player.m_9236_().m_7260_(blockEntity.m_58899_(), blockEntity.m_58900_(), blockEntity.m_58900_(), 3);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Map key that treats stacks as equal when m_150942_ holds; hashCode is built from m_41720_
     * and m_41783_, so stacks equal under m_150942_ need matching values of both for the maps to
     * merge them.
     */
    static class ItemStackKey {
        private final ItemStack stack;

        public ItemStackKey(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ItemStackKey that = (ItemStackKey) o;
            return ItemStack.m_150942_(stack, that.stack);
        }

        @Override
        public int hashCode() {
            return Objects.hash(stack.m_41720_(), stack.m_41783_());
        }
    }
}
