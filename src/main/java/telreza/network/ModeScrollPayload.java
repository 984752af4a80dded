/*
 * Wraps one int direction as a message keyed mode_scroll, with a one-field codec that writes the
 * value and rebuilds the record from it.
 */
package telreza.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ModeScrollPayload(int direction) implements class_8710 {
    public static final class_8710.class_9154<ModeScrollPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("stone-spike-grimoire-gcghqttb", "mode_scroll"));
    /**
     * The direction is not range-checked here, so any int, including zero or negatives, is encoded
     * as given.
     */
    public static final class_9139<class_9129, ModeScrollPayload> CODEC = class_9139.method_56434(
        class_9135.field_48550, ModeScrollPayload::direction,
        ModeScrollPayload::new
    );

    /**
     * Returns the shared ID constant for every instance.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
