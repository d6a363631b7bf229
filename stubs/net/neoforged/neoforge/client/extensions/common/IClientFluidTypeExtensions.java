// Stand-in for NeoForge's client fluid extensions.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;

import net.neoforged.neoforge.fluids.*;

public interface IClientFluidTypeExtensions {
    Map<FluidType, IClientFluidTypeExtensions> REGISTERED = new IdentityHashMap<>();

    static IClientFluidTypeExtensions of(FluidType type) {
        // Null for a type without extensions; NeoForge falls back to a default whose tint is
        // white.
        return REGISTERED.get(type);
    }

    int getTintColor(FluidStack stack);
}
