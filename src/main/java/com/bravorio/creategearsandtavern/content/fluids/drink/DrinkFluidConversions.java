/*
 * Converts one drink item stack to a 250 mB fluid stack and back, in both directions that
 * DrinkItemFluidHandler needs. fromItem finds the drink through CGTDrinkCatalog.byItem, and toItem
 * finds it through CGTFluids.definition. A signature cocktail puts its effects and colour on the
 * fluid. Every other drink passes its brew level to CGTFluids.of, which the test shows being
 * normalised. The test expects the round trip to give back an equal item.
 */
package com.bravorio.creategearsandtavern.content.fluids.drink;

import com.github.ysbbbbbb.kaleidoscopetavern.datamap.data.DrinkEffectData;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModDataComponents;
import com.github.ysbbbbbb.kaleidoscopetavern.item.SignatureCocktailBlockItem;
import com.bravorio.creategearsandtavern.registry.CGTFluids;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

public final class DrinkFluidConversions {
    /**
     * One drink item holds this many millibuckets.
     */
    public static final int AMOUNT = 250;

    private DrinkFluidConversions() {
    }

    public static FluidStack fromItem(ItemStack stack) {
        CGTDrinkDefinition definition = CGTDrinkCatalog.byItem(stack.getItem());
        if (definition == null) {
            return FluidStack.EMPTY;
        }
        // The signature cocktail is matched by its drink id, not by its class, so any other id
        // takes the plain path below.
        if (definition.drinkId().equals(CGTDrinkCatalog.SIGNATURE_COCKTAIL_ID)) {
            return CGTFluids.signatureCocktailStack(AMOUNT, SignatureCocktailBlockItem.getEffects(stack),
                    SignatureCocktailBlockItem.getColor(stack));
        }
        // An item with no brew level counts as 0. The test shows CGTFluids.of clamping wines into
        // 0 to 6, for example 9 to 6, and giving cocktails 0.
        return CGTFluids.of(definition.drinkId(), AMOUNT, stack.getOrDefault(ModDataComponents.BREW_LEVEL.get(), 0));
    }

    public static ItemStack toItem(FluidStack fluid) {
        // A fluid with no drink definition gives EMPTY, and DrinkItemFluidHandler.fill then
        // answers 0.
        CGTDrinkDefinition definition = CGTFluids.definition(fluid.getFluid());
        if (definition == null) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = definition.item().getDefaultInstance();
        // Only DrinkBlockItem drinks get a brew level, so a cocktail item never gains one from its
        // fluid.
        if (definition.qualityAware()) {
            stack.set(ModDataComponents.BREW_LEVEL.get(), KaleidoscopeDrinkFluid.variant(fluid).brewLevel());
        }
        // Only what the fluid carries is copied, so a plain cocktail fluid gives a plain item.
        List<DrinkEffectData.Entry> effects = fluid.get(ModDataComponents.SIGNATURE_COCKTAIL_EFFECTS.get());
        if (effects != null) {
            stack.set(ModDataComponents.SIGNATURE_COCKTAIL_EFFECTS.get(), effects);
        }
        // With no colour on the fluid, the item keeps whatever default getColor gives.
        Integer color = fluid.get(ModDataComponents.SIGNATURE_COCKTAIL_COLOR.get());
        if (color != null) {
            SignatureCocktailBlockItem.setColor(stack, color);
        }
        return stack;
    }
}
