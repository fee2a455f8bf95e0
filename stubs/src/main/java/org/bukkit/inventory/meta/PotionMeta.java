// Stand-in for Bukkit's PotionMeta: item meta with a potion colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class PotionMeta extends ItemMeta {

    private Color color;

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return super.toString() + "{color=" + color + "}";
    }
}
