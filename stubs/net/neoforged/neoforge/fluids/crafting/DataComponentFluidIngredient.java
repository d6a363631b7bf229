// Stand-in for NeoForge's component-matching fluid ingredient.
package net.neoforged.neoforge.fluids.crafting;

import net.neoforged.neoforge.fluids.*;

public record DataComponentFluidIngredient(boolean strict, FluidStack stack) {
    /**
     * Only stores the flag and stack, unlike NeoForge's version, which builds an ingredient that
     * matches fluids by their components.
     */
    public static DataComponentFluidIngredient of(boolean strict, FluidStack stack) {
        return new DataComponentFluidIngredient(strict, stack);
    }
}
