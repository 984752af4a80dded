// Stand-in for Minecraft's RegistryByteBuf (class_9129), not the real game.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    public final ByteBuffer bytes = ByteBuffer.allocate(256);
}
