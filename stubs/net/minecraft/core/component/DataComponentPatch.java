// Stand-in for Minecraft's component patch.
package net.minecraft.core.component;

import java.util.*;

public record DataComponentPatch(Map<DataComponentType<?>, Object> components) {
}
