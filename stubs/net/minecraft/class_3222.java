package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity: a player with its connection, or null. */
public class class_3222 extends class_1657 {
    public class_3244 field_13987;

    public class_3222(class_1937 world, String name, double x, double y, double z) {
        super(world, name, x, y, z);
    }
}
