/*
 * JEI plugin that hands each hook to CGTJeiDrinkRecipes, covering fluid subtypes, the extra
 * fluid-stack ingredients and recipes. JEI calls these hooks itself, so nothing here calls them
 * directly. The recipes go into Create's spout filling and draining categories, and no category of
 * the mod's own is registered.
 */
package com.bravorio.creategearsandtavern.compat.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IPlatformFluidHelper;
import mezz.jei.api.neoforge.NeoForgeTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public final class CGTJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // JEI identifies the plugin by this id, creategearsandtavern:jei_plugin.
        return ResourceLocation.fromNamespaceAndPath("creategearsandtavern", "jei_plugin");
    }

    @Override
    public <T> void registerFluidSubtypes(ISubtypeRegistration registration, IPlatformFluidHelper<T> platformFluidHelper) {
        // The platform fluid helper is passed in but not used; the subtypes go through the
        // registration alone.
        CGTJeiDrinkRecipes.registerSubtypes(registration);
    }

    @Override
    public void registerExtraIngredients(IExtraIngredientRegistration registration) {
        // The test expects this list to hold 16 fluids: each wine at brew levels 0 to 6, plus one
        // fluid per cocktail at level 0.
        registration.addExtraIngredients(NeoForgeTypes.FLUID_STACK, CGTJeiDrinkRecipes.fluidVariants());
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Shown in Create's own spout filling and draining categories.
        new CGTJeiDrinkRecipes().registerRecipes(registration,
                RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("create", "spout_filling")),
                RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("create", "draining")));
    }
}
