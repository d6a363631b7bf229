// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.callback.*;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    private final List<AddCallback<T>> callbacks = new ArrayList<>();

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        registry.add(id, value);
        return value;
    }

    /**
     * Rejects only a repeated id; Minecraft's registry also rejects a repeated value and any add
     * once the registry is frozen.
     */
    private void add(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        keys.put(value, id);
        callbacks.forEach(callback -> callback.onAdd(this, entries.size() - 1, new ResourceKey<>(id), value));
    }

    public void addCallback(AddCallback<T> callback) {
        callbacks.add(callback);
    }

    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Set<Map.Entry<ResourceKey<T>, T>> set = new LinkedHashSet<>();
        entries.forEach((id, value) -> set.add(Map.entry(new ResourceKey<>(id), value)));
        return set;
    }

    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
