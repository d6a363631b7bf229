// Stand-in for Kaleidoscope Tavern's IHasContainer.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.world.item.*;

public interface IHasContainer {
    Item getContainerItem();
}
