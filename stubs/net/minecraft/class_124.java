// Stand-in for Minecraft's Formatting (class_124), not the real game.
package net.minecraft;

public enum class_124 {
    field_1054, field_1056, field_1063, field_1064, field_1075, field_1077, field_1078, field_1080
}
