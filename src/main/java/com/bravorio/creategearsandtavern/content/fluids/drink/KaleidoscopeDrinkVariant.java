/*
 * A drink fluid's identity: which drink, and at what brew level.
 */
package com.bravorio.creategearsandtavern.content.fluids.drink;

import net.minecraft.resources.ResourceLocation;

public record KaleidoscopeDrinkVariant(ResourceLocation drinkId, int brewLevel) {
}
