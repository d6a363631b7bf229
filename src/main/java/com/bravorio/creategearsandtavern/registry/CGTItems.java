/*
 * Gives every catalogued drink item and its container item an item fluid-handler capability backed
 * by DrinkItemFluidHandler.
 */
package com.bravorio.creategearsandtavern.registry;

import com.bravorio.creategearsandtavern.content.fluids.drink.CGTDrinkCatalog;
import com.bravorio.creategearsandtavern.content.fluids.drink.CGTDrinkDefinition;
import com.bravorio.creategearsandtavern.content.fluids.drink.DrinkItemFluidHandler;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public final class CGTItems {
    private CGTItems() {
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // A linked set registers each item once even when several drinks share a container item,
        // and it keeps catalog order.
        Set<Item> items = new LinkedHashSet<>();
        for (CGTDrinkDefinition definition : CGTDrinkCatalog.allDefinitions()) {
            items.add(definition.item());
            items.add(definition.containerItem());
        }
        // Each stack gets its own new handler, and the context argument is ignored.
        event.registerItem(Capabilities.FluidHandler.ITEM, (stack, context) -> new DrinkItemFluidHandler(stack),
                items.toArray(Item[]::new));
    }
}
