/*
 * Gives every catalog drink fluid a tint taken from the look of its matching drink item, drawn
 * with Create's potion textures. After model baking, each catalog drink queues a sample stack. A
 * client tick handler then drains that queue a few entries at a time: it averages the visible
 * texture pixels of the item's baked quads through DrinkPalette and caches the result. color()
 * reads the cache, falls back to a default for misses and queues them, so a new drink shows its
 * real color a few ticks later. Brew level is left out of the cache key and applied afterwards as
 * brightness.
 */
package com.bravorio.creategearsandtavern.content.fluids.drink.client;

import com.github.ysbbbbbb.kaleidoscopetavern.init.ModDataComponents;
import com.github.ysbbbbbb.kaleidoscopetavern.item.SignatureCocktailBlockItem;
import com.bravorio.creategearsandtavern.CreateGearsandTavern;
import com.bravorio.creategearsandtavern.content.fluids.drink.CGTDrinkCatalog;
import com.bravorio.creategearsandtavern.content.fluids.drink.CGTDrinkDefinition;
import com.bravorio.creategearsandtavern.content.fluids.drink.DrinkFluidConversions;
import com.bravorio.creategearsandtavern.content.fluids.drink.KaleidoscopeDrinkFluid;
import com.bravorio.creategearsandtavern.registry.CGTFluids;

import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.fluids.FluidStack;

