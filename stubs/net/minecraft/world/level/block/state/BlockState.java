// Stand-in for the game's block state.
package net.minecraft.world.level.block.state;

public record BlockState(Object m_60734_) {
}
