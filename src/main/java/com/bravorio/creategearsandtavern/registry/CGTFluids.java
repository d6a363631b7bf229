/*
 * Creates a fluid type plus source and flowing fluids for each drink item the catalog recognises,
 * then registers them under the creategearsandtavern namespace when the mod bus fires its
 * block-entity add-blocks event. register hooks the item registry so that items added later are
 * also discovered. finishRegistration settles unique paths and registers everything, after which
 * discovery stops. The lookup methods map fluids back to their definitions and build fluid stacks
 * tagged with drink variant data.
 */
package com.bravorio.creategearsandtavern.registry;

import com.github.ysbbbbbb.kaleidoscopetavern.datamap.data.DrinkEffectData;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModDataComponents;
import com.bravorio.creategearsandtavern.CreateGearsandTavern;
import com.bravorio.creategearsandtavern.content.fluids.drink.CGTDrinkCatalog;
import com.bravorio.creategearsandtavern.content.fluids.drink.CGTDrinkDefinition;
import com.bravorio.creategearsandtavern.content.fluids.drink.KaleidoscopeDrinkFluid;
import com.bravorio.creategearsandtavern.content.fluids.drink.KaleidoscopeDrinkVariant;

import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.callback.AddCallback;

public final class CGTFluids {
    /**
     * Keyed by drink id in discovery order; a repeated drink id replaces the earlier entry.
     */
    private static final Map<ResourceLocation, DrinkFluids> ENTRIES = new LinkedHashMap<>();
    /**
     * Identity-keyed so that each fluid instance, source or flowing, maps to its definition; it is
     * filled during discovery, before the fluids are registered.
     */
    private static final Map<Fluid, CGTDrinkDefinition> BY_FLUID = new IdentityHashMap<>();
    /**
     * Makes register run its setup only once.
     */
    private static boolean installed;
    /**
     * Set only after every fluid is registered; from then on discover and finishRegistration do
     * nothing.
     */
    private static boolean complete;

    private CGTFluids() {
    }

    public static void register(IEventBus modEventBus) {
        if (installed) {
            return;
        }
        installed = true;
        // The callback catches items registered after this call, and the loop below covers items
        // already present, so both routes feed discover.
        BuiltInRegistries.ITEM.addCallback((AddCallback<Item>) (registry, rawId, key, item) -> discover(key.location(), item));
        for (var entry : BuiltInRegistries.ITEM.entrySet()) {
            discover(entry.getKey().location(), entry.getValue());
        }
        modEventBus.addListener(CGTFluids::finishRegistration);
    }

    private static void discover(ResourceLocation itemId, Item item) {
        if (complete) {
            return;
        }
        // The catalog decides whether the item is a drink; null means it is not, and nothing is
        // recorded.
        CGTDrinkDefinition definition = CGTDrinkCatalog.discover(itemId, item);
        if (definition == null) {
            return;
        }
        DrinkFluids fluids = new DrinkFluids(definition);
        ENTRIES.put(definition.drinkId(), fluids);
        BY_FLUID.put(fluids.source(), definition);
        BY_FLUID.put(fluids.flowing(), definition);
    }

