// Stand-in for Minecraft's BlockState (class_2680), not the real game.
package net.minecraft;

public record class_2680(class_2248 block) {
    public boolean method_26212(class_1937 world, class_2338 pos) { return !method_26215(); }

    public boolean method_26215() { return block == class_2246.AIR; }

    public boolean method_27852(class_2248 block) { return this.block == block; }
}
