// Stand-in for Minecraft's ItemStack (class_1799), not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public class class_1799 {
    private final class_1792 item;

    public class_1799(class_1792 item) { this.item = item; }

    public class_1792 getItem() { return item; }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    /** The tooltip as the game builds it: the name, the item's own lines, then the tooltip callbacks. */
    public List<class_2561> getTooltip(class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(item.getName());
        item.method_67187(this, null, null, lines::add, type);
        ItemTooltipCallback.EVENT.listeners().forEach(callback -> callback.getTooltip(this, null, type, lines));
        return lines;
    }
}
