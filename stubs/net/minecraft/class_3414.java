package net.minecraft;

/** Stand-in for Minecraft's SoundEvent: a sound's id. */
public record class_3414(String id) {
    public static class_3414 method_47908(class_2960 id) { return new class_3414(id.toString()); }

    @Override
    public String toString() { return id; }
}