    private static void finishRegistration(BlockEntityTypeAddBlocksEvent event) {
        if (complete) {
            return;
        }
        CGTDrinkCatalog.complete();
        Map<CGTDrinkDefinition, String> paths = new LinkedHashMap<>();
        // Each definition starts with its item's bare path, so an item a:wine begins with the path
        // wine.
        CGTDrinkCatalog.allDefinitions().forEach(definition -> paths.put(definition, definition.itemId().getPath()));
        Set<CGTDrinkDefinition> qualified = new HashSet<>();
        // Prefix conflicting paths with the item namespace until no conflicts remain
        while (true) {
            boolean changed = false;
            Map<String, CGTDrinkDefinition> owners = new HashMap<>();
            Set<CGTDrinkDefinition> collisions = new HashSet<>();
            for (var entry : paths.entrySet()) {
                // Both the source path and its flowing_ form are claimed, so an item path
                // flowing_x collides with the flowing fluid of an item whose path is x.
                for (String path : List.of(entry.getValue(), "flowing_" + entry.getValue())) {
                    CGTDrinkDefinition previous = owners.putIfAbsent(path, entry.getKey());
                    if (previous != null) {
                        collisions.add(previous);
                        collisions.add(entry.getKey());
                    }
                    // An id already present in the fluid registry under this mod's namespace
                    // counts as a collision, but only the current definition is marked.
                    if (BuiltInRegistries.FLUID.containsKey(id(path))) {
                        collisions.add(entry.getKey());
                    }
                }
                if (NeoForgeRegistries.FLUID_TYPES.containsKey(id(entry.getValue()))) {
                    collisions.add(entry.getKey());
                }
            }
            for (CGTDrinkDefinition definition : collisions) {
                // Items from kaleidoscope_tavern keep their bare path, and each definition is
                // qualified at most once. For a:wine and b:wine, the paths become a/wine and
                // b/wine; for kaleidoscope_tavern:wine and b:wine, only b:wine becomes b/wine.
                if (!definition.itemId().getNamespace().equals("kaleidoscope_tavern") && qualified.add(definition)) {
                    paths.put(definition, definition.itemId().getNamespace() + "/" + definition.itemId().getPath());
                    changed = true;
                }
            }
            // A pass with no collisions ends the loop, and a pass that requalified something runs
            // again. Collisions that no further qualification can change, such as two
            // kaleidoscope_tavern items with the same path, abort with the sorted item ids.
            if (collisions.isEmpty() || changed) {
                if (!changed) {
                    break;
                }
            } else {
                throw new IllegalStateException("Conflicting drink fluid ids after namespace qualification: "
                        + collisions.stream().map(CGTDrinkDefinition::itemId).sorted().toList());
            }
        }
        for (var entry : paths.entrySet()) {
            DrinkFluids fluids = ENTRIES.get(entry.getKey().drinkId());
            String path = entry.getValue();
            // The type and the source fluid share the settled path, and the flowing fluid takes
            // the flowing_ prefix, which matches the ids checked above.
            Registry.register(NeoForgeRegistries.FLUID_TYPES, id(path), fluids.type());
            Registry.register(BuiltInRegistries.FLUID, id(path), fluids.source());
            Registry.register(BuiltInRegistries.FLUID, id("flowing_" + path), fluids.flowing());
            if (qualified.contains(entry.getKey())) {
                CreateGearsandTavern.LOGGER.warn("Drink {} uses {} because its fluid path conflicts", entry.getKey().itemId(), id(path));
            }
        }
        // Set only after all registrations have gone through, so a failure above leaves discovery
        // open.
        complete = true;
        CreateGearsandTavern.LOGGER.info("Registered {} automatically discovered drinks", ENTRIES.size());
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("creategearsandtavern", path);
    }

    /**
     * Returns null for any fluid that was not created here.
     */
    public static CGTDrinkDefinition definition(Fluid fluid) {
        return BY_FLUID.get(fluid);
    }

    public static DrinkFluids getEntry(ResourceLocation drinkId) {
        DrinkFluids fluids = ENTRIES.get(drinkId);
        if (fluids == null) {
            throw new IllegalArgumentException("No fluid entry for drink id: " + drinkId);
        }
        return fluids;
    }

    /**
     * Always uses the source fluid. The brew level goes through the catalog's normalisation before
     * it is stored in the variant component, and an unknown drink id throws from getEntry.
     */
    public static FluidStack of(ResourceLocation drinkId, int amount, int brewLevel) {
        FluidStack stack = new FluidStack(getEntry(drinkId).source(), amount);
        stack.set(CGTDataComponents.KALEIDOSCOPE_DRINK_VARIANT,
                new KaleidoscopeDrinkVariant(drinkId, CGTDrinkCatalog.normalizedBrewLevel(drinkId, brewLevel)));
        return stack;
    }

    public static FluidStack signatureCocktailStack(int amount, List<DrinkEffectData.Entry> effects, int color) {
        // Uses the signature cocktail drink at brew level 0; the effects list is copied into an
        // unmodifiable list before being attached.
        FluidStack stack = of(CGTDrinkCatalog.SIGNATURE_COCKTAIL_ID, amount, 0);
        stack.set(ModDataComponents.SIGNATURE_COCKTAIL_EFFECTS.get(), List.copyOf(effects));
        stack.set(ModDataComponents.SIGNATURE_COCKTAIL_COLOR.get(), color);
        return stack;
    }

    /**
     * Holds one drink's fluid type together with its paired source and flowing fluids.
     */
    public static final class DrinkFluids {
        private final FluidType type;
        private final KaleidoscopeDrinkFluid source;
        private final KaleidoscopeDrinkFluid flowing;

        private DrinkFluids(CGTDrinkDefinition definition) {
            this.type = new KaleidoscopeDrinkFluid.KaleidoscopeDrinkFluidType(
                    FluidType.Properties.create().density(1000).viscosity(1000), definition);
            // The method references are bound to this and read the fields only when invoked, so
            // source and flowing, which are still unset here, resolve once the constructor has
            // finished.
            BaseFlowingFluid.Properties properties = new BaseFlowingFluid.Properties(
                    this::type, this::source, this::flowing);
            this.source = KaleidoscopeDrinkFluid.createSource(properties);
            this.flowing = KaleidoscopeDrinkFluid.createFlowing(properties);
        }

        public FluidType type() {
            return this.type;
        }

        public KaleidoscopeDrinkFluid source() {
            return this.source;
        }

        public KaleidoscopeDrinkFluid flowing() {
            return this.flowing;
        }
    }
}
