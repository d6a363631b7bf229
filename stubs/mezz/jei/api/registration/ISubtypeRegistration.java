// Stand-in for JEI's subtype registration.
package mezz.jei.api.registration;

import java.util.function.*;

import mezz.jei.api.ingredients.subtypes.*;

/**
 * The ingredient type is a plain function here, where JEI takes an IIngredientTypeWithSubtypes.
 */
public interface ISubtypeRegistration {
    <B, I> void registerSubtypeInterpreter(Function<I, B> type, B base, ISubtypeInterpreter<I> interpreter);
}
