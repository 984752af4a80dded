// Stand-in for Minecraft's EntityRenderer (class_897), not the real game.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) { }

    public abstract S method_55269();

    /**
     * Copies only the position here, while the game's renderer also fills other state fields.
     */
    public void method_62354(T entity, S state, float tickDelta) {
        state.x = entity.method_23317();
        state.y = entity.method_23318();
        state.z = entity.method_23321();
    }

    public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) { }

    @SuppressWarnings("unchecked")
    public void draw(class_1297 entity) {
        S state = method_55269();
        method_62354((T) entity, state, 1.0f);
        method_3936(state, new class_4587(), null, 0xF000F0);
    }
}
