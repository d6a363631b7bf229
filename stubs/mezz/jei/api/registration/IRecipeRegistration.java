// Stand-in for JEI's recipe registration.
package mezz.jei.api.registration;

import java.util.*;

import mezz.jei.api.recipe.*;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> type, List<T> recipes);
}
