// Stand-in for Minecraft's Blocks (class_2246), not the real game.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
}
