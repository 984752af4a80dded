// Stand-in for Minecraft's World (class_1937), not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.AIR.method_9564()); }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }

    /**
     * The drop flag is ignored here.
     */
    public boolean method_22352(class_2338 pos, boolean drop) { return blocks.remove(pos) != null; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            // Only the entity's position point is tested against the box, where the game tests the
            // entity's whole bounding box.
            if (type.isInstance(entity) && box.contains(entity.method_23317(), entity.method_23318(), entity.method_23321())
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Walks from the start to the end in steps of 0.01 block; a hit where it first enters a solid block. */
    public class_3965 method_17742(class_3959 context) {
        class_243 path = context.end().method_1020(context.start());
        int steps = Math.max(1, (int) Math.ceil(context.start().method_1022(context.end()) * 100));
        for (int i = 0; i <= steps; i++) {
            class_243 point = context.start().method_1019(path.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(point);
            // Any non-air block counts as a full cube here; the game tests each block's own shape.
            if (method_8320(pos).method_26212(this, pos)) {
                return new class_3965(class_239.class_240.field_1332, point);
            }
        }
        return new class_3965(class_239.class_240.MISS, context.end());
    }

    public int method_31607() { return -64; }

    public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category,
                             float volume, float pitch) {
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) { }

    public class_8109 method_48963() { return damageSources; }
}
