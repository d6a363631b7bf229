// Stand-in for NeoForge's own registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.neoforged.neoforge.fluids.*;

public interface NeoForgeRegistries {
    Registry<FluidType> FLUID_TYPES = new Registry<>();
}
