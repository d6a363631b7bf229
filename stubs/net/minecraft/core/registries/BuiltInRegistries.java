// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.*;

public interface BuiltInRegistries {
    /**
     * getKey gives null for an unregistered item here, while Minecraft's defaulted item registry
     * gives minecraft:air.
     */
    Registry<Item> ITEM = new Registry<>();
    Registry<Fluid> FLUID = new Registry<>();
    Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>();
}
