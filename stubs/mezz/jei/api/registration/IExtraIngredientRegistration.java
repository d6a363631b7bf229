// Stand-in for JEI's extra ingredient registration.
package mezz.jei.api.registration;

import java.util.*;
import java.util.function.*;

public interface IExtraIngredientRegistration {
    <I> void addExtraIngredients(Function<I, ?> type, Collection<I> ingredients);
}
