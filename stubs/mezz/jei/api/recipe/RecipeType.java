// Stand-in for JEI's recipe type.
package mezz.jei.api.recipe;

import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;

/**
 * Holds only the uid; JEI's recipe type also holds the recipe class.
 */
public record RecipeType<T>(ResourceLocation uid) {
    public static <R> RecipeType<RecipeHolder<R>> createRecipeHolderType(ResourceLocation uid) {
        return new RecipeType<>(uid);
    }
}
