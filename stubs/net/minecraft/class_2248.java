package net.minecraft;

/** Stand-in for Minecraft's Block: a block with one state. */
public class class_2248 {
    private final class_2680 state;

    public class_2248(float hardness) {
        state = new class_2680(hardness);
    }

    public class_2680 method_9564() { return state; }
}
