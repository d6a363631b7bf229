/*
 * Checks that Game.start throws when two drinks' fluid ids collide. The fluid for ale's flowing
 * form is flowing_ale, the same id as the second drink's source fluid. Both drinks are in
 * kaleidoscope_tavern, so qualifying by namespace cannot separate them, and the message names both
 * item ids.
 */
package com.bravorio.creategearsandtavern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.github.ysbbbbbb.kaleidoscopetavern.item.*;

import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.*;

class FluidIdClashTest {
    @Test
    void aClashThatQualificationCannotSettleThrowsNamingTheItems() {
        Item bottle = new Item();
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> Game.start(() -> {
            for (String path : new String[] {"ale", "flowing_ale"}) {
                Game.register("kaleidoscope_tavern:" + path, new DrinkBlockItem(bottle));
            }
        }));
        assertEquals("Conflicting drink fluid ids after namespace qualification: "
                + "[kaleidoscope_tavern:ale, kaleidoscope_tavern:flowing_ale]", error.getMessage());
    }
}
