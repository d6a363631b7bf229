// Stand-in for NeoForge's source/flowing fluid pair.
package net.neoforged.neoforge.fluids;

import java.util.function.*;

import net.minecraft.world.level.material.*;

public abstract class BaseFlowingFluid extends Fluid {
    protected BaseFlowingFluid(Properties properties) {
    }

    public record Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
    }
}
