// Stand-in for Minecraft's TooltipDisplayComponent (class_10712), not the real game.
package net.minecraft;

public class class_10712 {
}
