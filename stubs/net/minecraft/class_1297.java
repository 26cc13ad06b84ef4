package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's Entity: a named body in a world, with a position, a velocity and a facing. */
public class class_1297 {
    public final String name;
    public boolean field_6037, sneaking;
    public float yaw, pitch;
    boolean removed;
    class_243 pos, velocity = new class_243(0, 0, 0);
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;

    /** Makes the entity and places it in the world. */
    public class_1297(class_1937 world, String name, double x, double y, double z) {
        this.world = world;
        this.name = name;
        pos = new class_243(x, y, z);
        // The entity joins the world's list as soon as it is built, whereas in Minecraft an entity
        // enters a world only when spawned into it.
        world.entities.add(this);
    }

    public UUID method_5667() { return uuid; }

    public class_243 method_19538() { return pos; }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public boolean method_5805() { return !removed; }

    public boolean method_31481() { return removed; }

    public class_1937 method_37908() { return world; }

    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    public boolean method_5715() { return sneaking; }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    @Override
    public String toString() {
        return String.format("%s at %s velocity %s %s yaw %.1f pitch %.1f", name, pos, velocity, removed ? "dead" : "alive", yaw, pitch);
    }
}
