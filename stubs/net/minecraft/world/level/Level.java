// Stand-in for the game's level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> states = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<BlockPos> sentUpdates = new ArrayList<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    /**
     * Null for an unset position, where the game returns air.
     */
    public BlockState m_8055_(BlockPos pos) {
        return states.get(pos);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_46749_(BlockPos pos) {
        return pos.y() >= -64 && pos.y() < 320;
    }

    /**
     * Only records the position.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        sentUpdates.add(pos);
    }
}
