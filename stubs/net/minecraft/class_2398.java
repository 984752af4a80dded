// Stand-in for Minecraft's ParticleTypes (class_2398), not the real game.
package net.minecraft;

public final class class_2398 {
    public static final class_2398 field_11251 = new class_2398();
}
