// Plays the game's part through the stand-in game in stubs/: registers Kaleidoscope Tavern's items,
// starts the mod, and uses it as Create's spout and item drain, JEI and the client would.
import java.util.*;

import com.bravorio.creategearsandtavern.registry.*;
import com.github.ysbbbbbb.kaleidoscopetavern.datamap.data.*;
import com.github.ysbbbbbb.kaleidoscopetavern.init.*;
import com.github.ysbbbbbb.kaleidoscopetavern.item.*;
import mezz.jei.library.*;
import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem.FluidAction;
import standin.*;

public final class Example {
    /**
     * Wine's drink id, which is its item id, so it names the item registered below as
     * kaleidoscope_tavern:wine.
     */
    static final ResourceLocation WINE = ResourceLocation.fromNamespaceAndPath("kaleidoscope_tavern", "wine");

    public static void main(String[] args) throws Exception {
        // Each drink item is built with the item it is served in, which the fluid handler swaps to
        // when it drains a drink and from when it fills one.
        Item bottle = new Item();
        Item glassware = new Item();
        Item wine = new DrinkBlockItem(bottle);
        Item mojito = new CocktailBlockItem(glassware);
        Item signature = new SignatureCocktailBlockItem(glassware);
        // Same path as the first wine under another namespace; the test expects its fluid to be
        // named othermod/wine.
        Item otherWine = new DrinkBlockItem(bottle);
        // Bread is no drink, and the test expects it to get neither a fluid nor a fluid handler.
        Game game = Game.start(() -> {
            Game.register("kaleidoscope_tavern:empty_bottle", bottle);
            Game.register("kaleidoscope_tavern:empty_glassware", glassware);
            Game.register("kaleidoscope_tavern:wine", wine);
            Game.register("kaleidoscope_tavern:mojito", mojito);
            Game.register("kaleidoscope_tavern:signature_cocktail", signature);
            Game.register("othermod:wine", otherWine);
            Game.register("minecraft:bread", new Item());
        });
        System.out.println("Fluids: " + BuiltInRegistries.FLUID.entrySet().stream().map(entry -> entry.getKey().location()).toList());

        IFluidHandlerItem spout = bottle.getDefaultInstance().getCapability(Capabilities.FluidHandler.ITEM);
        FluidStack wine3 = CGTFluids.of(WINE, 250, 3);
        // Simulate answers 250 and leaves the bottle; execute answers 250 too and makes the
        // container wine at brew level 3.
        System.out.println("Spout, " + wine3 + ": simulated " + spout.fill(wine3, FluidAction.SIMULATE)
                + ", filled " + spout.fill(wine3, FluidAction.EXECUTE) + ", gives " + spout.getContainer());
        // The previous handler now holds wine, so a new one is made; 100 mB is below the 250 mB
        // serving, so fill gives 0.
        spout = bottle.getDefaultInstance().getCapability(Capabilities.FluidHandler.ITEM);
        System.out.println("Spout, 100 mB: filled " + spout.fill(CGTFluids.of(WINE, 100, 3), FluidAction.EXECUTE) + ", gives " + spout.getContainer());

        ItemStack cocktail = signature.getDefaultInstance();
        // fromItem reads this colour and these effects into the fluid, so the drained fluid
        // carries them.
        SignatureCocktailBlockItem.setColor(cocktail, 0x33CC99);
        cocktail.set(ModDataComponents.SIGNATURE_COCKTAIL_EFFECTS.get(), List.of(new DrinkEffectData.Entry(ResourceLocation.fromNamespaceAndPath("minecraft", "speed"), 600)));
        // 1000 is at least a drink's 250 mB, so each drink drains whole and leaves its empty
        // glassware.
        for (ItemStack drink : List.of(mojito.getDefaultInstance(), cocktail)) {
            IFluidHandlerItem drain = drink.getCapability(Capabilities.FluidHandler.ITEM);
            FluidStack fluid = drain.drain(1000, FluidAction.EXECUTE);
            System.out.println("Drain, " + drink + ": " + fluid + " (" + fluid.getFluid().getFluidType().getDescriptionId() + "), leaves " + drain.getContainer());
        }

        // The test expects 16 fluid ingredients for these drinks and 14 recipes in each of
        // Create's two categories.
        PluginRunner jei = game.jei();
        System.out.println("JEI fluids:");
        jei.getIngredients().forEach(fluid -> System.out.println("  " + fluid));
        jei.recipes.forEach((type, recipes) -> System.out.println("JEI " + type + ", " + recipes.size() + " recipes: "
                + recipes.stream().map(recipe -> ((RecipeHolder<?>) recipe).id()).toList() + "\n  the first: " + recipes.getFirst()));

        // Each drink's model is a quad over a sprite of one colour (ABGR); the signature cocktail's
        // white liquid layer is tinted with its colour, over an untinted glass layer.
        game.bake(Map.of(wine, Game.model(Game.quad("wine", 16, 0xFF3A1C8C, -1)), otherWine, Game.model(Game.quad("other_wine", 16, 0xFF2040A0, -1)),
                mojito, Game.model(Game.quad("mojito", 16, 0xFF7AD49A, -1)),
                signature, Game.model(Game.quad("liquid", 16, 0xFFFFFFFF, 0), Game.quad("glass", 16, 0xFFE0E0E0, -1))));
        Minecraft.getInstance().getItemColors().put(signature, (stack, tintIndex) -> SignatureCocktailBlockItem.getColor(stack));
        // Wine at brew levels 0, 1 and 6, the mojito at 0, and a signature cocktail coloured
        // 0x3366FF.
        List<FluidStack> fluids = List.of(CGTFluids.of(WINE, 250, 0), CGTFluids.of(WINE, 250, 1), CGTFluids.of(WINE, 250, 6),
                CGTFluids.of(BuiltInRegistries.ITEM.getKey(mojito), 250, 0), CGTFluids.signatureCocktailStack(250, List.of(), 0x3366FF));
        // A look queues each colour not yet extracted; ticks go on until one changes nothing.
        List<Integer> tints;
        do {
            // Tints are compared before and after each tick, so at least one tick runs.
            tints = fluids.stream().map(Game::tint).toList();
            game.tick();
        } while (!tints.equals(fluids.stream().map(Game::tint).toList()));
        fluids.forEach(fluid -> System.out.printf("Tint %08X for %s%n", Game.tint(fluid), fluid));
    }
}
