package net.minecraft;

/** Stand-in for Minecraft's ToolMaterial: the material of the baton. */
public class class_9886 {
    public static final String field_52590 = "netherite";
}
