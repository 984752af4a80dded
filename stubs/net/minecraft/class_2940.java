// Stand-in for Minecraft's TrackedData (class_2940), not the real game.
package net.minecraft;

public final class class_2940<T> {
}
