// Stand-in for NeoForge's source/flowing fluid pair.
package net.neoforged.neoforge.fluids;

import java.util.function.*;

import net.minecraft.world.level.material.*;

public abstract class BaseFlowingFluid extends Fluid {
    private final Supplier<? extends FluidType> fluidType;

    /**
     * Keeps only the fluid type; NeoForge's also keeps the still and flowing fluids and the other
     * properties.
     */
    protected BaseFlowingFluid(Properties properties) {
        fluidType = properties.fluidType();
    }

    @Override
    public FluidType getFluidType() {
        return fluidType.get();
    }

    public record Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
    }
}
