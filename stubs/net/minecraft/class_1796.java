// Stand-in for Minecraft's ItemCooldownManager (class_1796), not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    /**
     * Cooldowns are keyed by item here; the game keys them by cooldown group.
     */
    public void method_62835(class_1799 stack, int ticks) { cooldowns.put(stack.getItem(), ticks); }

    public int remaining(class_1799 stack) { return cooldowns.getOrDefault(stack.getItem(), 0); }

    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
