package net.minecraft;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerWorld: its tick moves the entities; particles and sounds go to the event log. */
public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) {
        super(false, server);
    }

    /** Moves each moving entity by its velocity, then slows it by drag and pulls it down; no block stops it. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (class_1297 entity : entities) {
            if (entity.removed || entity.velocity.method_1027() == 0) continue;
            entity.pos = entity.pos.method_1019(entity.velocity);
            entity.velocity = entity.velocity.method_1021(0.98).method_1031(0, -0.08, 0);
        }
    }

    public void method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log("particles %s x%d at %s", particle, count, new class_243(x, y, z));
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_3414 sound, String category, float volume, float pitch) {
        method_43128(null, x, y, z, sound, category, volume, pitch);
    }
}
