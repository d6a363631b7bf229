// Stand-in for Kaleidoscope Tavern's data components.
package com.github.ysbbbbbb.kaleidoscopetavern.init;

import java.util.*;
import java.util.function.*;

import com.github.ysbbbbbb.kaleidoscopetavern.datamap.data.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface ModDataComponents {
    Supplier<DataComponentType<Integer>> BREW_LEVEL = register("brew_level", new DataComponentType<>());
    Supplier<DataComponentType<List<DrinkEffectData.Entry>>> SIGNATURE_COCKTAIL_EFFECTS = register("signature_cocktail_effects", new DataComponentType<>());
    Supplier<DataComponentType<Integer>> SIGNATURE_COCKTAIL_COLOR = register("signature_cocktail_color", new DataComponentType<>());

    private static <T> Supplier<T> register(String name, T type) {
        Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.fromNamespaceAndPath("kaleidoscope_tavern", name), (DataComponentType<?>) type);
        return () -> type;
    }
}
