// Stand-in for Minecraft's PlayerEntity (class_1657), not the real game.
package net.minecraft;

public class class_1657 extends class_1309 {
    public float pitch;
    public float yaw;
    public boolean sneaking;
    public boolean sprinting;
    public class_1799 mainHand = new class_1799(null);
    private final class_1796 cooldowns = new class_1796();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) { super(null, world); }

    public class_1799 method_6047() { return mainHand; }

    /**
     * This gives the main-hand stack for either hand, unlike the game.
     */
    public class_1799 method_5998(class_1268 hand) { return mainHand; }

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    public boolean method_5715() { return sneaking; }

    public boolean method_5624() { return sprinting; }

    public float method_36455() { return pitch; }

    /**
     * Eye height stays at 1.62 even when sneaking; the game lowers it.
     */
    public class_243 method_33571() { return new class_243(method_23317(), method_23318() + 1.62, method_23321()); }

    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_1796 method_7357() { return cooldowns; }

    public class_1656 method_31549() { return abilities; }

    @Override
    public void method_5773() {
        cooldowns.tick();
        super.method_5773();
    }
}
