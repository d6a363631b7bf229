// Stand-in for Kaleidoscope Tavern's drink with a brew level.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.world.item.*;

public class DrinkBlockItem extends BottleBlockItem {
    public DrinkBlockItem(Item container) {
        super(container);
    }
}
