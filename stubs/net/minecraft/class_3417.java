// Stand-in for Minecraft's SoundEvents (class_3417), not the real game.
package net.minecraft;

public final class class_3417 {
    public static final class_3417 field_15026 = new class_3417();
    public static final class_3417 field_14574 = new class_3417();
}
