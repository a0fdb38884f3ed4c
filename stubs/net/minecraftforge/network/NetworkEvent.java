// Stand-in for the loader's network event.
package net.minecraftforge.network;

import java.util.Queue;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public record Context(ServerPlayer getSender, Queue<Runnable> serverWork) {
        public void enqueueWork(Runnable work) {
            serverWork.add(work);
        }

        /**
         * Ignores the flag the loader records.
         */
        public void setPacketHandled(boolean handled) {
        }
    }
}
