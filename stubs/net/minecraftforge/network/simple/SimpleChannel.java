// Stand-in for the loader's channel.
package net.minecraftforge.network.simple;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public final Queue<Runnable> serverWork = new ArrayDeque<>();
    public final List<FriendlyByteBuf> sent = new ArrayList<>(); // each message's bytes, read once
    private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();
    private final Predicate<String> acceptsServerVersion;
    private NetworkEvent.Context server;

    public SimpleChannel(Predicate<String> acceptsServerVersion) {
        this.acceptsServerVersion = acceptsServerVersion;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, message -> {
            ByteBuffer bytes = ByteBuffer.allocate(1024);
            encoder.accept(type.cast(message), new FriendlyByteBuf(bytes));
            sent.add(new FriendlyByteBuf(bytes.flip().asReadOnlyBuffer()));
            NetworkEvent.Context context = server;
            handler.accept(decoder.apply(new FriendlyByteBuf(bytes)), () -> context);
        });
    }

    public boolean connect(String serverVersion, ServerPlayer player) {
        boolean accepted = acceptsServerVersion.test(serverVersion);
        if (accepted) {
            server = new NetworkEvent.Context(player, serverWork);
        }
        return accepted;
    }

    /**
     * Encodes, decodes and runs the handler at once here, where the loader's channel sends the
     * bytes to the server.
     */
    public void sendToServer(Object message) {
        messages.get(message.getClass()).accept(message);
    }
}
