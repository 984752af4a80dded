// Stand-in for Minecraft's BlockRenderManager (intermediary class_776): not the real game. Renders nothing.
package net.minecraft;

public class class_776 {
}
