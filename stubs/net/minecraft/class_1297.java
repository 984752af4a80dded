// Stand-in for Minecraft's Entity (class_1297), not the real game.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    protected final class_2945 field_6011;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        this.method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) { }

    /**
     * This does nothing here, unlike the game's entity tick.
     */
    public void method_5773() { }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public UUID method_5667() { return uuid; }

    public String method_5845() { return uuid.toString(); }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1019(new class_243(dx, dy, dz));
    }

    public void method_31472() { removed = true; }

    public boolean method_5805() { return !removed; }

    public double method_5707(class_243 pos) {
        double dx = x - pos.field_1352, dy = y - pos.field_1351, dz = z - pos.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    protected void method_5652(class_2487 nbt) { }

    protected void method_5749(class_2487 nbt) { }

    /**
     * This writes only what the subclass hook adds; the game's entity NBT also holds position,
     * motion and UUID.
     */
    public void save(class_2487 nbt) { method_5652(nbt); }

    public void load(class_2487 nbt) { method_5749(nbt); }

    public boolean method_30948() { return false; }

    public boolean method_5863() { return false; }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
}
