// Stand-in for Create's processing recipe and builder, keeping what is built.
package com.simibubi.create.content.processing.recipe;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.crafting.*;

public interface StandardProcessingRecipe {
    class Builder<T extends StandardProcessingRecipe> {
        private final Function<List<Object>, T> factory;
        private final List<Object> parts = new ArrayList<>();

        public Builder(Function<List<Object>, T> factory, ResourceLocation id) {
            this.factory = factory;
            parts.add(id);
        }

        public Builder<T> withItemIngredients(Ingredient... ingredients) {
            return add(List.of(ingredients));
        }

        public Builder<T> withFluidIngredients(SizedFluidIngredient... ingredients) {
            return add(List.of(ingredients));
        }

        public Builder<T> withSingleItemOutput(ItemStack result) {
            return add(result);
        }

        public Builder<T> withFluidOutputs(FluidStack... results) {
            return add(List.of(results));
        }

        private Builder<T> add(Object part) {
            parts.add(part);
            return this;
        }

        /**
         * The factory gets only the recorded list of id and parts, unlike Create, whose builder
         * hands its factory recipe parameters.
         */
        public T build() {
            return factory.apply(List.copyOf(parts));
        }
    }
}
