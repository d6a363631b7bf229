// Stand-in for Kaleidoscope Tavern's cocktail in a glass.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.world.item.*;

public class CocktailBlockItem extends BottleBlockItem {
    public CocktailBlockItem(Item container) {
        super(container);
    }
}
