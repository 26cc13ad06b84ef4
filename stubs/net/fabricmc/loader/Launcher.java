package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader: the system class loader. It defines the game's, Fabric API's and the
 * mod's classes itself, passed through the real Mixin transformer with the mixins that
 * fabric.mod.json names, and runs the mod's entrypoints.
 */
public class Launcher extends ClassLoader {
    static Launcher instance;
    static IMixinTransformer transformer;
    private static JsonObject mod;
    private static boolean entrypointsRan;

    public Launcher(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("net.fabricmc.fabric.") && !name.startsWith("alradex.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes = startMixin().transformClassBytes(name, name, bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    /** The class file of a class, read from the parent class loader. */
    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = instance.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** Starts Mixin with the configs that fabric.mod.json names, once. */
    private static synchronized IMixinTransformer startMixin() {
        if (mod != null) return transformer;
        try (InputStream in = instance.getResourceAsStream("fabric.mod.json")) {
            mod = new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
            MixinBootstrap.init();
            // Each mixins entry is read as a string here, whereas fabric.mod.json also allows
            // objects naming a config and an environment.
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            return transformer;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin did not start", e);
        }
    }

    /** Runs every main entrypoint, then every client one, once per JVM. */
    public static synchronized void runEntrypoints() {
        if (entrypointsRan) return;
        entrypointsRan = true;
        startMixin();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        // Client entrypoints run in the same JVM as the main ones, whereas Fabric Loader runs them
        // only in a client environment.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
    }

    private static Object create(JsonElement className) {
        try {
            return Class.forName(className.getAsString(), true, instance).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
