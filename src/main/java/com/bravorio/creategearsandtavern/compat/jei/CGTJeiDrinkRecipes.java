/*
 * Exposes the tavern's drink fluids to JEI by giving each brew level its own fluid subtype,
 * listing every fluid variant, and building display-only Create filling and emptying recipes. All
 * three draw on samples, which walks the drink catalog and sets a brew level on quality-aware
 * items. Item-to-fluid conversion goes through DrinkFluidConversions throughout. registerRecipes
 * is an instance method, while the other entry points are static.
 */
package com.bravorio.creategearsandtavern.compat.jei;

import com.github.ysbbbbbb.kaleidoscopetavern.init.ModDataComponents;
import com.simibubi.create.content.fluids.transfer.EmptyingRecipe;
import com.simibubi.create.content.fluids.transfer.FillingRecipe;
import com.simibubi.create.content.processing.recipe.StandardProcessingRecipe;
import com.bravorio.creategearsandtavern.content.fluids.drink.CGTDrinkCatalog;
import com.bravorio.creategearsandtavern.content.fluids.drink.CGTDrinkDefinition;
import com.bravorio.creategearsandtavern.content.fluids.drink.DrinkFluidConversions;
import com.bravorio.creategearsandtavern.content.fluids.drink.KaleidoscopeDrinkFluid;
import com.bravorio.creategearsandtavern.registry.CGTFluids;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.subtypes.ISubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.neoforge.NeoForgeTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.common.crafting.DataComponentIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.DataComponentFluidIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public final class CGTJeiDrinkRecipes {
	public static void registerSubtypes(ISubtypeRegistration registration) {
		ISubtypeInterpreter<FluidStack> interpreter = new ISubtypeInterpreter<>() {
			@Override
			public Object getSubtypeData(FluidStack ingredient, UidContext context) {
				// The subtype key comes from a round trip from fluid to item and back to fluid, so
				// the key is whatever component patch the conversion produces; when the round trip
				// yields an empty stack, the fluid's own patch is used instead.
				FluidStack normalized = DrinkFluidConversions.fromItem(
					DrinkFluidConversions.toItem(ingredient));
				return normalized.isEmpty() ? ingredient.getComponentsPatch() : normalized.getComponentsPatch();
			}

			@Override
			public String getLegacyStringSubtypeInfo(FluidStack ingredient, UidContext context) {
				// Builds the legacy string from the same data as getSubtypeData, so the two
				// subtype keys cannot disagree.
				return getSubtypeData(ingredient, context).toString();
			}
		};
		for (CGTDrinkDefinition definition : CGTDrinkCatalog.allDefinitions()) {
			// Every drink gets this interpreter, on both the source and flowing fluid, so each
			// brew level of a wine is its own subtype.
			CGTFluids.DrinkFluids fluids = CGTFluids.getEntry(definition.drinkId());
			registration.registerSubtypeInterpreter(NeoForgeTypes.FLUID_STACK, fluids.source(), interpreter);
			registration.registerSubtypeInterpreter(NeoForgeTypes.FLUID_STACK, fluids.flowing(), interpreter);
		}
	}

	public static List<FluidStack> fluidVariants() {
		// Starting at quality 0 gives a quality-aware drink seven variants, brew levels 0 through
		// 6, and any other drink one variant.
		return samples(0).stream()
			.map(DrinkFluidConversions::fromItem)
			.toList();
	}

	public void registerRecipes(
		IRecipeRegistration registration,
		RecipeType<RecipeHolder<FillingRecipe>> fillingType,
		RecipeType<RecipeHolder<EmptyingRecipe>> emptyingType
	) {
		List<RecipeHolder<FillingRecipe>> filling = new ArrayList<>();
		List<RecipeHolder<EmptyingRecipe>> emptying = new ArrayList<>();
		// Starting at quality 1 means a quality-aware drink gets no recipes for brew level 0,
		// while a drink without quality still gets its single level-0 sample.
		for (ItemStack sample : samples(1)) {
			CGTDrinkDefinition definition = CGTDrinkCatalog.byItem(sample.getItem());
			FluidStack fluid = DrinkFluidConversions.fromItem(sample);
			ItemStack container = definition.containerItem().getDefaultInstance();
			// The id path for an item id a:b at brew level 3 is "jei/a/b/3", and the suffixes
			// below keep the filling and emptying ids distinct for each item and brew level.
			String path = "jei/"
				+ definition.itemId().getNamespace() + "/"
				+ definition.itemId().getPath() + "/"
				+ KaleidoscopeDrinkFluid.variant(fluid).brewLevel();
			ResourceLocation fillingId = ResourceLocation.fromNamespaceAndPath("creategearsandtavern",
				path + "/filling");
			ResourceLocation emptyingId = ResourceLocation.fromNamespaceAndPath("creategearsandtavern",
				path + "/emptying");
			// Filling takes the empty container plus exactly fluid.getAmount() of the matching
			// fluid, matched strictly on components, and yields the sample drink.
			FillingRecipe fill = new StandardProcessingRecipe.Builder<FillingRecipe>(
				FillingRecipe::new,
				fillingId)
				.withItemIngredients(DataComponentIngredient.of(true, container))
				.withFluidIngredients(new SizedFluidIngredient(
					DataComponentFluidIngredient.of(true, fluid),
					fluid.getAmount()))
				.withSingleItemOutput(sample)
				.build();
			// Emptying is the mirror image: the exact sample in, its fluid and the bare container
			// out.
			EmptyingRecipe empty = new StandardProcessingRecipe.Builder<EmptyingRecipe>(
				EmptyingRecipe::new,
				emptyingId)
				.withItemIngredients(DataComponentIngredient.of(true, sample))
				.withFluidOutputs(fluid)
				.withSingleItemOutput(container)
				.build();
			filling.add(new RecipeHolder<>(fillingId, fill));
			emptying.add(new RecipeHolder<>(emptyingId, empty));
		}
		// These recipes go only to JEI's display and are added as one batch per type after every
		// sample is built.
		registration.addRecipes(fillingType, filling);
		registration.addRecipes(emptyingType, emptying);
	}

	// Quality-aware drinks get one sample per brew level from firstQuality up to 6; others get a single sample.
	private static List<ItemStack> samples(int firstQuality) {
		List<ItemStack> samples = new ArrayList<>();
		for (CGTDrinkDefinition definition : CGTDrinkCatalog.allDefinitions()) {
			int highest = definition.qualityAware() ? 6 : 0;
			for (int quality = definition.qualityAware() ? firstQuality : 0; quality <= highest; quality++) {
				ItemStack sample = definition.item().getDefaultInstance();
				if (definition.qualityAware()) {
					// Only quality-aware items are stamped with BREW_LEVEL; other drinks keep the
					// item's default components.
					sample.set(ModDataComponents.BREW_LEVEL.get(), quality);
				}
				samples.add(sample);
			}
		}
		return samples;
	}
}
