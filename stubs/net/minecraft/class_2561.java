// Stand-in for Minecraft's Text (class_2561), not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String literal;
    private final String key;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String literal) { return new class_2561(literal, null); }

    public static class_2561 method_43471(String key) { return new class_2561(null, key); }

    /**
     * This returns this text unchanged and ignores the formatting the game would apply.
     */
    public class_2561 method_27692(class_124 formatting) { return this; }

    public class_2561 method_27695(class_124... formattings) { return this; }

    public String getString() { return literal != null ? literal : LANG.getOrDefault(key, key); }
}
