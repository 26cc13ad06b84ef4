package net.minecraft;

/** Stand-in for Minecraft's Blocks: air, and stone and bedrock for the start and tests. */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(0), field_10340 = new class_2248(1.5F), field_9987 = new class_2248(-1);
}
