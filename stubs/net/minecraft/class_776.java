// Stand-in for Minecraft's BlockRenderManager (class_776), not the real game.
package net.minecraft;

public class class_776 {
}
