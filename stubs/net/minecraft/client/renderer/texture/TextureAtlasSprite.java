// Stand-in for Minecraft's atlas sprite, its frames in a grid on one image.
package net.minecraft.client.renderer.texture;

import java.util.stream.*;

public record TextureAtlasSprite(SpriteContents contents, float getU0, float getV0, float getU1, float getV1) {
    public int getPixelRGBA(int frame, int x, int y) {
        int columns = contents.getOriginalImage.getWidth / contents.width;
        return contents.getOriginalImage.getPixelRGBA(x + frame % columns * contents.width, y + frame / columns * contents.height);
    }

    public record SpriteContents(Object name, int width, int height, NativeImage getOriginalImage) {
        public IntStream getUniqueFrames() {
            return IntStream.range(0, getOriginalImage.getWidth / width * (getOriginalImage.getHeight / height));
        }
    }

    // Pixels as ABGR ints, as Minecraft's images hold them.
    public record NativeImage(int getWidth, int getHeight, int[] pixels) {
        public int getPixelRGBA(int x, int y) {
            return pixels[y * getWidth + x];
        }
    }
}
