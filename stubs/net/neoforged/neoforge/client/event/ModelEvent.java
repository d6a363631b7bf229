// Stand-in for NeoForge's model events.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public abstract class ModelEvent extends Event implements IModBusEvent {
    /**
     * Carries nothing here, unlike NeoForge's, which exposes the model manager and the baked
     * models.
     */
    public static class BakingCompleted extends ModelEvent {
    }
}
