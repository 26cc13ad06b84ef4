/*
 * Mod entrypoint that, on initialization, registers one sound event and one item under the MOD_ID
 * namespace, then adds the item to an item group through a Fabric event listener. registerItem
 * creates the item from settings that carry its registry key. The registered instance is stored in
 * a static field that the listener reads only when the event fires, so onInitialize must run
 * before that group's entries are built.
 */
package alradex;

import alradex.item.AnnihilationBatonItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnnihilationBaton implements ModInitializer {
    /**
     * Namespace for both registered identifiers and the logger name.
     */
    public static final String MOD_ID = "annihilation-baton-hrn7g6ae";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Item instance
    public static class_1792 ANNIHILATION_BATON_ITEM;
    public static class_3414 SHATTER_LAUNCH_SOUND;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Annihilation Baton Mod!");

        // 1. Register Sounds
        class_2960 shatterSoundId = class_2960.method_60655(MOD_ID, "shatter_launch");
        SHATTER_LAUNCH_SOUND = class_2378.method_10230(class_7923.field_41172, shatterSoundId, class_3414.method_47908(shatterSoundId));

        // 2. Register Item
        class_2960 batonId = class_2960.method_60655(MOD_ID, "alradex");
        class_5321<class_1792> registryKey = class_5321.method_29179(class_7924.field_41197, batonId);

        ANNIHILATION_BATON_ITEM = registerItem(registryKey,
                AnnihilationBatonItem::new,
                new class_1792.class_1793().method_63686(registryKey).method_7889(1));

        // 3. Add to Creative Tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // Reads the static field when the event fires, not when the listener is registered, so
            // it sees the instance stored just above.
            entries.method_45421(ANNIHILATION_BATON_ITEM);
        });

        LOGGER.info("Annihilation Baton registered successfully!");
    }

    /**
     * Applies the key to the settings before the factory runs, then registers the result in
     * class_7923.field_41178 under that key and returns it, so callers keep the registered
     * instance.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
                                                         Function<class_1792.class_1793, T> factory,
                                                         class_1792.class_1793 settings) {
        // Apply the id to settings before creating the item instance
        class_1792.class_1793 settingsWithId = settings.method_63686(key);
        T item = factory.apply(settingsWithId);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
