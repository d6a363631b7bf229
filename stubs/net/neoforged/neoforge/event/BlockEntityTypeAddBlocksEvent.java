// Stand-in for NeoForge's BlockEntityTypeAddBlocksEvent.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

/**
 * Empty here, unlike NeoForge's event, which lets a handler add blocks to a block entity type.
 */
public class BlockEntityTypeAddBlocksEvent extends Event implements IModBusEvent {
}
