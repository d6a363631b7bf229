/*
 * Holds the data component that stores a drink fluid's variant and registers it as
 * creategearsandtavern:kaleidoscope_drink_variant. The mod constructor calls register before it
 * registers any fluid. The component object exists from class load, so
 * KaleidoscopeDrinkFluid.variant reads this same instance.
 */
package com.bravorio.creategearsandtavern.registry;

import com.bravorio.creategearsandtavern.content.fluids.drink.KaleidoscopeDrinkVariant;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class CGTDataComponents {
    public static final DataComponentType<KaleidoscopeDrinkVariant> KALEIDOSCOPE_DRINK_VARIANT = new DataComponentType<>();

    private CGTDataComponents() {
    }

    public static void register() {
        Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
                ResourceLocation.fromNamespaceAndPath("creategearsandtavern", "kaleidoscope_drink_variant"),
                KALEIDOSCOPE_DRINK_VARIANT);
    }
}
