// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.neoforged.neoforge.capabilities.Capabilities.ItemCapability;

public record ItemStack(Item getItem, Map<DataComponentType<?>, Object> components) implements DataComponentHolder {
    public static final ItemStack EMPTY = new ItemStack(null);

    public ItemStack(Item item) {
        this(item, new LinkedHashMap<>());
    }

    public boolean isEmpty() {
        // Only a null item counts as empty here; Minecraft's stack is also empty for air or a
        // count of zero or less.
        return getItem == null;
    }

    public ItemStack copy() {
        return new ItemStack(getItem, new LinkedHashMap<>(components));
    }

    public <T> T getCapability(ItemCapability<T, Void> capability) {
        return capability.getCapability(this, null);
    }

    @Override
    public String toString() {
        return BuiltInRegistries.ITEM.getKey(getItem) + components.toString();
    }
}
