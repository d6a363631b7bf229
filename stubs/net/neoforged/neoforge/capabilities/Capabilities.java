// Stand-in for NeoForge's item capabilities.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.fluids.capability.*;

public interface Capabilities {
    interface FluidHandler {
        ItemCapability<IFluidHandlerItem, Void> ITEM = new ItemCapability<>();
    }

    final class ItemCapability<T, C> extends IdentityHashMap<Item, BiFunction<ItemStack, C, ? extends T>> {
        public T getCapability(ItemStack stack, C context) {
            // One provider per item here; NeoForge keeps every registered provider and returns the
            // first non-null result.
            BiFunction<ItemStack, C, ? extends T> provider = get(stack.getItem());
            return provider == null ? null : provider.apply(stack, context);
        }
    }
}
