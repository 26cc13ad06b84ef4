package net.minecraft;

/** Stand-in for Minecraft's BlockState: a block's state and its hardness (negative: unbreakable). */
public class class_2680 {
    private final float hardness;

    class_2680(float hardness) {
        this.hardness = hardness;
    }

    public boolean method_26215() { return this == class_2246.field_10124.method_9564(); }

    public float method_26214(class_1937 world, class_2338 pos) { return hardness; }
}
