/*
 * Tests the stone-spike grimoire mod by scripting a small simulated game. Each test gets a fresh
 * Example and its player's settings, feeds commands through run, and checks the printed text, the
 * settings fields or the world. run captures System.out for one script only, so each call's output
 * is checked on its own while game state carries over between calls. Tests change settings fields
 * between runs and expect the next script to use them.
 */
package telreza;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import example.Example;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import telreza.entity.renderer.StoneSpikeEntityRenderer;

class GrimoireTest {
    Example game;
    GrimoireSettings.Settings settings;

    @BeforeEach
    void start() throws Exception {
        Example.start();
        game = new Example();
        settings = GrimoireSettings.of(game.player);
    }

    /**
     * Joins the commands into one newline-separated script and returns all the game printed while
     * running it, decoded as UTF-8.
     */
    String run(String... commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            game.run(new BufferedReader(new StringReader(String.join("\n", commands))));
        } finally {
            System.setOut(out);
        }
        return bytes.toString("UTF-8");
    }

    static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), part + " not in:\n" + out);
    }

    static long count(String out, String part) {
        return out.lines().filter(line -> line.startsWith(part)).count();
    }

    @Test
    void startRegistersItemEntityTabPayloadsAndKey() {
        class_2960 id = class_2960.method_60655(StoneSpikeGrimoire.MOD_ID, "telreza");
        assertSame(StoneSpikeGrimoire.GRIMOIRE_ITEM, class_7923.field_41178.get(id));
        assertEquals(1, StoneSpikeGrimoire.GRIMOIRE_ITEM.maxCount);
        assertSame(StoneSpikeGrimoire.STONE_SPIKE_ENTITY_TYPE, class_7923.field_41177.get(id));
        assertEquals(List.of(StoneSpikeGrimoire.GRIMOIRE_ITEM), ItemGroupEvents.build(class_7706.field_40202));
        for (var payload : List.of(telreza.network.ModeScrollPayload.ID, telreza.network.AdjustParamsPayload.ID)) {
            assertNotNull(PayloadTypeRegistry.playC2S().codec(payload));
            assertNotNull(ServerPlayNetworking.receiver(payload));
        }
        // 86 is the GLFW code for V, the key the mode-switch tests press.
        assertEquals(86, KeyBindingHelper.BINDINGS.get(0).code);
    }

    @Test
    void sneakUseStepsTheSettingChosenByPitchAndWraps() throws Exception {
        has(run("sneak", "look -30 0", "use", "look 30 0", "sprint", "use", "look 0 0", "use"),
                "Range: 21 blocks", "Damage: 5.5", "Spikes: 7");
        // Extreme values make the next steps wrap around: range 40 becomes 5, damage 20.0 becomes
        // 1.0 and spikes 1 becomes 16.
        settings.range = 40;
        settings.damage = 20.0f;
        settings.spikes = 1;
        has(run("sprint", "look -30 0", "use", "look 30 0", "use", "sprint", "look 0 0", "use"),
                "Range: 5 blocks", "Damage: 1.0", "Spikes: 16");
    }

    @Test
    void lineCastSpawnsSpikesAlongTheLookUpToTheHitOrMissingGround() throws Exception {
        String out = run("use", "use", "show");
        // The second use is expected to hit the 60-tick cooldown, so only the first cast's 8
        // spikes show, from z 3.50 (lifetime 110) to z 20.50 (lifetime 180).
        assertEquals(8, count(out, "spike at"));
        has(out, "spike at (0.50, 64.00, 3.50) age 0 lifetime 110", "spike at (0.50, 64.00, 20.50) age 0 lifetime 180",
                "cooling down: 60 ticks");
        has(run("tick 60", "use", "show"), "spike at (0.50, 67.00, 3.50) age 0");
        start();
        settings.range = 40;
        settings.spikes = 16;
        // In creative both uses are expected to cast, 9 spikes each at range 40 with 16 spikes, so
        // 18 lines.
        assertEquals(9 + 9, count(run("creative", "use", "use", "show"), "spike at"));
    }

    @Test
    void prisonDebuffsTheNearestCreatureAndRingsItElseTheAimedPoint() throws Exception {
        String out = run("mob 0.5 64 6.5", "press v", "tick 1", "look 15.1 0", "use", "tick 1", "show");
        has(out, "Mode: Prison", "effects [slowness 200 ticks amplifier 1, weakness 200 ticks amplifier 1, "
                + "mining_fatigue 200 ticks amplifier 1]", "spike at (4.50, 64.00, 6.50) age 1", "spike at (-2.50, 64.00, 6.50)");
        assertEquals(8, count(out, "spike at"));
        assertEquals(1, count(out, "stone at"));
        // Second case: no creature is nearby, so the ring is expected around the aimed point, and
        // with spikes set to 1 the show lists 3 spikes.
        start();
        settings.mode = 1;
        settings.spikes = 1;
        out = run("look 15.1 0", "use", "show");
        has(out, "spike at (3.50, 64.00, 6.50) age 0");
        assertEquals(3, count(out, "spike at"));
    }

    @Test
    void vKeySwitchesModeOnlyWhileHoldingTheGrimoire() throws Exception {
        has(run("press v", "tick 1", "press v", "tick 1"), "Mode: Prison\n[action bar] Mode: Line");
        assertFalse(run("hold nothing", "press v", "tick 1").contains("Mode"));
        assertEquals(0, settings.mode);
    }

    @Test
    void adjustPayloadStepsTheSelectedSettingClampedWhenHeld() throws Exception {
        run("adjust 1 -1 -1");
        assertEquals(21, settings.range);
        settings.range = 40;
        // At range 40 a step up stays at 40 because adjust clamps, unlike the sneak-use steps,
        // which wrap to 5.
        run("adjust 1 1 1");
        assertEquals(40, settings.range);
        settings.selectedParam = 2;
        // The second adjust runs with nothing held, so damage keeps the 5.5 set by the first.
        run("adjust 1 1 -1", "hold nothing", "adjust 1 1 1");
        assertEquals(5.5f, settings.damage);
    }

    @Test
    void spikeRaisesStoneDamagesCreaturesButNotPlayersAndRetracts() throws Exception {
        // A second player stands two blocks past the mob, and spikes must leave its health at
        // 20.0.
        class_3222 other = new class_3222(game.world);
        other.method_5814(0.5, 64, 5.5);
        game.world.method_8649(other);
        has(run("mob 0.5 64 3.5", "use", "tick 1", "show"), "stone at x=0 z=3 y=[64]\n",
                "health 14.0 effects [] velocity (0.00, 0.30, 0.00) hit by the player");
        has(run("tick 9", "show"), "stone at x=0 z=3 y=[64, 65, 66]\n", "health 14.0");
        String out = run("tick 101", "show");
        // By tick 111 the spike at z 3 has retracted its stone and left the world, so 7 spikes
        // remain.
        assertFalse(out.contains("z=3 "), out);
        assertEquals(7, count(out, "spike at"));
        assertEquals(20.0f, other.health);
        // Only the 7 standing spikes still add stone, three blocks each, on top of 2401.
        assertEquals(2401 + 7 * 3, game.world.blocks.size());
    }

    @Test
    void saveWritesLifetimeAgeOwnerAndLoadsLifetimeAndAge() throws Exception {
        // After 5 ticks the saved tag lists Lifetime, Age and the owner's UUID in that order, and
        // the spike itself still shows age 5.
        has(run("use", "tick 5", "save", "show"), "saved {Lifetime:110,Age:5,OwnerUUID:\"" + game.player.method_5845() + "\"}",
                "spike at (0.50, 64.00, 3.50) age 5 lifetime 110");
    }

    @Test
    void clientTickMakesTheSpikeRendererThroughTheRegisteredFactory() throws Exception {
        run("use", "tick 1");
        assertInstanceOf(StoneSpikeEntityRenderer.class, game.client.renderers.get(StoneSpikeGrimoire.STONE_SPIKE_ENTITY_TYPE));
    }

    @Test
    void tooltipIsTranslatedWithShiftAndAdvancedBranches() throws Exception {
        String plain = run("tooltip"), full = run("tooltip shift advanced");
        assertTrue(plain.startsWith("Stone Spike Grimoire\n"), plain);
        has(plain, "Hold Shift for details");
        assertFalse(plain.contains("Spell:") || plain.contains("⚡") || full.contains("Hold Shift"));
        has(full, "Spell: Stone Spike Barrage", "⚡ Spikes emerge");
        // No line may be a raw translation key such as item.* or tooltip.*, so every key used must
        // resolve to text.
        assertFalse((plain + full).lines().anyMatch(line -> line.matches("(item|tooltip)\\..*")));
    }
}
