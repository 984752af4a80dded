// Stand-in for Minecraft's MinecraftClient (class_310), not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    public static class_310 instance;
    public final MinecraftServer server;
    public final class_1657 field_1724;
    public final Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();

    public class_310(MinecraftServer server) {
        this.server = server;
        this.field_1724 = server.player;
        instance = this;
    }

    /** One client tick: the tick listeners, then each entity drawn by its renderer (made once per type). */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
        for (class_1297 entity : server.world.entities) {
            class_5617<?> factory = EntityRendererRegistry.get(entity.type);
            if (factory != null) {
                renderers.computeIfAbsent(entity.type, type -> factory.create(new class_5617.class_5618())).draw(entity);
            }
        }
    }
}
