// Stand-in for Minecraft's NbtCompound (class_2487), not the real game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10569(String key, int value) { entries.put(key, value); }

    public void method_10582(String key, String value) { entries.put(key, value); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public Optional<Integer> method_10550(String key) {
        // Only stored ints count here; the game's compound also converts other number types.
        return entries.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
    }

    @Override
    public String toString() {
        return entries.entrySet().stream()
                .map(e -> e.getKey() + ":" + (e.getValue() instanceof String s ? "\"" + s + "\"" : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
