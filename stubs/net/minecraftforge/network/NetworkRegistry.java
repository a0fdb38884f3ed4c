// Stand-in for the loader's network registry.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAcceptor, Predicate<String> serverAcceptor) {
        // Ignores the name, which the loader registers the channel under.
        return new SimpleChannel(serverVersion -> serverAcceptor.test(version.get()) && clientAcceptor.test(serverVersion));
    }
}
