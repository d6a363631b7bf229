/*
 * Builds one representative color from several pixel arrays: add() accumulates an alpha-weighted
 * channel sum, and representative() averages it and raises dim results. Each array contributes in
 * proportion to its opaque share, not its pixel count.
 */
package com.bravorio.creategearsandtavern.content.fluids.drink.client;

final class DrinkPalette {
    private static final int MIN_BRIGHTNESS = 128;
    private double red;
    private double green;
    private double blue;
    private double weight;

    void add(int[] pixels) {
        for (int pixel : pixels) {
            int alpha = pixel >>> 24;
            if (alpha == 0) {
                continue;
            }

            // Dividing by the array length makes a fully opaque array weigh 1 in total, whatever
            // its size.
            double amount = alpha / (255D * pixels.length);
            red += (pixel >> 16 & 0xFF) * amount;
            green += (pixel >> 8 & 0xFF) * amount;
            blue += (pixel & 0xFF) * amount;
            weight += amount;
        }
    }

    int representative(int fallback) {
        if (weight == 0D) {
            return fallback;
        }

        double r = red / weight;
        double g = green / weight;
        double b = blue / weight;
        double maximum = Math.max(r, Math.max(g, b));
        // An all-black average returns mid grey rather than black.
        if (maximum == 0D) {
            return 0x808080;
        }

        // Raises the brightest channel to at least 128 and leaves brighter colors unchanged.
        // Example: an average of (40, 20, 0) scales by 3.2 to (128, 64, 0). The result carries no
        // alpha.
        double brightness = Math.max(1D, MIN_BRIGHTNESS / maximum);
        return (int) Math.round(r * brightness) << 16
                | (int) Math.round(g * brightness) << 8
                | (int) Math.round(b * brightness);
    }
}
