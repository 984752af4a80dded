/*
 * Carries a range, a spike count and a damage value as one message under the adjust_params key,
 * with a codec that writes the three fields and rebuilds the record through its constructor.
 */
package telreza.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AdjustParamsPayload(int range, int spikes, float damage) implements class_8710 {
    public static final class_8710.class_9154<AdjustParamsPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("stone-spike-grimoire-gcghqttb", "adjust_params"));
    /**
     * Each value is paired with its accessor in the order range, spikes, damage, and the
     * constructor receives them in that same order, so reordering these pairs changes the encoded
     * layout.
     */
    public static final class_9139<class_9129, AdjustParamsPayload> CODEC = class_9139.method_56436(
        class_9135.field_48550, AdjustParamsPayload::range,
        class_9135.field_48550, AdjustParamsPayload::spikes,
        class_9135.field_48552, AdjustParamsPayload::damage,
        AdjustParamsPayload::new
    );

    /**
     * Every instance reports the same ID constant.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
