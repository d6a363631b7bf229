// Stand-in for NeoForge's fluid ingredient with an amount.
package net.neoforged.neoforge.fluids.crafting;

public record SizedFluidIngredient(DataComponentFluidIngredient ingredient, int amount) {
}
