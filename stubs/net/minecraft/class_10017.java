// Stand-in for Minecraft's EntityRenderState (class_10017), not the real game.
package net.minecraft;

public class class_10017 {
    public double x;
    public double y;
    public double z;
}
