// Stand-in for Minecraft's ServerWorld (class_3218), not the real game.
package net.minecraft;

import java.util.ArrayList;

public class class_3218 extends class_1937 {
    public void method_65096(class_2398 particle, double x, double y, double z, int count,
                             double deltaX, double deltaY, double deltaZ, double speed) {
    }

    /** Ticks every entity, then drops the discarded and dead ones. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_5805()) entity.method_5773();
        }
        entities.removeIf(entity -> !entity.method_5805());
    }
}
