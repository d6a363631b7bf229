/*
 * Mod entry point that wires everything in a fixed order when constructed. It registers the drink
 * variant data component first, then the drink fluids on the mod event bus. It then subscribes
 * CGTItems.registerCapabilities to that bus as a listener.
 */
package com.bravorio.creategearsandtavern;

import com.bravorio.creategearsandtavern.registry.CGTDataComponents;
import com.bravorio.creategearsandtavern.registry.CGTFluids;
import com.bravorio.creategearsandtavern.registry.CGTItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("creategearsandtavern")
public final class CreateGearsandTavern {
    public static final Logger LOGGER = LoggerFactory.getLogger("creategearsandtavern");

    public CreateGearsandTavern(IEventBus modEventBus) {
        CGTDataComponents.register();
        CGTFluids.register(modEventBus);
        modEventBus.addListener(CGTItems::registerCapabilities);
    }
}
