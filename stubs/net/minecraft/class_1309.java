// Stand-in for Minecraft's LivingEntity (class_1309), not the real game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public class_1282 lastDamageSource;
    public final Map<class_1294, class_1293> effects = new LinkedHashMap<>();
    private int invulnerableTicks;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Drops any hit within 10 ticks of the last; the game still applies damage exceeding that
        // hit.
        if (invulnerableTicks > 0 || !method_5805()) return false;
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        invulnerableTicks = 10;
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (invulnerableTicks > 0) invulnerableTicks--;
    }
}
