package com.bravorio.creategearsandtavern.content.fluids.drink;

import com.github.ysbbbbbb.kaleidoscopetavern.item.BottleBlockItem;
import com.github.ysbbbbbb.kaleidoscopetavern.item.CocktailBlockItem;
import com.github.ysbbbbbb.kaleidoscopetavern.item.DrinkBlockItem;
import com.github.ysbbbbbb.kaleidoscopetavern.item.IHasContainer;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class CGTDrinkCatalog {
    public static final ResourceLocation SIGNATURE_COCKTAIL_ID =
            ResourceLocation.fromNamespaceAndPath("kaleidoscope_tavern", "signature_cocktail");
    private static final Map<ResourceLocation, CGTDrinkDefinition> DEFINITIONS = new LinkedHashMap<>();
    private static final Map<Item, CGTDrinkDefinition> BY_ITEM = new IdentityHashMap<>();

    private CGTDrinkCatalog() {
    }

    public static CGTDrinkDefinition discover(ResourceLocation itemId, Item item) {
        // Wines carry a brew level; cocktails have none. Anything else is not a drink.
        boolean qualityAware = item instanceof DrinkBlockItem;
        if (!qualityAware && !(item instanceof CocktailBlockItem)) {
            return null;
        }
        CGTDrinkDefinition definition = new CGTDrinkDefinition(itemId, item,
                ((IHasContainer) item).getContainerItem(), qualityAware);
        // Keyed by drink id, so a later definition with the same id replaces the earlier one.
        DEFINITIONS.put(definition.drinkId(), definition);
        return definition;
    }

    /**
     * Indexes the final definitions by item, so replaced definitions no longer answer.
     */
    public static void complete() {
        BY_ITEM.clear();
        DEFINITIONS.values().forEach(definition -> BY_ITEM.put(definition.item(), definition));
    }

    public static Collection<CGTDrinkDefinition> allDefinitions() {
        return Collections.unmodifiableCollection(DEFINITIONS.values());
    }

    public static CGTDrinkDefinition byItem(Item item) {
        // Returns null for any item that is no drink.
        return BY_ITEM.get(item);
    }

    public static int normalizedBrewLevel(ResourceLocation drinkId, int brewLevel) {
        return DEFINITIONS.get(drinkId).qualityAware() ? BottleBlockItem.clampBrewLevel(brewLevel) : 0;
    }
}
