package net.fabricmc.api;

/** Stand-in for Fabric's ClientModInitializer: a mod's client entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
