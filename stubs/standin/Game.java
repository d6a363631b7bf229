// Stand-in for the game itself (mod loader, model baker and client loop).
package standin;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import mezz.jei.api.*;
import mezz.jei.library.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.fluids.*;

public final class Game {
    // The mod bus takes only mod bus events, and the game bus refuses them.
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final IEventBus gameBus = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type + " is a mod bus event");
        }
    }).build();
    private final List<IModPlugin> jeiPlugins = new ArrayList<>();

    // Loads the classes beside each META-INF/neoforge.mods.toml: constructs the @Mod classes,
    // registers the subscribers and keeps the JEI plugins. Then the other mods register their
    // items, and the startup events follow in the game's order.
    public static Game start(Runnable registerItems) throws Exception {
        Game game = new Game();
        ClassLoader loader = Game.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).resolve("../..").normalize();
            for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", ""), false, loader);
                if (type.isAnnotationPresent(Mod.class)) {
                    type.getConstructor(IEventBus.class).newInstance(game.modBus);
                }
                if (type.isAnnotationPresent(EventBusSubscriber.class)) {
                    (type.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? game.modBus : game.gameBus).register(type);
                }
                if (type.isAnnotationPresent(JeiPlugin.class)) {
                    game.jeiPlugins.add((IModPlugin) type.getConstructor().newInstance());
                }
            }
        }
        registerItems.run();
        game.modBus.post(new BlockEntityTypeAddBlocksEvent());
        game.modBus.post(new RegisterCapabilitiesEvent());
        game.modBus.post(new RegisterClientExtensionsEvent());
        return game;
    }

    public void bake(Map<Item, BakedModel> models) {
        Minecraft.getInstance().getItemRenderer().putAll(models);
        modBus.post(new ModelEvent.BakingCompleted());
    }

    public void tick() {
        gameBus.post(new ClientTickEvent.Post());
    }

    public PluginRunner jei() {
        return new PluginRunner(jeiPlugins);
    }

    // Registers an item as another mod would.
    public static void register(String id, Item item) {
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(id.split(":")[0], id.split(":")[1]), item);
    }

    // The tint the renderer gives a fluid: its type's client extensions decide it.
    public static int tint(FluidStack fluid) {
        return IClientFluidTypeExtensions.of(fluid.getFluid().getFluidType()).getTintColor(fluid);
    }

    // A model of the given quads, none of them culled to a face.
    public static BakedModel model(BakedQuad... quads) {
        return (state, side, random, data, renderType) -> side == null ? List.of(quads) : List.of();
    }

    // A quad over a whole square sprite of one ABGR colour; corners (0, 0), (0, 1), (1, 1), (1, 0).
    public static BakedQuad quad(String name, int size, int abgr, int tintIndex) {
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, abgr);
        int[] vertices = new int[32];
        for (int vertex = 0; vertex < 4; vertex++) {
            vertices[vertex * 8 + 4] = Float.floatToRawIntBits(vertex / 2);
            vertices[vertex * 8 + 5] = Float.floatToRawIntBits(vertex % 3 == 0 ? 0 : 1);
        }
        return new BakedQuad(vertices, tintIndex, new TextureAtlasSprite(new TextureAtlasSprite.SpriteContents(
                name, size, size, new TextureAtlasSprite.NativeImage(size, size, pixels)), 0, 0, 1, 1));
    }
}
