// Stand-in for Minecraft's baked quad: 8 ints a vertex, U and V at 4 and 5.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.*;

public record BakedQuad(int[] getVertices, int getTintIndex, TextureAtlasSprite getSprite) {
    public boolean isTinted() {
        return getTintIndex != -1;
    }
}
