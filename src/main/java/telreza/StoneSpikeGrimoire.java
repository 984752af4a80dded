/*
 * Registers the grimoire item and the stone spike entity type, then wires two client-to-server
 * payloads that edit per-player settings held in GrimoireSettings. The entity type is built when
 * the class loads; the item, its creative-tab entry, the payload codecs and the receivers are set
 * up in onInitialize. Each receiver queues its work on the server executor, drops the packet
 * unless the checked stack is the grimoire, and then changes only the settings object for that
 * player's UUID.
 */
package telreza;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import telreza.entity.StoneSpikeEntity;
import telreza.item.StoneSpikeGrimoireItem;
import telreza.network.AdjustParamsPayload;
import telreza.network.ModeScrollPayload;

public class StoneSpikeGrimoire implements ModInitializer {
    public static final String MOD_ID = "stone-spike-grimoire-gcghqttb";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Null until onInitialize assigns it; the client tick and tooltip handlers compare stacks
     * against it, so they rely on this initializer having run first.
     */
    public static class_1792 GRIMOIRE_ITEM;
    /**
     * Uses the same path as the item id, but the two keys belong to registries of different
     * element types, so they do not clash.
     */
    public static final class_5321<class_1299<?>> STONE_SPIKE_ENTITY_TYPE_KEY =
            class_5321.method_29179(class_7924.field_41266,
                    class_2960.method_60655(MOD_ID, "telreza"));

    public static final class_1299<StoneSpikeEntity> STONE_SPIKE_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            STONE_SPIKE_ENTITY_TYPE_KEY,
            FabricEntityTypeBuilder.create(class_1311.field_17715, StoneSpikeEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 3.0F))
                    .trackRangeBlocks(10)
                    .trackedUpdateRate(10)
                    .build(STONE_SPIKE_ENTITY_TYPE_KEY)
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Stone Spike Grimoire Mod!");
        // Register the Stone Spike Grimoire
        class_2960 itemId = class_2960.method_60655(MOD_ID, "telreza");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        GRIMOIRE_ITEM = registerItem(itemKey, StoneSpikeGrimoireItem::new,
                new class_1792.class_1793().method_63686(itemKey).method_7889(1));

        // Add to item group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(GRIMOIRE_ITEM);
        });
        // Register the custom payloads
        PayloadTypeRegistry.playC2S().register(ModeScrollPayload.ID, ModeScrollPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AdjustParamsPayload.ID, AdjustParamsPayload.CODEC);
        // Register the global receivers
        ServerPlayNetworking.registerGlobalReceiver(ModeScrollPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                if (player == null) return;
                if (!player.method_6047().method_31574(GRIMOIRE_ITEM)) return;

                GrimoireSettings.Settings s = GrimoireSettings.of(player);
                int dir = payload.direction();
                // Only the sign of direction counts, and & 1 keeps the mode in 0..1 either way:
                // from 0, +1 gives 1; from 0, -1 gives -1, and -1 & 1 is 1; from 1, +1 gives 2,
                // and 2 & 1 is 0.
                s.mode = (s.mode + (dir > 0 ? 1 : -1)) & 1; // Toggle mode between 0 (Line) and 1 (Prison)
                player.method_7353(class_2561.method_43470("Mode: " + (s.mode == 0 ? "Line" : "Prison")), true);
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(AdjustParamsPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                if (player == null) return;
                if (!player.method_6047().method_31574(GRIMOIRE_ITEM)) return;

                GrimoireSettings.Settings s = GrimoireSettings.of(player);
                // Only the parameter named by selectedParam moves, one step per packet; the
                // payload's matching field gives just the direction, and zero or below counts as a
                // step down.
                switch (s.selectedParam) {
                    // Clamped to 5..40: at range 40 a positive value computes 41, which is held at
                    // 40.
                    case 0 -> s.range = Math.max(5, Math.min(40, s.range + (payload.range() > 0 ? 1 : -1)));
                    case 1 -> s.spikes = Math.max(1, Math.min(16, s.spikes + (payload.spikes() > 0 ? 1 : -1)));
                    // Half-point steps clamped to 1.0..20.0: from 1.0 a step down gives 0.5, which
                    // is held at 1.0.
                    case 2 -> s.damage = Math.max(1.0f, Math.min(20.0f, s.damage + (payload.damage() > 0 ? 0.5f : -0.5f)));
                }
            });
        });
    }

    /**
     * Applies the registry key to the settings before the factory sees them, then registers the
     * item under that same key and returns the registered instance.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