@EventBusSubscriber(modid = "creategearsandtavern", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class DrinkColors {
    /**
     * RGB only, with no alpha byte; color() ORs in full alpha, which is why its early returns use
     * the same value with 0xFF on top.
     */
    private static final int DEFAULT_COLOR = 0xB8A080;
    private static final int CACHE_LIMIT = 1024;
    private static final ResourceLocation STILL = ResourceLocation.fromNamespaceAndPath("create", "fluid/potion_still");
    private static final ResourceLocation FLOWING = ResourceLocation.fromNamespaceAndPath("create", "fluid/potion_flow");
    /**
     * Access order is true, so every get() in color() moves the entry to the end, and the eviction
     * loop in Updates.tick removes the least recently used colors first.
     */
    private static final Map<ColorKey, Integer> COLORS = new LinkedHashMap<>(128, 0.75F, true);
    /**
     * Insertion order makes tick handle the oldest requests first; equal ColorKeys collapse into
     * one entry, so a drink is extracted at most once per queueing.
     */
    private static final Map<ColorKey, ItemStack> PENDING = new LinkedHashMap<>();
    /**
     * Stays false until the first BakingCompleted event: extract needs baked models, so before
     * that color() queues nothing and tick does nothing.
     */
    private static boolean ready;

    private DrinkColors() {
    }

    @SubscribeEvent
    public static void registerExtensions(RegisterClientExtensionsEvent event) {
        // One shared extension serves every drink type, because the tint depends only on the
        // FluidStack passed in.
        IClientFluidTypeExtensions extension = new IClientFluidTypeExtensions() {
            public ResourceLocation getStillTexture() {
                return STILL;
            }

            public ResourceLocation getFlowingTexture() {
                return FLOWING;
            }

            public int getTintColor(FluidStack stack) {
                return color(stack);
            }
        };
        for (CGTDrinkDefinition definition : CGTDrinkCatalog.allDefinitions()) {
            event.registerFluidType(extension, CGTFluids.getEntry(definition.drinkId()).type());
        }
    }

    @SubscribeEvent
    public static void modelsReady(ModelEvent.BakingCompleted event) {
        // New models can change textures, so all cached colors are dropped and every catalog drink
        // is queued again for extraction.
        COLORS.clear();
        PENDING.clear();
        ready = true;
        for (CGTDrinkDefinition definition : CGTDrinkCatalog.allDefinitions()) {
            ItemStack sample = definition.item().getDefaultInstance();
            // Removing the brew level makes all levels of a drink share one key; color() applies
            // the level as brightness instead.
            sample.remove(ModDataComponents.BREW_LEVEL.get());
            PENDING.put(key(definition, sample), sample);
        }
    }

    /**
     * Brightness example: cached base 0xB8A080 at brew level 3 on a quality-aware drink gives 0.78
     * + 3 * 0.05 = 0.93, so red 184 becomes 171. Levels of 7 and above give 1.13, and the result
     * of each channel is capped at 255.
     */
    private static int color(FluidStack fluid) {
        CGTDrinkDefinition definition = CGTFluids.definition(fluid.getFluid());
        if (definition == null) {
            return 0xFFB8A080;
        }
        ItemStack sample = DrinkFluidConversions.toItem(fluid);
        if (sample.isEmpty()) {
            return 0xFFB8A080;
        }
        sample.remove(ModDataComponents.BREW_LEVEL.get());
        ColorKey key = key(definition, sample);
        Integer cached = COLORS.get(key);
        // Only misses are queued, and the size check keeps the queue bounded. putIfAbsent keeps
        // the first sample stored for a key.
        if (cached == null && ready && PENDING.size() < CACHE_LIMIT) {
            PENDING.putIfAbsent(key, sample);
        }

        int base = cached == null ? DEFAULT_COLOR : cached;
        int level = KaleidoscopeDrinkFluid.variant(fluid).brewLevel();
        float brightness = definition.qualityAware() && level > 0 ? 0.78F + Math.min(level, 7) * 0.05F : 1F;
        int red = Math.min(255, Math.round(((base >> 16) & 255) * brightness));
        int green = Math.min(255, Math.round(((base >> 8) & 255) * brightness));
        int blue = Math.min(255, Math.round((base & 255) * brightness));
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    /**
     * The key is the item id plus the stack's component patch with the brew level already removed,
     * so stacks that differ in any other component get separate colors.
     */
    private static ColorKey key(CGTDrinkDefinition definition, ItemStack sample) {
        return new ColorKey(definition.itemId(), sample.getComponentsPatch());
    }

    /**
     * Custom-rendered and missing models return the default, because their quads do not show how
     * the item looks.
     */
    private static int extract(ItemStack sample) {
        Minecraft minecraft = Minecraft.getInstance();
        BakedModel model = minecraft.getItemRenderer().getModel(sample, minecraft.level, null, 0);
        if (model.isCustomRenderer() || model == minecraft.getModelManager().getMissingModel()) {
            return DEFAULT_COLOR;
        }

        Map<Material, BitSet> regions = new LinkedHashMap<>();
        ItemStack tintProbe = null;
        if (sample.getItem() instanceof SignatureCocktailBlockItem) {
            // A copy with the inverted color reveals which tint layers depend on the drink color
            tintProbe = sample.copy();
            SignatureCocktailBlockItem.setColor(tintProbe, SignatureCocktailBlockItem.getColor(sample) ^ 0xFFFFFF);
        }
        // Both unculled quads (null side) and every face are gathered for each pass and render
        // type. A fixed seed of 0 makes the sampling repeatable.
        for (BakedModel pass : model.getRenderPasses(sample, false)) {
            for (RenderType renderType : pass.getRenderTypes(sample, false)) {
                collect(pass.getQuads(null, null, RandomSource.create(0), ModelData.EMPTY, renderType), sample, tintProbe, regions);
                for (Direction direction : Direction.values()) {
                    collect(pass.getQuads(null, direction, RandomSource.create(0), ModelData.EMPTY, renderType), sample, tintProbe, regions);
                }
            }
        }

        DrinkPalette palette = new DrinkPalette();
        // When the inverted-color probe shows that some layers follow the drink color, only those
        // layers are averaged, so fixed parts such as glass do not dilute the result.
        boolean hasDrinkTint = tintProbe != null && regions.keySet().stream().anyMatch(Material::tinted);
        for (Map.Entry<Material, BitSet> entry : regions.entrySet()) {
            Material material = entry.getKey();
            if (hasDrinkTint && !material.tinted()) {
                continue;
            }

            TextureAtlasSprite sprite = material.sprite();
            int width = sprite.contents().width();
            int height = sprite.contents().height();
            // The original image holds frames in a grid of columns by rows; the lowest unique
            // frame index, or 0 if there is none, is clamped to a valid frame.
            int columns = sprite.contents().getOriginalImage().getWidth() / width;
            int rows = sprite.contents().getOriginalImage().getHeight() / height;
            int frame = Math.clamp(sprite.contents().getUniqueFrames().min().orElse(0), 0, columns * rows - 1);
            // The same capped grid as collect(), with bit index y * sampleWidth + x. For a
            // 128-pixel sprite, sampleWidth is 64, so grid column 10 reads sprite column 20.
            int sampleWidth = Math.min(width, 64);
            int sampleHeight = Math.min(height, 64);
            int[] samples = new int[sampleWidth * sampleHeight];
            BitSet pixels = entry.getValue();
            for (int index = pixels.nextSetBit(0); index >= 0; index = pixels.nextSetBit(index + 1)) {
                int x = index % sampleWidth;
                int y = index / sampleWidth;
                // Sprite pixels are stored as ABGR
                int pixel = sprite.getPixelRGBA(frame, x * width / sampleWidth, y * height / sampleHeight);
                int alpha = pixel >>> 24;
                if (alpha != 0) {
                    // Each channel is multiplied by the quad tint, reading red from the low byte
                    // because of ABGR. Untinted quads carry -1, whose 0xFF channels leave the
                    // pixel unchanged.
                    int red = (pixel & 0xFF) * (material.tint() >> 16 & 0xFF) / 255;
                    int green = (pixel >> 8 & 0xFF) * (material.tint() >> 8 & 0xFF) / 255;
                    int blue = (pixel >> 16 & 0xFF) * (material.tint() & 0xFF) / 255;
                    samples[index] = alpha << 24 | red << 16 | green << 8 | blue;
                }
            }
            palette.add(samples);
        }
        return palette.representative(DEFAULT_COLOR);
    }

    /**
     * For each quad, marks the bounding box of its UVs in the sprite's sampling grid. Quads with
     * an equal Material record, meaning the same sprite, tint and flag, share one BitSet.
     */
    private static void collect(List<BakedQuad> quads, ItemStack sample, ItemStack tintProbe, Map<Material, BitSet> regions) {
        for (BakedQuad quad : quads) {
            TextureAtlasSprite sprite = quad.getSprite();
            if (sprite.contents().name().equals(MissingTextureAtlasSprite.getLocation())) {
                continue;
            }
            int tint = quad.isTinted() ? Minecraft.getInstance().getItemColors().getColor(sample, quad.getTintIndex()) : -1;
            // Without a probe, a tint counts when it is not white. With a probe, it counts only if
            // inverting the drink color changes it.
            boolean tinted = quad.isTinted() && (tintProbe == null
                    ? (tint & 0xFFFFFF) != 0xFFFFFF
                    : tint != Minecraft.getInstance().getItemColors().getColor(tintProbe, quad.getTintIndex()));
            Material material = new Material(sprite, tint, tinted);
            int width = Math.min(sprite.contents().width(), 64);
            int height = Math.min(sprite.contents().height(), 64);
            float minU = 1F;
            float minV = 1F;
            float maxU = 0F;
            float maxV = 0F;
            int[] vertices = quad.getVertices();
            // The code reads ints 4 and 5 of each vertex as atlas U and V, then maps them into
            // sprite-local 0..1 coordinates.
            int stride = vertices.length / 4;
            for (int vertex = 0; vertex < 4; vertex++) {
                float u = (Float.intBitsToFloat(vertices[vertex * stride + 4]) - sprite.getU0()) / (sprite.getU1() - sprite.getU0());
                float v = (Float.intBitsToFloat(vertices[vertex * stride + 5]) - sprite.getV0()) / (sprite.getV1() - sprite.getV0());
                minU = Math.min(minU, u);
                maxU = Math.max(maxU, u);
                minV = Math.min(minV, v);
                maxV = Math.max(maxV, v);
            }
            // The clamps keep at least one column and one row even for degenerate or out-of-range
            // UVs. Example: U from 0.25 to 0.5 on a width of 16 covers columns 4 to 7.
            int left = Math.clamp((int) Math.floor(minU * width), 0, width - 1);
            int right = Math.clamp((int) Math.ceil(maxU * width), left + 1, width);
            int top = Math.clamp((int) Math.floor(minV * height), 0, height - 1);
            int bottom = Math.clamp((int) Math.ceil(maxV * height), top + 1, height);
            BitSet pixels = regions.computeIfAbsent(material, ignored -> new BitSet(width * height));
            for (int y = top; y < bottom; y++) {
                pixels.set(y * width + left, y * width + right);
            }
        }
    }

    /**
     * appearance holds the stack's component patch with the brew level removed.
     */
    private record ColorKey(ResourceLocation itemId, DataComponentPatch appearance) {
    }

    /**
     * tinted records whether the layer's tint follows the drink, as decided in collect().
     */
    private record Material(TextureAtlasSprite sprite, int tint, boolean tinted) {
    }

    @EventBusSubscriber(modid = "creategearsandtavern", value = Dist.CLIENT)
    public static final class Updates {
        @SubscribeEvent
        public static void tick(ClientTickEvent.Post event) {
            if (!ready) {
                return;
            }
            // At most 8 extractions run per tick to spread the cost. Each entry leaves the queue
            // before extraction, so a failing sample caches the default instead of being retried
            // every tick.
            for (int i = 0; i < 8 && !PENDING.isEmpty(); i++) {
                Map.Entry<ColorKey, ItemStack> entry = PENDING.entrySet().iterator().next();
                ColorKey key = entry.getKey();
                ItemStack sample = entry.getValue();
                PENDING.remove(key);
                int color;
                try {
                    color = extract(sample);
                } catch (RuntimeException exception) {
                    CreateGearsandTavern.LOGGER.debug("Cannot extract drink color for {}", key.itemId(), exception);
                    color = DEFAULT_COLOR;
                }
                COLORS.put(key, color);
                // The first key in access order is the least recently read one.
                while (COLORS.size() > CACHE_LIMIT) {
                    COLORS.remove(COLORS.keySet().iterator().next());
                }
            }
        }
    }
}
