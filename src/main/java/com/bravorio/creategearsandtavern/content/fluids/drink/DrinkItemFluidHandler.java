package com.bravorio.creategearsandtavern.content.fluids.drink;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

/**
 * Works on one stack: a drink drains whole into its container, and an empty container fills
 * whole into a drink.
 */
public final class DrinkItemFluidHandler implements IFluidHandlerItem {
    private ItemStack container;

    public DrinkItemFluidHandler(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() {
        return this.container;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        ItemStack filled = DrinkFluidConversions.toItem(resource);
        // Only a full serving, into the container this drink is served in, fills anything.
        if (filled.isEmpty() || resource.getAmount() < DrinkFluidConversions.AMOUNT
                || CGTDrinkCatalog.byItem(filled.getItem()).containerItem() != this.container.getItem()) {
            return 0;
        }
        if (action.execute()) {
            this.container = filled;
        }
        return DrinkFluidConversions.AMOUNT;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack contents = DrinkFluidConversions.fromItem(this.container);
        // A drink drains whole or not at all.
        if (contents.isEmpty() || maxDrain < contents.getAmount()) {
            return FluidStack.EMPTY;
        }
        if (action.execute()) {
            this.container = CGTDrinkCatalog.byItem(this.container.getItem()).containerItem().getDefaultInstance();
        }
        return contents;
    }
}
