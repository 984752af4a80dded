// Stand-in for Minecraft's TooltipDisplayComponent (intermediary class_10712): not the real game. Only passed along.
package net.minecraft;

public class class_10712 {
}
