package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's World: the blocks set in it (air elsewhere) and its entities. */
public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final MinecraftServer server;

    public class_1937(boolean client, MinecraftServer server) {
        field_9236 = client;
        this.server = server;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Flags are ignored and the result is always true, whereas Minecraft's setBlockState uses the
     * flags for updates and returns false when nothing changed.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** The entities inside the box, other than except and the removed ones, that pass the filter. */
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> filter) {
        return entities.stream().filter(e -> e != except && !e.removed && box.contains(e.pos) && filter.test(e)).toList();
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && entity.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    public MinecraftServer method_8503() { return server; }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, String category, float volume, float pitch) {
        log("sound %s at %s volume %s pitch %s", sound, new class_243(x, y, z), volume, pitch);
    }

    void log(String format, Object... args) {
        server.log.add(String.format(format, args));
    }
}
