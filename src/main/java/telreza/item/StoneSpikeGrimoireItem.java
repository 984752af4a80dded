/*
 * Implements a spell book item that does its work only where world.field_9236 is false. A sneaking
 * user cycles one of three settings held in the object from GrimoireSettings.of(user); any other
 * use casts one of two spike spells with those settings, chosen by s.mode. Both spells raycast
 * from the eye along the look direction, then place StoneSpikeEntity instances on ground found by
 * findGroundLevel. The line spell places spikes toward the hit point, and the prison spell places
 * a ring around the nearest living entity or around the empty target point. The item also always
 * shows the glint and adds tooltip lines.
 */
package telreza.item;

import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import telreza.GrimoireSettings;
import telreza.StoneSpikeGrimoire;
import telreza.entity.StoneSpikeEntity;

public class StoneSpikeGrimoireItem extends class_1792 {

    public StoneSpikeGrimoireItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // All setting changes, spawning, sounds and the cooldown happen only inside this branch;
        // the other side just returns field_5812 at the end.
        if (!world.field_9236) {
            GrimoireSettings.Settings s = GrimoireSettings.of(user);

            // Sneak + use = adjust a setting instead of casting
            if (user.method_5715()) {
                // Select the setting based on pitch (looking up/level/down)
                float pitch = user.method_36455();
                // Pitch thresholds are strict, so exactly -20 or 20 selects Spikes; for example
                // pitch -30 picks Range, 0 picks Spikes and 45 picks Damage.
                if (pitch < -20) {
                    s.selectedParam = 0; // Range
                } else if (pitch > 20) {
                    s.selectedParam = 2; // Damage
                } else {
                    s.selectedParam = 1; // Spikes
                }

                // Sprinting decreases the selected setting, otherwise it increases
                boolean decrease = user.method_5624();
                // Each case wraps around instead of clamping: Range 40 plus one becomes 5 and
                // Range 5 minus one becomes 40; Spikes wraps the same way between 1 and 16.
                switch (s.selectedParam) {
                    case 0: {
                        int val = s.range + (decrease ? -1 : 1);
                        if (val < 5) val = 40;
                        if (val > 40) val = 5;
                        s.range = val;
                        user.method_7353(class_2561.method_43470("Range: " + s.range + " blocks"), true);
                        break;
                    }
                    case 1: {
                        int val = s.spikes + (decrease ? -1 : 1);
                        if (val < 1) val = 16;
                        if (val > 16) val = 1;
                        s.spikes = val;
                        user.method_7353(class_2561.method_43470("Spikes: " + s.spikes), true);
                        break;
                    }
                    case 2: {
                        // Damage moves in steps of 0.5 and wraps: 20.0 + 0.5 = 20.5 becomes 1.0,
                        // and 1.0 - 0.5 = 0.5 becomes 20.0.
                        float val = s.damage + (decrease ? -0.5f : 0.5f);
                        if (val < 1.0f) val = 20.0f;
                        if (val > 20.0f) val = 1.0f;
                        s.damage = val;
                        user.method_7353(class_2561.method_43470("Damage: " + s.damage), true);
                        break;
                    }
                }

                // Pitch 1.2 on an increase and 0.8 on a decrease gives audible feedback of the
                // direction, at a low volume of 0.3.
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15026, class_3419.field_15248, 0.3f, decrease ? 0.8f : 1.2f);
                // Returning here means a sneaking use never casts a spell or starts the cooldown.
                return class_1269.field_5812;
            }

