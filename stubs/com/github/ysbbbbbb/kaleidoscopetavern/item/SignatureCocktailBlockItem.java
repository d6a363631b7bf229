// Stand-in for Kaleidoscope Tavern's signature cocktail.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import java.util.*;

import com.github.ysbbbbbb.kaleidoscopetavern.datamap.data.*;
import com.github.ysbbbbbb.kaleidoscopetavern.init.*;
import net.minecraft.world.item.*;

public class SignatureCocktailBlockItem extends CocktailBlockItem {
    public SignatureCocktailBlockItem(Item container) {
        super(container);
    }

    public static List<DrinkEffectData.Entry> getEffects(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.SIGNATURE_COCKTAIL_EFFECTS.get(), List.of());
    }

    public static int getColor(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.SIGNATURE_COCKTAIL_COLOR.get(), 0x5555FF);
    }

    public static void setColor(ItemStack stack, int color) {
        stack.set(ModDataComponents.SIGNATURE_COCKTAIL_COLOR.get(), color);
    }
}
