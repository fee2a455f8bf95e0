// Stand-in for Bukkit's PlayerInventory: item stacks in numbered slots.
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];

    // Each stack goes into the first empty slot.
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int i = 0; i < slots.length; i++) {
                if (getItem(i) == null) {
                    slots[i] = item;
                    break;
                }
            }
        }
    }

    // A stack used up to amount 0 is gone.
    public ItemStack getItem(int index) {
        ItemStack item = slots[index];
        return item == null || item.getAmount() <= 0 ? null : item;
    }
}
