/*
 * Tests the drink fluids from end to end through the Game harness. startBakeAndTick runs once for
 * the whole class in a fixed order: it registers the drinks and takes one tint before any model is
 * baked. It then bakes the models, sets the cocktail's item colour, and looks at the cocktail
 * fluid once before a tick. Every test reads that shared state. The tests cover fluid naming,
 * brew-level normalisation and the item round trip, spout filling, draining, the JEI listings and
 * tints.
 */
package com.bravorio.creategearsandtavern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.bravorio.creategearsandtavern.content.fluids.drink.*;
import com.bravorio.creategearsandtavern.registry.*;
import com.github.ysbbbbbb.kaleidoscopetavern.datamap.data.*;
import com.github.ysbbbbbb.kaleidoscopetavern.init.*;
import com.github.ysbbbbbb.kaleidoscopetavern.item.*;

import java.util.*;

import mezz.jei.library.*;
import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem.FluidAction;
import org.junit.jupiter.api.*;
import standin.*;

class DrinkJobsTest {
    /**
     * The same item instances are registered in setup and checked in the assertions, which compare
     * items by identity.
     */
    static final Item BOTTLE = new Item();
    static final Item GLASS = new Item();
    static final Item BREAD = new Item();
    static final Item WINE = new DrinkBlockItem(BOTTLE);
    static final Item OTHER_WINE = new DrinkBlockItem(BOTTLE);
    static final Item SIGNATURE = new SignatureCocktailBlockItem(GLASS);
    static final ResourceLocation WINE_ID = ResourceLocation.fromNamespaceAndPath("kaleidoscope_tavern", "wine");
    static final ResourceLocation OTHER_WINE_ID = ResourceLocation.fromNamespaceAndPath("othermod", "wine");
    /**
     * Set in startBakeAndTick, which JUnit runs before any test.
     */
    static Game game;
    static FluidStack cocktail;
    static int tintBeforeBake;

    @BeforeAll
    static void startBakeAndTick() throws Exception {
        game = Game.start(() -> {
            Game.register("kaleidoscope_tavern:empty_bottle", BOTTLE);
            Game.register("kaleidoscope_tavern:empty_glassware", GLASS);
            Game.register("kaleidoscope_tavern:wine", WINE);
            Game.register("kaleidoscope_tavern:mojito", new CocktailBlockItem(GLASS));
            Game.register("kaleidoscope_tavern:signature_cocktail", SIGNATURE);
            Game.register("othermod:wine", OTHER_WINE);
            Game.register("minecraft:bread", BREAD);
        });
        // Taken before bake, so the tint test can expect the default colour 0xFFB8A080.
        tintBeforeBake = Game.tint(CGTFluids.of(WINE_ID, 250, 0));
        // Sprites are ABGR: the wine is (128, 64, 32) and the other wine (250, 250, 250); the
        // cocktail's white liquid layer follows its colour, over a red glass layer that does not.
        game.bake(Map.of(WINE, Game.model(Game.quad("wine", 16, 0xFF204080, -1)), OTHER_WINE, Game.model(Game.quad("white", 16, 0xFFFAFAFA, -1)),
                SIGNATURE, Game.model(Game.quad("liquid", 16, 0xFFFFFFFF, 0), Game.quad("glass", 16, 0xFF0000FF, -1))));
        Minecraft.getInstance().getItemColors().put(SIGNATURE, (stack, tintIndex) -> SignatureCocktailBlockItem.getColor(stack));
        // A look only queues a colour not yet extracted, so the cocktail is looked at before the
        // tick, and the tint test then finds 0x20C040 ready.
        cocktail = CGTFluids.signatureCocktailStack(250, List.of(), 0x20C040);
        Game.tint(cocktail);
        game.tick();
    }

    /**
     * Returns null for an item with no fluid handler, such as bread.
     */
    static IFluidHandlerItem handler(ItemStack stack) {
        return stack.getCapability(Capabilities.FluidHandler.ITEM);
    }

    /**
     * Takes Object so that it can map JEI's ingredient list; every ingredient must be a
     * FluidStack.
     */
    static int brewLevel(Object fluid) {
        return KaleidoscopeDrinkFluid.variant((FluidStack) fluid).brewLevel();
    }

    @Test
    void drinksGetFluidsAndAnotherModsClashingPathIsQualified() {
        // Each source is followed by its flowing_ fluid, in registration order. The path "wine" is
        // already taken, so the second wine's id gains its namespace as othermod/wine.
        assertEquals("[wine, flowing_wine, mojito, flowing_mojito, signature_cocktail, flowing_signature_cocktail, "
                + "othermod/wine, flowing_othermod/wine]", BuiltInRegistries.FLUID.entrySet().stream()
                .map(entry -> entry.getKey().location().getPath()).toList().toString());
        assertNull(handler(BREAD.getDefaultInstance()));
    }

