// Stand-in for Minecraft's baked model.
package net.minecraft.client.resources.model;

import java.util.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.model.data.*;

public interface BakedModel {
    List<BakedQuad> getQuads(Object state, Direction side, RandomSource random, ModelData data, RenderType renderType);

    default boolean isCustomRenderer() {
        return false;
    }

    default List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) {
        return List.of(this);
    }

    /**
     * Always gives cutout, where NeoForge picks a fallback render type from the stack.
     */
    default List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) {
        return List.of(RenderType.cutout());
    }
}
