// Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943), not the real game.
package net.minecraft;

public final class class_2943<T> {
    public static final class_2943<Integer> field_13327 = new class_2943<>();
    public static final class_2943<Float> field_13320 = new class_2943<>();
}
