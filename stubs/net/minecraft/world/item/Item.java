// Stand-in for the game's item.
package net.minecraft.world.item;

public record Item(String name, int maxStackSize) {
}
