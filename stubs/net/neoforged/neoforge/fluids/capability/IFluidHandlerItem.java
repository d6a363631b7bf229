// Stand-in for NeoForge's item fluid handler.
package net.neoforged.neoforge.fluids.capability;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.fluids.*;

/**
 * NeoForge's extends IFluidHandler with tank queries and drain by stack; this has neither.
 */
public interface IFluidHandlerItem {
    int fill(FluidStack resource, FluidAction action);

    FluidStack drain(int maxDrain, FluidAction action);

    ItemStack getContainer();

    enum FluidAction {
        EXECUTE, SIMULATE;

        public boolean execute() {
            return this == EXECUTE;
        }
    }
}
