/*
 * Checks DrinkPalette's representative colour from ARGB pixels. A transparent pixel is ignored,
 * and a dark mean of (40, 20, 10) becomes (128, 64, 32). A bright colour is kept, black gives grey
 * 0x808080, and no pixels at all give the fallback.
 */
package com.bravorio.creategearsandtavern.content.fluids.drink.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.*;

class DrinkPaletteTest {
    static int representative(int fallback, int... pixels) {
        DrinkPalette palette = new DrinkPalette();
        palette.add(pixels);
        return palette.representative(fallback);
    }

    @Test
    void paletteIgnoresTransparencyRaisesOnlyDarkMeansAndFallsBack() {
        assertEquals(0x804020, representative(0, 0x00FFFFFF, 0xFF28140A));
        assertEquals(0xC86432, representative(0, 0xFFC86432));
        assertEquals(0x808080, representative(0, 0xFF000000));
        assertEquals(0x123456, representative(0x123456));
    }
}
