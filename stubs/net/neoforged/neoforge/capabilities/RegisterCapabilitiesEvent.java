// Stand-in for NeoForge's capability registration event.
package net.neoforged.neoforge.capabilities;

import java.util.function.*;

import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    public <T, C> void registerItem(Capabilities.ItemCapability<T, C> capability, BiFunction<ItemStack, C, ? extends T> provider, Item... items) {
        for (Item item : items) {
            // A later provider replaces an earlier one for the same item, where NeoForge keeps
            // both.
            capability.put(item, provider);
        }
    }
}
