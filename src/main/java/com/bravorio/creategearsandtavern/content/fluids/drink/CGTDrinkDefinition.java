package com.bravorio.creategearsandtavern.content.fluids.drink;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record CGTDrinkDefinition(ResourceLocation itemId, Item item, Item containerItem, boolean qualityAware) {
    /**
     * A drink is named by its item, so the drink id is the item id.
     */
    public ResourceLocation drinkId() {
        return this.itemId;
    }
}
