package net.minecraft;

/** Stand-in for Minecraft's SoundEvents: the game's sounds that the mod plays. */
public class class_3417 {
    public static final class_3414 field_15152 = new class_3414("entity.generic.explode"), field_14879 = new class_3414("field_14879");
}
