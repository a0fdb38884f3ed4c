// Stand-in for the game's player on the server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record ServerPlayer(Level m_9236_, BlockPos feet) implements Player {
    // The survival reach, 4.5, from the eyes, 1.62 above the feet.
    public boolean canReach(BlockPos pos, double padding) {
        double dx = pos.x() - feet.x();
        double dy = pos.y() + 0.5D - feet.y() - 1.62D;
        double dz = pos.z() - feet.z();
        return dx * dx + dy * dy + dz * dz < (4.5D + padding) * (4.5D + padding);
    }
}
