/*
 * The fluid class for drinks: createSource and createFlowing both build it through the one private
 * constructor from the Properties given. variant reads which drink a fluid stack holds and at what
 * brew level. When no variant is stored, it falls back to the stack fluid's drink at level 0. The
 * nested fluid type keeps the drink's definition so that it can name the fluid after the drink
 * item.
 */
package com.bravorio.creategearsandtavern.content.fluids.drink;

import com.bravorio.creategearsandtavern.registry.CGTDataComponents;
import com.bravorio.creategearsandtavern.registry.CGTFluids;

import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;

public class KaleidoscopeDrinkFluid extends BaseFlowingFluid {
    private KaleidoscopeDrinkFluid(Properties properties) {
        super(properties);
    }

    public static KaleidoscopeDrinkFluid createSource(Properties properties) {
        return new KaleidoscopeDrinkFluid(properties);
    }

    public static KaleidoscopeDrinkFluid createFlowing(Properties properties) {
        return new KaleidoscopeDrinkFluid(properties);
    }

    public static KaleidoscopeDrinkVariant variant(FluidStack stack) {
        // A stack without a variant is the drink itself at brew level 0.
        KaleidoscopeDrinkVariant variant = stack.get(CGTDataComponents.KALEIDOSCOPE_DRINK_VARIANT);
        // Precondition for the fallback: the fluid needs a drink definition, because
        // definition(...) is used here with no null check.
        return variant != null ? variant
                : new KaleidoscopeDrinkVariant(CGTFluids.definition(stack.getFluid()).drinkId(), 0);
    }

    /**
     * One fluid type per drink, built with that drink's definition.
     */
    public static class KaleidoscopeDrinkFluidType extends FluidType {
        private final CGTDrinkDefinition definition;

        public KaleidoscopeDrinkFluidType(Properties properties, CGTDrinkDefinition definition) {
            super(properties);
            this.definition = definition;
        }

        @Override
        public String getDescriptionId() {
            // The fluid is named after its drink item.
            return this.definition.item().getDescriptionId();
        }
    }
}
