// Stand-in for NeoForge's @EventBusSubscriber.
package net.neoforged.fml.common;

import java.lang.annotation.*;

import net.neoforged.api.distmarker.*;

/**
 * modid and value have no defaults here, while NeoForge's default to an empty id and both sides.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();

    Dist[] value();

    Bus bus() default Bus.GAME;

    enum Bus { GAME, MOD }
}
