// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

public interface Player {
    Level m_9236_();
}
