/*
 * Integer block coordinates from floored doubles, with offsets and squared distances.
 */
package net.minecraft;

/** Stand-in for Minecraft's BlockPos: a block's integer coordinates. */
public record class_2338(int x, int y, int z) {
    public static class_2338 method_49638(class_243 vec) { return method_49637(vec.field_1352, vec.field_1351, vec.field_1350); }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }

    public double method_19770(class_243 vec) { return new class_243(x, y, z).method_1025(vec); }
}
