// Stand-in for JEI's plugin interface.
package mezz.jei.api;

import mezz.jei.api.helpers.*;
import mezz.jei.api.registration.*;
import net.minecraft.resources.*;

/**
 * Every hook is abstract here; in JEI only getPluginUid is, and the rest are default no-ops.
 */
public interface IModPlugin {
    ResourceLocation getPluginUid();

    <T> void registerFluidSubtypes(ISubtypeRegistration registration, IPlatformFluidHelper<T> platformFluidHelper);

    void registerExtraIngredients(IExtraIngredientRegistration registration);

    void registerRecipes(IRecipeRegistration registration);
}
