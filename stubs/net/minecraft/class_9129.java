// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): not the real game. Written, then flipped and read.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    public final ByteBuffer bytes = ByteBuffer.allocate(256);
}
