// Stand-in for the crate mod's crate.
package crate;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps eight item slots, all filled with ItemStack.f_41583_ at construction, behind
 * getMetaMachine; onContentsChanged only sets the changed flag.
 */
public class CrateEntity extends BlockEntity {
    private final Machine machine = new Machine(new Inventory());

    public CrateEntity(BlockPos pos, BlockState state) {
        super(pos, state);
        Arrays.fill(machine.inventory.storage.slots, ItemStack.f_41583_);
    }

    public Machine getMetaMachine() {
        return machine;
    }

    public record Machine(Inventory inventory) {
    }

    public static class Inventory {
        public final Storage storage = new Storage(new ItemStack[8]);
        public boolean changed;

        public void onContentsChanged() {
            changed = true;
        }
    }

    public record Storage(ItemStack[] slots) {
        public int getSlots() {
            return slots.length;
        }

        public ItemStack getStackInSlot(int slot) {
            return slots[slot];
        }

        public void setStackInSlot(int slot, ItemStack stack) {
            slots[slot] = stack;
        }
    }
}
