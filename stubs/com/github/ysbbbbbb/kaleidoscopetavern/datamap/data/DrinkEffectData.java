// Stand-in for Kaleidoscope Tavern's drink effect data.
package com.github.ysbbbbbb.kaleidoscopetavern.datamap.data;

import net.minecraft.resources.*;

public interface DrinkEffectData {
    record Entry(ResourceLocation effect, int duration) {
    }
}
