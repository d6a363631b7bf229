// Stand-in for JEI's runtime: runs plugins, keys ingredients by uid, keeps recipes.
package mezz.jei.library;

import java.util.*;
import java.util.function.*;

import mezz.jei.api.*;
import mezz.jei.api.ingredients.subtypes.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.registration.*;
import net.minecraft.resources.*;

public final class PluginRunner implements ISubtypeRegistration, IExtraIngredientRegistration, IRecipeRegistration {
    private final Map<Object, ISubtypeInterpreter<?>> interpreters = new HashMap<>();
    private final Map<Object, Object> ingredients = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<Object>> recipes = new HashMap<>();

    public PluginRunner(List<IModPlugin> plugins) {
        // Passes null as the fluid helper, where JEI hands plugins its platform fluid helper, so a
        // plugin that uses the helper fails here.
        plugins.forEach(plugin -> plugin.registerFluidSubtypes(this, null));
        plugins.forEach(plugin -> plugin.registerExtraIngredients(this));
        plugins.forEach(plugin -> plugin.registerRecipes(this));
    }

    public <B, I> void registerSubtypeInterpreter(Function<I, B> type, B base, ISubtypeInterpreter<I> interpreter) {
        interpreters.put(base, interpreter);
    }

    // The uid is the base, plus the subtype data where an interpreter is registered for that base.
    @SuppressWarnings("unchecked")
    public <I> void addExtraIngredients(Function<I, ?> type, Collection<I> list) {
        for (I ingredient : list) {
            Object base = type.apply(ingredient);
            ISubtypeInterpreter<I> interpreter = (ISubtypeInterpreter<I>) interpreters.get(base);
            ingredients.putIfAbsent(interpreter == null ? base
                    : Arrays.asList(base, interpreter.getSubtypeData(ingredient, UidContext.Ingredient)), ingredient);
        }
    }

    public <T> void addRecipes(RecipeType<T> type, List<T> list) {
        recipes.computeIfAbsent(type.uid(), uid -> new ArrayList<>()).addAll(list);
    }

    public List<Object> getIngredients() {
        return List.copyOf(ingredients.values());
    }
}
