// Stand-in for Minecraft's item ingredient.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;

public record Ingredient(boolean strict, ItemStack stack) {
}
