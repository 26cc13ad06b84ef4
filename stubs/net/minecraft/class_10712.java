package net.minecraft;

/** Stand-in for Minecraft's TooltipDisplayComponent: a type only. */
public interface class_10712 { }
