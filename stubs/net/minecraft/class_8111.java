// Stand-in for Minecraft's DamageTypes (intermediary class_8111): not the real game. field_42349 is the magic damage type.
package net.minecraft;

public enum class_8111 {
    field_42349
}
