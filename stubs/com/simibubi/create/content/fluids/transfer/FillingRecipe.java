// Stand-in for Create's spout filling recipe.
package com.simibubi.create.content.fluids.transfer;

import java.util.*;

import com.simibubi.create.content.processing.recipe.*;

public record FillingRecipe(List<Object> parts) implements StandardProcessingRecipe {
}
