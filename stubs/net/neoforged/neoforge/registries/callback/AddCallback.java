// Stand-in for NeoForge's registry add callback.
package net.neoforged.neoforge.registries.callback;

import net.minecraft.core.*;
import net.minecraft.resources.*;

@FunctionalInterface
public interface AddCallback<T> {
    void onAdd(Registry<T> registry, int id, ResourceKey<T> key, T value);
}
