// Stand-in for Kaleidoscope Tavern's bottle item.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.world.item.*;

public class BottleBlockItem extends Item implements IHasContainer {
    private final Item container;

    public BottleBlockItem(Item container) {
        this.container = container;
    }

    @Override
    public Item getContainerItem() {
        return container;
    }

    public static int clampBrewLevel(int brewLevel) {
        return Math.clamp(brewLevel, 0, 6);
    }
}
