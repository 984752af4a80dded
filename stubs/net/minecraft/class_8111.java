// Stand-in for Minecraft's DamageTypes (class_8111), not the real game.
package net.minecraft;

public enum class_8111 {
    field_42349
}
