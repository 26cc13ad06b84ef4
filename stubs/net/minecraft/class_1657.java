package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity: a player, who attacks and gets messages. */
public class class_1657 extends class_1309 {
    public class_1657(class_1937 world, String name, double x, double y, double z) {
        super(world, name, x, y, z);
    }

    /** Attacks the entity; the mod's mixin hooks in here. The stand-in deals no damage of its own. */
    public void method_7324(class_1297 target) { }

    /** Sends the player a message, on the action bar when overlay is true, else in chat. */
    public void method_7353(class_2561 message, boolean overlay) {
        method_37908().log("message to %s: %s (%s)", name, message, overlay ? "action bar" : "chat");
    }
}
