/*
 * A stone spike that raises a column of real stone blocks, damages living things inside it while
 * rising, then removes that stone and discards itself. Lifetime, age, start delay and damage live
 * in tracked data; the owner, the placed-block list and the column base are server-only fields.
 * Each server tick first grows the column, then advances age: during the start delay only age
 * moves, for the next RISE_DURATION ticks damage, particles and the opening sound run, and once
 * age reaches the lifetime the recorded stone is broken and the entity discarded.
 */
package telreza.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_8111;

public class StoneSpikeEntity extends class_1297 {

    // Server-side list of blocks placed by this spike
    private final List<class_2338> placedBlocks = new ArrayList<>();

    // Floor block the column rises from
    private class_2338 columnBase = null;

    /**
     * Lifetime and age count ticks from spawn, so the start delay is part of the lifetime rather
     * than added to it.
     */
    private static final class_2940<Integer> LIFETIME = class_2945.method_12791(StoneSpikeEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> AGE = class_2945.method_12791(StoneSpikeEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> START_DELAY = class_2945.method_12791(StoneSpikeEntity.class, class_2943.field_13327);

    /**
     * The rise lasts 10 ticks after the delay, and the column tops out 3 blocks above the floor.
     */
    private static final int RISE_DURATION = 10;
    private static final int MAX_HEIGHT = 3;

    private static final class_2940<Float> DAMAGE_AMOUNT = class_2945.method_12791(StoneSpikeEntity.class, class_2943.field_13320);
    /**
     * A plain field rather than tracked data, so clients do not receive it; damageNearbyEntities
     * uses it to spare the caster.
     */
    private class_1657 owner;

    public StoneSpikeEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.setLifetime(100);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(LIFETIME, 100);
        builder.method_56912(AGE, 0);
        builder.method_56912(DAMAGE_AMOUNT, 6.0f);
        builder.method_56912(START_DELAY, 0);
    }

    public void setLifetime(int lifetime) {
        this.field_6011.method_12778(LIFETIME, lifetime);
    }

    public int getLifetime() {
        return this.field_6011.method_12789(LIFETIME);
    }

    public void setDamage(float damage) {
        this.field_6011.method_12778(DAMAGE_AMOUNT, damage);
    }

    public float getDamage() {
        return this.field_6011.method_12789(DAMAGE_AMOUNT);
    }

    public int getAge() {
        return this.field_6011.method_12789(AGE);
    }

    public void setOwner(class_1657 player) {
        this.owner = player;
    }

    public class_1657 getOwner() {
        return this.owner;
    }

    public void setStartDelay(int delay) {
        this.field_6011.method_12778(START_DELAY, delay);
    }

    public int getStartDelay() {
        return this.field_6011.method_12789(START_DELAY);
    }

    @Override
    public void method_5773() {
        // Raise the stone column step by step
        if (!this.method_37908().field_9236) {
            // Fixed on the first server tick and then kept, so the column stays where the spike
            // first ticked even if the entity moves.
            if (columnBase == null) {
                // Floored Y minus 1, so the column starts on the floor layer
                this.columnBase = class_2338.method_49637(this.method_23317(), class_3532.method_15357(this.method_23318()) - 1, this.method_23321());
            }
            int age = this.getAge();
            int delay = this.getStartDelay();
            // Negative while the start delay is still running, which keeps the build step off
            // until the delay is over.
            int effectiveAge = age - delay;

            if (effectiveAge >= 0 && effectiveAge < RISE_DURATION) {
                // Height grows with age up to MAX_HEIGHT
                int desiredColumnHeight = class_3532.method_15340((int) Math.ceil((effectiveAge + 1) * (MAX_HEIGHT / (float) RISE_DURATION)), 0, MAX_HEIGHT);

                // Every tick rebuilds from the bottom layer up, but only air is replaced, so
                // layers that are already stone are neither placed nor recorded again.
                for (int y = 0; y < desiredColumnHeight; y++) {
                    class_2338 layer = columnBase.method_10086(y + 1); // +1 leaves the base floor untouched
                    if (this.method_37908().method_22347(layer)) {
                        this.method_37908().method_8501(layer, class_2246.field_10340.method_9564());
                        placedBlocks.add(layer.method_10062());
                    }
                }
            }
        }

        super.method_5773();
        if (!this.method_37908().field_9236) {
            int age = this.getAge();
            int lifetime = this.getLifetime();
            int startDelay = this.field_6011.method_12789(START_DELAY);
            // While age is below the delay only age advances; no damage, particles or sound
            // happen.
            if (age < startDelay) {
                this.field_6011.method_12778(AGE, age + 1);
                return;
            }
            int effectiveAge = age - startDelay;

            if (effectiveAge < RISE_DURATION) {
                // Damage is attempted on each of the 10 rising ticks, not just once.
                this.damageNearbyEntities();

                // Particles while rising
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(
                            class_2398.field_11251,
                            this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                            3, 0.3, 0.1, 0.3, 0.1
                    );
                }

                if (effectiveAge == 0) {
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_14574, class_3419.field_15245, 0.8f, 0.8f);
                }
            }

            this.field_6011.method_12778(AGE, age + 1);

            // Compares the pre-increment age, so with lifetime 100 and no delay, removal happens
            // on the tick that reads age 100, which is the 101st tick.
            if (age >= lifetime) {
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(
                            class_2398.field_11251,
                            this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                            5, 0.2, 0.1, 0.2, 0.1
                    );
                }

                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_15026, class_3419.field_15245, 0.6f, 1.2f);

