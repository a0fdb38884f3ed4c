// Stand-in for the game's packet buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public record FriendlyByteBuf(ByteBuffer bytes) {
    /**
     * Three ints here; the game writes one packed long.
     */
    public void m_130064_(BlockPos pos) {
        bytes.putInt(pos.x()).putInt(pos.y()).putInt(pos.z());
    }

    public BlockPos m_130135_() {
        return new BlockPos(bytes.getInt(), bytes.getInt(), bytes.getInt());
    }
}
