package net.minecraft;

/** Stand-in for Minecraft's TooltipType: a type only. */
public interface class_1836 { }
