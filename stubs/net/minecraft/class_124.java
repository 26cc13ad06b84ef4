package net.minecraft;

/** Stand-in for Minecraft's Formatting: the colours of the mod's texts. */
public class class_124 {
    public static final String field_1060 = "green", field_1061 = "red", field_1065 = "gold", field_1079 = "field_1079", field_1080 = "field_1080";
}
