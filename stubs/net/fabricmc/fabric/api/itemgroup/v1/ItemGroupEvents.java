package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;

/** Stand-in for Fabric API's ItemGroupEvents: one event a creative tab, run when the tab's entries are built. */
public class ItemGroupEvents {
    private static final Map<String, ItemGroupEvents> EVENTS = new HashMap<>();
    private final List<Consumer<Entries>> listeners = new ArrayList<>();

    public static ItemGroupEvents modifyEntriesEvent(String tab) {
        return EVENTS.computeIfAbsent(tab, key -> new ItemGroupEvents());
    }

    public void register(Consumer<Entries> listener) {
        listeners.add(listener);
    }

    /** Builds the tab's entries: each listener adds to them. */
    public List<class_1792> entries() {
        Entries entries = new Entries();
        listeners.forEach(listener -> listener.accept(entries));
        return entries.items;
    }

    /** The entries of a tab being built. */
    public static class Entries {
        private final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            items.add(item);
        }
    }
}
