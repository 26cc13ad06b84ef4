package net.minecraft;

/** Stand-in for Minecraft's ServerPlayNetworkHandler: a player's connection, through which it is teleported. */
public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    /** Moves and turns the player and reports the teleport. */
    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        player.method_5814(x, y, z);
        player.yaw = yaw;
        player.pitch = pitch;
        player.method_37908().log("teleport %s to %s yaw %.1f pitch %.1f", player.name, player.pos, yaw, pitch);
    }
}
