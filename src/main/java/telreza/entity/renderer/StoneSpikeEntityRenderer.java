/*
 * Client-only renderer for StoneSpikeEntity whose method_3936 draws nothing, so this class gives
 * the spike no visible model. The constructor keeps the context's block render manager,
 * method_55269 supplies a plain class_10017 state object, and method_62354 only defers to the
 * superclass to fill that state before rendering.
 */
package telreza.entity.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_776;
import net.minecraft.class_897;

import telreza.entity.StoneSpikeEntity;

@Environment(EnvType.CLIENT)
public class StoneSpikeEntityRenderer extends class_897<StoneSpikeEntity, class_10017> {
    private final class_776 blockRenderManager;

    public StoneSpikeEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.blockRenderManager = ctx.method_43337();
    }

    @Override
    public void method_3936(class_10017 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Intentionally draws nothing
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }

    @Override
    public void method_62354(StoneSpikeEntity entity, class_10017 state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
    }
}
