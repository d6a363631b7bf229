// Stand-in for Create's item draining recipe.
package com.simibubi.create.content.fluids.transfer;

import java.util.*;

import com.simibubi.create.content.processing.recipe.*;

public record EmptyingRecipe(List<Object> parts) implements StandardProcessingRecipe {
}
