/*
 * Declares the mod's one network channel and registers PacketSortCrate on it, using its encode,
 * decode and handle methods.
 */
package me.obdero.inventorycustomsortire;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client and server predicates accept only the exact string "1", so a peer reporting
     * any other protocol version is rejected.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(InventoryCustomSortire.MODID, "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public static void register() {
        // PacketSortCrate gets message id 0 on this channel.
        int id = 0;

        INSTANCE.registerMessage(
                id++,
                PacketSortCrate.class,
                PacketSortCrate::encode,
                PacketSortCrate::decode,
                PacketSortCrate::handle
        );
    }
}
