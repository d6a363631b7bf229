// Stand-in for NeoForge's fluid stack.
package net.neoforged.neoforge.fluids;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.material.*;

public record FluidStack(Fluid getFluid, int getAmount, Map<DataComponentType<?>, Object> components) implements DataComponentHolder {
    /**
     * getFluid gives null for this stack, while NeoForge's gives the empty fluid for any empty
     * stack.
     */
    public static final FluidStack EMPTY = new FluidStack(null, 0);

    public FluidStack(Fluid fluid, int amount) {
        this(fluid, amount, new LinkedHashMap<>());
    }

    public boolean isEmpty() {
        return getFluid == null || getAmount <= 0;
    }

    @Override
    public String toString() {
        return getAmount + " mB " + BuiltInRegistries.FLUID.getKey(getFluid) + components;
    }
}
