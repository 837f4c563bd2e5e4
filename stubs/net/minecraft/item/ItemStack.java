// Stand-in for the Minecraft client class net.minecraft.item.ItemStack: an item known by its display name.
package net.minecraft.item;

import net.minecraft.util.text.ITextComponent;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("Air");

    private final String displayName;

    public ItemStack(String displayName) {
        this.displayName = displayName;
    }

    public ITextComponent getDisplayName() {
        return () -> displayName;
    }
}
