package net.minecraft;

/** Stand-in for Minecraft's ItemGroups: the combat tab's key. */
public class class_7706 {
    public static final String field_40202 = "combat";
}
