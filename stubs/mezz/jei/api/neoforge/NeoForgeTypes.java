// Stand-in for JEI's NeoForge ingredient types.
package mezz.jei.api.neoforge;

import java.util.function.*;

import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;

public interface NeoForgeTypes {
    Function<FluidStack, Fluid> FLUID_STACK = FluidStack::getFluid;
}
