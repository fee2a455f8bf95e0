// Stand-in for Bukkit's PlayerInventory: item stacks in numbered slots.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];

    // Each stack goes into the first empty slot; those with no room are handed back.
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            // Unlike Bukkit, this never tops up a similar stack.
            int free = 0;
            while (free < slots.length && getItem(free) != null) {
                free++;
            }
            if (free < slots.length) {
                slots[free] = items[n];
            } else {
                left.put(n, items[n]);
            }
        }
        return left;
    }

    // A stack used up to amount 0 is gone.
    public ItemStack getItem(int index) {
        ItemStack item = slots[index];
        return item == null || item.getAmount() <= 0 ? null : item;
    }
}
