package telreza;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

public class GrimoireSettings {

    public static class Settings {

        public int mode = 0;          // 0 = Line, 1 = Prison
        public int range = 20; // Default range (5-40)
        public int spikes = 8;  // Default number of spikes (1-16)
        public float damage = 6.0F;   // Default damage (1.0-20.0)
        public int selectedParam = 0; // 0=range, 1=spikes, 2=damage
    }

    private static final ConcurrentHashMap<UUID, Settings> MAP = new ConcurrentHashMap<>();

    /**
     * Settings live only in memory, keyed by player UUID, so they carry over across respawns but
     * not across a server restart.
     */
    public static Settings of(class_1657 p) {
        // Avoid creating a new Settings if one already exists for the player.
        return MAP.computeIfAbsent(p.method_5667(), id -> new Settings());
    }
}
