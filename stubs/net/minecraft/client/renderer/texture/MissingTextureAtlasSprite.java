// Stand-in for Minecraft's missing texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public interface MissingTextureAtlasSprite {
    static ResourceLocation getLocation() {
        return ResourceLocation.fromNamespaceAndPath("minecraft", "missingno");
    }
}
