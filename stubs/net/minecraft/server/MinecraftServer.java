// Stand-in for Minecraft's MinecraftServer, not the real game.
package net.minecraft.server;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    public final class_3218 world;
    public final class_3222 player;

    public MinecraftServer(class_3218 world, class_3222 player) {
        this.world = world;
        this.player = player;
    }

    /**
     * This runs the task at once; the game queues it for its server thread.
     */
    public void execute(Runnable task) { task.run(); }
}
