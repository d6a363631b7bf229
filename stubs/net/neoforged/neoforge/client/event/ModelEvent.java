// Stand-in for NeoForge's model events.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class ModelEvent extends Event {
    public static class BakingCompleted extends ModelEvent {
    }
}
