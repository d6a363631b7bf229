// Stand-in for NeoForge's component-matching item ingredient.
package net.neoforged.neoforge.common.crafting;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public interface DataComponentIngredient {
    /**
     * Only stores the flag and stack, unlike NeoForge's version, which builds an ingredient that
     * matches stacks by their components.
     */
    static Ingredient of(boolean strict, ItemStack stack) {
        return new Ingredient(strict, stack);
    }
}
