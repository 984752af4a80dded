/*
 * Client-only setup: attaches the spike renderer to the spike entity type, binds a mode key, and
 * extends the grimoire's tooltip. At the end of each client tick, while the grimoire is the
 * checked stack, every queued press of that key sends one ModeScrollPayload with direction 1 and
 * plays a local click; the server answers by flipping the mode. The tooltip shows a hold-Shift
 * hint until Shift is down, then the feature and control lines.
 */
package telreza;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3675;
import net.minecraft.class_437;

import telreza.entity.renderer.StoneSpikeEntityRenderer;
import telreza.network.ModeScrollPayload;

@Environment(EnvType.CLIENT)
public class StoneSpikeGrimoireClient implements ClientModInitializer {
    /**
     * Set once in onInitializeClient, before the tick handler that polls it is registered.
     */
    public static class_304 MODE_KEY;

    @Override
    public void onInitializeClient() {
        // Register the entity renderer for the Stone Spike entity
        EntityRendererRegistry.register(
                StoneSpikeGrimoire.STONE_SPIKE_ENTITY_TYPE,
                context -> new StoneSpikeEntityRenderer(context)
        );

        // Register keybinding for mode
        MODE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.telreza.mode_mod", class_3675.class_307.field_1668, 86, // V
                "category.telreza.controls"
        ));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no client player, such as outside a world, the tick does nothing.
            if (client.field_1724 == null) return;
            // This return comes before the key loop, so presses made while the grimoire is not the
            // checked stack are not consumed here and stay queued.
            if (!client.field_1724.method_6047().method_31574(StoneSpikeGrimoire.GRIMOIRE_ITEM)) return;

            // Looping drains every press counted since the last poll, so two quick presses send
            // two payloads and flip the mode twice.
            while (MODE_KEY.method_1436()) {
                ClientPlayNetworking.send(new ModeScrollPayload(1));
                client.field_1724.method_37908().method_8396(client.field_1724, client.field_1724.method_24515(),
                        class_3417.field_15026, class_3419.field_15248, 0.5f, 1.1f);
            }
        });
        // Add tooltip information to the item
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (stack.method_31574(StoneSpikeGrimoire.GRIMOIRE_ITEM)) {
                // Without Shift held only the localized hint line is added; the detail lines
                // appear once Shift is down.
                if (!class_437.method_25442()) {
                    lines.add(class_2561.method_43471("tooltip.stone-spike-grimoire-gcghqttb.hold_shift")
                            .method_27695(class_124.field_1054, class_124.field_1056));
                } else {
                    lines.add(class_2561.method_43470("⚡ Spikes emerge from solid ground")
                            .method_27692(class_124.field_1063));
                    lines.add(class_2561.method_43470("⚡ Retract automatically after 5-8 seconds")
                            .method_27692(class_124.field_1063));
                    lines.add(class_2561.method_43470("⚡ Does not damage the caster")
                            .method_27692(class_124.field_1063));

                    lines.add(class_2561.method_43470("Press V: Switch Mode (Line/Prison)")
                            .method_27692(class_124.field_1080));
                    lines.add(class_2561.method_43470("Sneak + Right-Click (look up/down): Adjust Range/Spikes/Damage")
                            .method_27692(class_124.field_1080));
                    lines.add(class_2561.method_43470("Sneak + Right-Click while looking straight: Cycle which stat is edited")
                            .method_27692(class_124.field_1080));


                }
            }
        });


        StoneSpikeGrimoire.LOGGER.info("Stone Spike Grimoire Mod Client Initializer loaded.");
    }
}
