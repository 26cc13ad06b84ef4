package net.minecraft;

/** Stand-in for Minecraft's Box: an axis-aligned box. */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    boolean contains(class_243 p) {
        return p.field_1352 >= minX && p.field_1352 <= maxX && p.field_1351 >= minY && p.field_1351 <= maxY && p.field_1350 >= minZ && p.field_1350 <= maxZ;
    }
}
