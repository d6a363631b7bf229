// Stand-in for NeoForge's fluid type.
package net.neoforged.neoforge.fluids;

import net.neoforged.neoforge.registries.*;

public class FluidType {
    /**
     * Ignores the properties, so density and viscosity are lost; NeoForge's type keeps them.
     */
    public FluidType(Properties properties) {
    }

    public String getDescriptionId() {
        return "fluid_type." + String.valueOf(NeoForgeRegistries.FLUID_TYPES.getKey(this)).replace(':', '.');
    }

    public static final class Properties {
        public static Properties create() {
            return new Properties();
        }

        public Properties density(int density) {
            return this;
        }

        public Properties viscosity(int viscosity) {
            return this;
        }
    }
}
