// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;

public class Item {
    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public String getDescriptionId() {
        // Keeps any '/' in the path, which Minecraft turns into '.'.
        return "item." + String.valueOf(BuiltInRegistries.ITEM.getKey(this)).replace(':', '.');
    }
}
