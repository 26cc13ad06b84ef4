package net.minecraft;

/** Stand-in for Minecraft's SoundCategory: the category that the mod's sounds play in. */
public class class_3419 {
    public static final String field_15248 = "field_15248";
}