            // Normal cast
            if (s.mode == 1) {
                castPrisonSpikeSpell(world, user, s.range, s.spikes, s.damage);
            } else {
                castLineSpikeSpell(world, user, s.range, s.spikes, s.damage);
            }

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15026, class_3419.field_15248, 0.8f, 0.8f);

            // The 60 cooldown is applied only when field_7477 is false.
            if (!user.method_31549().field_7477) {
                user.method_7357().method_62835(stack, 60);
            }
        }

        return class_1269.field_5812;
    }

    /**
     * Spikes are spaced 2.5 apart along the ray from the eye, without start delays; only their
     * lifetimes are staggered.
     */
    private void castLineSpikeSpell(class_1937 world, class_1657 player, int range, int maxSpikes, float damage) {
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(range));

        // Raycast to find target
        class_3965 hitResult = world.method_17742(new class_3959(
            eyePos, endPos,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player));

        // When the ray result type equals field_1332 its hit point is the target; otherwise it is
        // the ray's far end, range blocks out along the look vector.
        class_243 targetPos = hitResult.method_17783() == class_239.class_240.field_1332 ?
            hitResult.method_17784() : endPos;

        // Calculate direction and length
        class_243 direction = targetPos.method_1020(eyePos).method_1029();
        double distance = Math.min(range, eyePos.method_1022(targetPos));
        // The count comes from distance, floored at 1 and capped by maxSpikes: a target 12 away
        // gives 12 / 2.5 = 4.8, so 4 spikes at 2.5, 5, 7.5 and 10. Under 2.5 away, the single
        // spike still sits 2.5 out, past the target.
        int spikeCount = Math.min(maxSpikes, Math.max(1, (int)(distance / 2.5)));

        // Spawn spike entities along the path
        for (int i = 1; i <= spikeCount; i++) {
            class_243 spikePos = eyePos.method_1019(direction.method_1021(i * 2.5));
            // The sample point lies at eye height along the ray, so its block column is searched
            // for ground; a null result skips this spike without renumbering the rest.
            class_2338 groundPos = findGroundLevel(world, class_2338.method_49638(spikePos));

            if (groundPos != null) {
                StoneSpikeEntity spike = new StoneSpikeEntity(StoneSpikeGrimoire.STONE_SPIKE_ENTITY_TYPE, world);
                // The spike is centred on the block above the found ground: x + 0.5, y + 1, z +
                // 0.5.
                spike.method_5814(groundPos.method_10263() + 0.5, groundPos.method_10264() + 1, groundPos.method_10260() + 0.5);
                spike.setOwner(player);
                spike.setDamage(damage);
                // The first spike gets 110 and each later one 10 more, so the fourth gets 140.
                spike.setLifetime(100 + i * 10); // Staggered timing
                world.method_8649(spike);
            }
        }
    }

    private void castPrisonSpikeSpell(class_1937 world, class_1657 player, int range, int spikes, float damage) {
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(range));

        // Raycast to find the target point
        class_3965 hitResult = world.method_17742(new class_3959(
            eyePos, endPos,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player));

        class_243 targetPos = hitResult.method_17783() == class_239.class_240.field_1332 ?
            hitResult.method_17784() : endPos;

        // Find entities near the target
        class_238 searchBox = new class_238(
            targetPos.field_1352 - 2.0, targetPos.field_1351 - 2.0, targetPos.field_1350 - 2.0,
            targetPos.field_1352 + 2.0, targetPos.field_1351 + 2.0, targetPos.field_1350 + 2.0);

        // The filter leaves out the caster and keeps only entities for which method_5805 is true.
        List<class_1309> nearby = world.method_8390(class_1309.class, searchBox,
            e -> e != player && e.method_5805());

        // The entity with the smallest method_5707 value to targetPos is chosen; an empty list
        // gives null and leads to the ring branch below.
        class_1309 target = nearby.stream()
            .min(Comparator.comparingDouble(e -> e.method_5707(targetPos)))
            .orElse(null);

        if (target != null) {
            // Debuff the trapped target
            target.method_6092(new class_1293(class_1294.field_5909, 200, 1));
            target.method_6092(new class_1293(class_1294.field_5911, 200, 1));
            target.method_6092(new class_1293(class_1294.field_5901, 200, 1));

            // Create a cage of spikes around the entity
            double radius = 3.5;
            // The count is clamped to 3..16, so a Spikes setting of 1 or 2 still gives 3 spikes;
            // 16 is already the setting's upper bound.
            int numSpikes = Math.max(3, Math.min(16, spikes));

            for (int i = 0; i < numSpikes; i++) {
                // The angles split the circle evenly: with 4 spikes they are 0, π/2, π and 3π/2,
                // placing spikes 3.5 east, south, west and north of the target in x and z.
                double angle = 2 * Math.PI * i / numSpikes;
                double sx = target.method_23317() + radius * Math.cos(angle);
                double sz = target.method_23321() + radius * Math.sin(angle);

                // The ground search starts at the target's own y, so the spike lands on the
                // nearest qualifying block of that column below it, or above it if none is below.
                class_2338 groundPos = findGroundLevel(world, class_2338.method_49637(sx, target.method_23318(), sz));

                if (groundPos != null) {
                    StoneSpikeEntity spike = new StoneSpikeEntity(StoneSpikeGrimoire.STONE_SPIKE_ENTITY_TYPE, world);
                    spike.method_5814(groundPos.method_10263() + 0.5, groundPos.method_10264() + 1, groundPos.method_10260() + 0.5);
                    spike.setOwner(player);
                    spike.setDamage(damage);
                    // Each spike starts 4 later than the previous one and lasts 6 longer, so the
                    // sixteenth spike (i = 15) waits 60 and lasts 190.
                    spike.setStartDelay(i * 4); // Staggered spawn
                    spike.setLifetime(100 + i * 6);
                    world.method_8649(spike);
                }
            }
        } else {
            // No entity found - create a ring of spikes at the target location
            int numSpikes = Math.max(3, Math.min(16, spikes));
            // The empty-target ring is tighter than the cage (2.5 instead of 3.5) and staggers
            // faster: delay 3 and lifetime step 5 per spike.
            double radius = 2.5;

            for (int i = 0; i < numSpikes; i++) {
                double angle = 2 * Math.PI * i / numSpikes;
                double sx = targetPos.field_1352 + radius * Math.cos(angle);
                double sz = targetPos.field_1350 + radius * Math.sin(angle);

                // The search column starts at the ray's hit height rather than the eye height.
                class_2338 groundPos = findGroundLevel(world, class_2338.method_49637(sx, targetPos.field_1351, sz));

                if (groundPos != null) {
                    StoneSpikeEntity spike = new StoneSpikeEntity(StoneSpikeGrimoire.STONE_SPIKE_ENTITY_TYPE, world);
                    spike.method_5814(groundPos.method_10263() + 0.5, groundPos.method_10264() + 1, groundPos.method_10260() + 0.5);
                    spike.setOwner(player);
                    spike.setDamage(damage);
                    spike.setStartDelay(i * 3);
                    spike.setLifetime(100 + i * 5);
                    world.method_8649(spike);
                }
            }
        }
    }

    /**
     * A position qualifies when its block passes method_26212 and the block directly above passes
     * method_26215, so the spike is placed one block up, into that upper block.
     */
    private class_2338 findGroundLevel(class_1937 world, class_2338 start) {
        // Search downward first
        for (int y = start.method_10264(); y >= world.method_31607(); y--) {
            class_2338 checkPos = new class_2338(start.method_10263(), y, start.method_10260());
            if (world.method_8320(checkPos).method_26212(world, checkPos) &&
                world.method_8320(checkPos.method_10084()).method_26215()) {
                return checkPos;
            }
        }

        // If no ground found below, search upward
        for (int y = start.method_10264(); y <= 320; y++) {
            class_2338 checkPos = new class_2338(start.method_10263(), y, start.method_10260());
            if (world.method_8320(checkPos).method_26212(world, checkPos) &&
                world.method_8320(checkPos.method_10084()).method_26215()) {
                return checkPos;
            }
        }

        // No qualifying block in either direction leaves callers to skip that spike.
        return null;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always shows the enchantment glint
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                             class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
        // These five translated lines are always added, in this order, each with its own
        // formatting.
        textConsumer.accept(class_2561.method_43471("item.stone-spike-grimoire-gcghqttb.telreza.tooltip").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.stone-spike-grimoire-gcghqttb.telreza.tooltip.detail1").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.stone-spike-grimoire-gcghqttb.telreza.tooltip.detail2").method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.stone-spike-grimoire-gcghqttb.telreza.tooltip.detail3").method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.stone-spike-grimoire-gcghqttb.telreza.tooltip.usage").method_27692(class_124.field_1054));

        // The three literal spell lines are added only when type.method_8035() is true.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Spell: Stone Spike Barrage").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Magic School: Earth").method_27692(class_124.field_1077));
            textConsumer.accept(class_2561.method_43470("Mana Cost: Medium").method_27692(class_124.field_1078));
        }
    }
}
