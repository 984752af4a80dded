// Stand-in for Minecraft's PacketCodecs (class_9135), not the real game.
package net.minecraft;

public final class class_9135 {
    public static final class_9139<class_9129, Integer> field_48550 = new class_9139<>() {
        public void encode(class_9129 buf, Integer value) {
            buf.bytes.putInt(value);
        }

        public Integer decode(class_9129 buf) {
            // Reads share the write position, unlike Netty's separate reader and writer indexes.
            return buf.bytes.getInt();
        }
    };
    public static final class_9139<class_9129, Float> field_48552 = new class_9139<>() {
        public void encode(class_9129 buf, Float value) {
            buf.bytes.putFloat(value);
        }

        public Float decode(class_9129 buf) {
            return buf.bytes.getFloat();
        }
    };
}
