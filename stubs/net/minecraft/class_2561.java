package net.minecraft;

/** Stand-in for Minecraft's Text: a literal string and its colour. */
public record class_2561(String string, String color) {
    public static class_2561 method_43470(String string) { return new class_2561(string, null); }

    public class_2561 method_27692(String color) { return new class_2561(string, color); }

    @Override
    public String toString() { return string + " [" + color + "]"; }
}
