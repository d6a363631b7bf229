// Stand-in for NeoForge's BlockEntityTypeAddBlocksEvent.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.*;

public class BlockEntityTypeAddBlocksEvent extends Event {
}
