// The example: plays the game's part with the stand-in. Not the real game.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import telreza.entity.StoneSpikeEntity;
import telreza.network.AdjustParamsPayload;

public class Example {
    static final String COMMANDS = "commands: look PITCH YAW | sneak | sprint | creative | hold grimoire|nothing | use | "
            + "press KEY | adjust R S D | mob X Y Z | tick N | show | tooltip [shift] [advanced] | save";
    private static String modId;

    public final class_3218 world = new class_3218();
    public final class_3222 player = new class_3222(world);
    public final class_310 client = new class_310(new MinecraftServer(world, player));

    /** Loads the mod once per JVM, as the game does: the entrypoints of fabric.mod.json, then the lang file of its id. */
    public static synchronized void start() throws Exception {
        if (modId != null) return;
        JsonObject mod = json("/fabric.mod.json");
        modId = mod.get("id").getAsString();
        for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        json("/assets/" + modId + "/lang/en_us.json").entrySet()
                .forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
    }

    public static class_1792 grimoire() {
        return class_7923.field_41178.get(class_2960.method_60655(modId, "telreza"));
    }

    /** A stone floor at y 63 from -24 to 24, and the player at (0.5, 64, 0.5) holding the grimoire. */
    public Example() {
        for (int x = -24; x <= 24; x++) {
            for (int z = -24; z <= 24; z++) {
                world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
            }
        }
        player.method_5814(0.5, 64, 0.5);
        player.mainHand = new class_1799(grimoire());
        world.method_8649(player);
    }

    public static void main(String[] args) throws Exception {
        start();
        say("Combat tab: " + ItemGroupEvents.build(class_7706.field_40202).stream()
                .map(item -> item.getName().getString() + " (" + item.registryKey.value() + ")").toList());
        Example game = new Example();
        say("Player at " + pos(game.player) + " holding the grimoire; " + COMMANDS);
        game.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split("\\s+");
            try {
                switch (a[0]) {
                    case "look" -> {
                        player.pitch = Float.parseFloat(a[1]);
                        player.yaw = Float.parseFloat(a[2]);
                    }
                    case "sneak" -> say("sneaking: " + (player.sneaking = !player.sneaking));
                    case "sprint" -> say("sprinting: " + (player.sprinting = !player.sprinting));
                    case "creative" -> say("creative: " + (player.method_31549().field_7477 = !player.method_31549().field_7477));
                    // "hold nothing" gives a stack whose item is null, where the game uses an
                    // empty stack; use() checks for that null.
                    case "hold" -> player.mainHand = new class_1799(a[1].equals("grimoire") ? grimoire() : null);
                    case "use" -> use();
                    case "press" -> {
                        int code = Character.toUpperCase(a[1].charAt(0));
                        KeyBindingHelper.BINDINGS.stream().filter(key -> key.code == code).forEach(class_304::press);
                    }
                    case "adjust" -> ClientPlayNetworking.send(new AdjustParamsPayload(
                            Integer.parseInt(a[1]), Integer.parseInt(a[2]), Float.parseFloat(a[3])));
                    case "mob" -> {
                        class_1309 mob = new class_1309(null, world);
                        mob.method_5814(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                        world.method_8649(mob);
                    }
                    // Client and server tick in turn on this one thread, client first; the game
                    // runs them on separate threads.
                    case "tick" -> {
                        for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                            client.tick();
                            world.tick();
                        }
                    }
                    case "show" -> show();
                    case "tooltip" -> {
                        // A static flag fakes a held Shift key only while the tooltip is built;
                        // the game reads the keyboard.
                        class_437.shiftDown = line.contains("shift");
                        new class_1799(grimoire()).getTooltip(new class_1836(line.contains("advanced")))
                                .forEach(text -> say(text.getString()));
                        class_437.shiftDown = false;
                    }
                    case "save" -> save();
                    default -> say(COMMANDS);
                }
            } catch (RuntimeException e) {
                say("error: " + e.getMessage() + "; " + COMMANDS);
            }
        }
    }

    /** Uses the held item, unless it cools down. */
    private void use() {
        class_1799 stack = player.method_6047();
        if (stack.getItem() == null) {
            say("nothing in hand");
        } else if (player.method_7357().remaining(stack) > 0) {
            say("cooling down: " + player.method_7357().remaining(stack) + " ticks");
        } else {
            stack.getItem().method_7836(world, player, class_1268.field_5808);
        }
    }

    private void show() {
        Map<class_2338, List<Integer>> columns = new TreeMap<>(Comparator.comparingInt(class_2338::x).thenComparingInt(class_2338::z));
        world.blocks.forEach((pos, state) -> {
            if (pos.y() > 63) columns.computeIfAbsent(new class_2338(pos.x(), 0, pos.z()), c -> new ArrayList<>()).add(pos.y());
        });
        for (class_1297 entity : world.entities) {
            if (entity instanceof StoneSpikeEntity spike) {
                say("spike at " + pos(entity) + " age " + spike.getAge() + " lifetime " + spike.getLifetime());
            } else if (entity instanceof class_1309 mob && !(entity instanceof class_1657)) {
                say("mob at " + pos(entity) + " health " + mob.health + " effects " + mob.effects.values().stream()
                        .map(e -> e.effect() + " " + e.duration() + " ticks amplifier " + e.amplifier()).toList()
                        + " velocity " + mob.velocity
                        + (mob.lastDamageSource != null && mob.lastDamageSource.attacker() == player ? " hit by the player" : ""));
            }
        }
        columns.forEach((column, ys) -> say("stone at x=" + column.x() + " z=" + column.z() + " y=" + ys.stream().sorted().toList()));
        say("cooldown: " + player.method_7357().remaining(player.method_6047()) + " ticks");
    }

    /** Each entity of a registered type is saved, taken out, made anew from its type, loaded and put in its place. */
    private void save() {
        for (int i = 0; i < world.entities.size(); i++) {
            class_1297 old = world.entities.get(i);
            // Mobs made by the mob command have a null type here, so they are skipped; in the game
            // every entity has a type.
            if (old.type == null) continue;
            class_2487 nbt = new class_2487();
            old.save(nbt);
            class_1297 fresh = old.type.create(world);
            fresh.load(nbt);
            // The position is copied by hand because the stub entity's save keeps no position; the
            // game's entity NBT holds it and restores it on load.
            fresh.method_5814(old.method_23317(), old.method_23318(), old.method_23321());
            world.entities.set(i, fresh);
            say("saved " + nbt);
        }
    }

    private static class_243 pos(class_1297 entity) {
        return new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321());
    }

    private static JsonObject json(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
