// Stand-in for Minecraft's fluid.
package net.minecraft.world.level.material;

import net.neoforged.neoforge.fluids.*;

public abstract class Fluid {
    // NeoForge's extension: the type of this fluid, which only NeoForge's fluids know.
    public FluidType getFluidType() {
        throw new UnsupportedOperationException();
    }
}