                // Remove blocks you added (not base)
                for (class_2338 pos : placedBlocks) {
                    // Only positions still holding stone are broken, without drops, so blocks
                    // swapped out since placement are left alone.
                    if (this.method_37908().method_8320(pos).method_27852(class_2246.field_10340)) {
                        this.method_37908().method_22352(pos, false);
                    }
                }
                placedBlocks.clear();

                this.method_31472();
            }
        }
    }

    private void damageNearbyEntities() {
        // A 1.2-wide box centred on the spike, from its feet up MAX_HEIGHT blocks, so it spans the
        // full column whatever height has been built so far.
        double damageStartY = this.method_23318();
        double damageEndY = damageStartY + MAX_HEIGHT;
        double minX = this.method_23317() - 0.6;
        double maxX = this.method_23317() + 0.6;
        double minZ = this.method_23321() - 0.6;
        double maxZ = this.method_23321() + 0.6;

        class_238 damageBox = new class_238(minX, damageStartY, minZ, maxX, damageEndY, maxZ);
        // The filter drops the owner, and the check below also spares every player while an owner
        // is set; with no owner, players are hit too.
        List<class_1309> entities = this.method_37908().method_8390(class_1309.class, damageBox,
                entity -> entity != this.getOwner());

        for (class_1309 entity : entities) {
            if (!(entity instanceof class_1657) || this.getOwner() == null) {
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    // Magic damage attributed to the owner
                    class_1282 source = this.method_37908().method_48963()
                            .method_48797(class_8111.field_42349, this, this.getOwner());
                    entity.method_64397(serverWorld, source, this.getDamage());
                    // Adds 0.3 upward velocity and flags the velocity as changed so the push
                    // reaches clients.
                    entity.method_5762(0, 0.3, 0);
                    entity.field_6037 = true;
                }
            }
        }
    }

    public float getCurrentHeight() {
        // Uses raw age, not age minus the start delay: age 5 gives 3 * 5 / 10 = 1.5, and age 10 or
        // more gives 3.
        int age = this.getAge();
        if (age < RISE_DURATION) {
            float heightProgress = (float) age / RISE_DURATION;
            return MAX_HEIGHT * heightProgress;
        }
        return MAX_HEIGHT;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Lifetime", this.getLifetime());
        nbt.method_10569("Age", this.getAge());
        if (this.owner != null) {
            nbt.method_10582("OwnerUUID", this.owner.method_5845());
        }
    }

    /**
     * Only Lifetime and Age are read back; a missing key leaves the tracked default in place.
     */
    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Lifetime")) {
            this.setLifetime(nbt.method_10550("Lifetime").orElse(100));
        }
        if (nbt.method_10545("Age")) {
            this.field_6011.method_12778(AGE, nbt.method_10550("Age").orElse(0));
        }
    }

    @Override
    public boolean method_30948() {
        // Other entities collide with the spike
        return true;
    }

    @Override
    public boolean method_5863() {
        // The spike can be hit
        return true;
    }

    /**
     * Refuses all damage, so the spike cannot be destroyed by attacks even though it can be hit.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }
}
