// Stand-in for the data components of item and fluid stacks.
package net.minecraft.core.component;

import java.util.*;

public interface DataComponentHolder {
    Map<DataComponentType<?>, Object> components();

    default <T> void set(DataComponentType<? super T> type, T value) {
        components().put(type, value);
    }

    @SuppressWarnings("unchecked")
    default <T> T get(DataComponentType<? extends T> type) {
        return (T) components().get(type);
    }

    default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        return components().containsKey(type) ? get(type) : fallback;
    }

    default void remove(DataComponentType<?> type) {
        components().remove(type);
    }

    /**
     * The patch holds every component here; Minecraft's holds only the changes from the item's
     * default components.
     */
    default DataComponentPatch getComponentsPatch() {
        return new DataComponentPatch(Collections.unmodifiableMap(new LinkedHashMap<>(components())));
    }
}
