// Stand-in for Minecraft's StatusEffects (class_1294), not the real game.
package net.minecraft;

public final class class_1294 {
    public static final class_1294 field_5909 = new class_1294("slowness");
    public static final class_1294 field_5911 = new class_1294("weakness");
    public static final class_1294 field_5901 = new class_1294("mining_fatigue");
    private final String name;

    private class_1294(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
