// Stand-in for Fabric API's ClientPlayNetworking, not the real one.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playC2S().codec(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("No codec registered for payload " + payload.method_56479().id());
        }
        // This round-trips the payload through its codec and runs the server handler at once,
        // within this call; the game sends it over the connection.
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        buf.bytes.flip();
        class_8710 received = codec.decode(buf);
        var handler = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.receiver(received.method_56479());
        MinecraftServer server = class_310.instance.server;
        if (handler != null) {
            handler.receive(received, new ServerPlayNetworking.Context(server, server.player));
        }
    }
}