    @Test
    void drinkStacksNormaliseTheBrewLevelAndTheCocktailKeepsItsEffectsAndColour() {
        // Wines clamp into 0 to 6, so 9 gives 6 and -1 gives 0. The signature cocktail is no
        // DrinkBlockItem, so it gets 0 even when asked for 4.
        assertEquals(6, brewLevel(CGTFluids.of(WINE_ID, 250, 9)));
        assertEquals(0, brewLevel(CGTFluids.of(WINE_ID, 250, -1)));
        assertEquals(0, brewLevel(CGTFluids.of(CGTDrinkCatalog.SIGNATURE_COCKTAIL_ID, 250, 4)));
        ItemStack item = SIGNATURE.getDefaultInstance();
        item.set(ModDataComponents.SIGNATURE_COCKTAIL_EFFECTS.get(), List.of(new DrinkEffectData.Entry(WINE_ID, 600)));
        SignatureCocktailBlockItem.setColor(item, 0x00FF88);
        // fromItem moves the effects and colour onto the fluid and toItem copies them back, so the
        // stack survives the round trip.
        assertEquals(item, DrinkFluidConversions.toItem(DrinkFluidConversions.fromItem(item)));
    }

    @Test
    void spoutFillsAnEmptyBottleIntoWineOfThatBrewLevelAndNothingElse() {
        IFluidHandlerItem bottle = handler(BOTTLE.getDefaultInstance());
        // Simulate reports the full 250 but leaves the bottle as it is.
        assertEquals(250, bottle.fill(CGTFluids.of(WINE_ID, 250, 4), FluidAction.SIMULATE));
        assertSame(BOTTLE, bottle.getContainer().getItem());
        assertEquals(250, bottle.fill(CGTFluids.of(WINE_ID, 250, 4), FluidAction.EXECUTE));
        assertSame(WINE, bottle.getContainer().getItem());
        assertEquals(4, bottle.getContainer().get(ModDataComponents.BREW_LEVEL.get()));
        // Three fills are refused: 249 mB is short of a serving, the glass is not wine's
        // container, and a fluid with no drink definition gives no item.
        assertEquals(0, handler(BOTTLE.getDefaultInstance()).fill(CGTFluids.of(WINE_ID, 249, 4), FluidAction.EXECUTE));
        assertEquals(0, handler(GLASS.getDefaultInstance()).fill(CGTFluids.of(WINE_ID, 250, 4), FluidAction.EXECUTE));
        assertEquals(0, handler(BOTTLE.getDefaultInstance()).fill(new FluidStack(new Fluid() {
        }, 1000), FluidAction.EXECUTE));
    }

    @Test
    void drainEmptiesADrinkWholeIntoItsFluidAndContainer() {
        ItemStack wine = WINE.getDefaultInstance();
        wine.set(ModDataComponents.BREW_LEVEL.get(), 5);
        IFluidHandlerItem drain = handler(wine);
        // 249 is below the 250 mB a wine holds, so nothing drains even on execute, and the wine
        // stays.
        assertEquals(FluidStack.EMPTY, drain.drain(249, FluidAction.EXECUTE));
        assertEquals(CGTFluids.of(WINE_ID, 250, 5), drain.drain(1000, FluidAction.EXECUTE));
        assertSame(BOTTLE, drain.getContainer().getItem());
    }

    @Test
    void jeiListsEveryBrewLevelAndOneRecipePairPerLevel() throws Exception {
        PluginRunner jei = game.jei();
        // The two cocktails sit between the wines: 7 + 1 + 1 + 7 = 16 fluids.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 0, 0, 0, 1, 2, 3, 4, 5, 6), jei.getIngredients().stream().map(DrinkJobsTest::brewLevel).toList());
        // Once the category word is stripped, both categories share one id scheme, so the same
        // expected list checks each of them.
        for (String[] type : new String[][] {{"spout_filling", "filling"}, {"draining", "emptying"}}) {
            List<String> ids = jei.recipes.get(ResourceLocation.fromNamespaceAndPath("create", type[0])).stream()
                    .map(recipe -> ((RecipeHolder<?>) recipe).id().getPath().replace(type[1], "")).toList();
            // Wines get recipes only at levels 1 to 6, plus one recipe per cocktail: 6 + 1 + 1 + 6
            // = 14.
            assertEquals(14, ids.size());
            // These are the first and last kaleidoscope wine, the two cocktails, and the other
            // wine's first level.
            assertEquals("[jei/kaleidoscope_tavern/wine/1/, jei/kaleidoscope_tavern/wine/6/, jei/kaleidoscope_tavern/mojito/0/, "
                    + "jei/kaleidoscope_tavern/signature_cocktail/0/, jei/othermod/wine/1/]",
                    List.of(ids.get(0), ids.get(5), ids.get(6), ids.get(7), ids.get(8)).toString());
        }
    }

    @Test
    void tintIsTheDefaultBeforeBakeThenTheSpriteColourScaledByBrewLevelAndClamped() {
        assertEquals(0xFFB8A080, tintBeforeBake);
        // Level 0 is the sprite colour unscaled: the ABGR value 0xFF204080 read as ARGB gives
        // 0xFF804020.
        assertEquals(0xFF804020, Game.tint(CGTFluids.of(WINE_ID, 250, 0)));
        // Level 1 scales by 0.83: (106, 53, 27); level 6 by 1.08, past 255 for the other wine.
        assertEquals(0xFF6A351B, Game.tint(CGTFluids.of(WINE_ID, 250, 1)));
        assertEquals(0xFFFFFFFF, Game.tint(CGTFluids.of(OTHER_WINE_ID, 250, 6)));
        // The tint is exactly the cocktail's colour at full alpha, so the red glass quad plays no
        // part.
        assertEquals(0xFF20C040, Game.tint(cocktail));
    }
}
