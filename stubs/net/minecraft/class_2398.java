package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes: the particles that the mod spawns. */
public class class_2398 {
    public static final String field_11221 = "explosion_emitter", field_11251 = "smoke", field_11240 = "field_11240", field_11214 = "field_11214";
}
