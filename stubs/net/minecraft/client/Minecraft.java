// Stand-in for Minecraft's client: models and tints the game side hands in.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.*;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * The missing model here has no quads, while Minecraft's missing model draws the
     * missing-texture cube.
     */
    private static final BakedModel MISSING = (state, side, random, data, renderType) -> List.of();
    public Object level;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ItemColors itemColors = new ItemColors();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public Minecraft getModelManager() {
        return this;
    }

    public BakedModel getMissingModel() {
        return MISSING;
    }

    public static final class ItemRenderer extends HashMap<Item, BakedModel> {
        /**
         * Ignores level, entity and seed and applies no item overrides, unlike Minecraft's
         * renderer, which resolves the model's overrides for the stack.
         */
        public BakedModel getModel(ItemStack stack, Object level, Object entity, int seed) {
            return getOrDefault(stack.getItem(), MISSING);
        }
    }

    public static final class ItemColors extends HashMap<Item, ToIntBiFunction<ItemStack, Integer>> {
        public int getColor(ItemStack stack, int tintIndex) {
            ToIntBiFunction<ItemStack, Integer> color = get(stack.getItem());
            return color == null ? -1 : color.applyAsInt(stack, tintIndex);
        }
    }
}
