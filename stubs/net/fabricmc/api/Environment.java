package net.fabricmc.api;

/** Stand-in for Fabric's Environment: marks a class as belonging to one side only. */
public @interface Environment {
    EnvType value();
}
