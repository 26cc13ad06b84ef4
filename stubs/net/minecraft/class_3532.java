package net.minecraft;

/** Stand-in for Minecraft's MathHelper. */
public class class_3532 {
    /** Wraps an angle in degrees to -180..180. */
    public static double method_15338(double degrees) {
        double wrapped = degrees % 360;
        return wrapped >= 180 ? wrapped - 360 : wrapped < -180 ? wrapped + 360 : wrapped;
    }
}
