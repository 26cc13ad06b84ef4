/*
 * Runs one server world with one connected player, queues tasks until the next tick, and reads
 * console commands that summon entities, fill blocks, set the held item, use or attack, tick, and
 * print item details, the combat tab's entries and world status, with the event log printed and
 * cleared after each command. Unlike Minecraft's MinecraftServer, whose constructor takes the
 * server's setup as arguments, this one takes none and runs the mod's entrypoints itself.
 */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Stand-in for Minecraft's server: one server world with one connected player, a task queue, and an
 * event log of sounds, particles, messages, teleports and kills. main is its console.
 */
public class MinecraftServer {
    public final List<String> log = new ArrayList<>();
    public final class_3218 world = new class_3218(this);
    public final class_3222 player = new class_3222(world, "player", 0, 64, 0);
    private final List<Runnable> tasks = new ArrayList<>();

    /** Starts the server; the first one in the JVM runs the mod's entrypoints. */
    public MinecraftServer() {
        Launcher.runEntrypoints();
        player.field_13987 = new class_3244(player);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Ticks the world, then runs the queued tasks, those queued during the tick included. */
    public void tick() {
        world.method_18765(() -> true);
        List<Runnable> queued = new ArrayList<>(tasks);
        tasks.clear();
        queued.forEach(Runnable::run);
    }

    /** Reads commands from standard input, one a line, and prints the event log after each. */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try {
                server.command(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            server.log.forEach(System.out::println);
            server.log.clear();
        }
    }

    private void command(String[] a) {
        switch (a[0]) {
            case "summon" -> {
                double x = Double.parseDouble(a[3]), y = Double.parseDouble(a[4]), z = Double.parseDouble(a[5]);
                switch (a[1]) {
                    case "mob" -> new class_1309(world, a[2], x, y, z);
                    case "player" -> new class_3222(world, a[2], x, y, z);
                    default -> throw new IllegalArgumentException("summon mob or player");
                }
            }
            case "fill" -> {
                class_2680 state = switch (a[7]) {
                    case "stone" -> class_2246.field_10340.method_9564();
                    case "bedrock" -> class_2246.field_9987.method_9564();
                    case "air" -> class_2246.field_10124.method_9564();
                    default -> throw new IllegalArgumentException("fill with stone, bedrock or air");
                };
                int[] c = new int[6];
                for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(a[i + 1]);
                for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++)
                    for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++)
                        for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++)
                            world.method_8652(new class_2338(x, y, z), state, 3);
            }
            case "hold" -> {
                if (a[1].equals("empty")) player.mainHand = new class_1799(null);
                else player.mainHand = Objects.requireNonNull(class_7923.field_41178.get(id(a[1])), "no item " + a[1]).method_7854();
            }
            case "sneak" -> player.sneaking = switch (a[1]) {
                case "on" -> true;
                case "off" -> false;
                default -> throw new IllegalArgumentException("sneak on or off");
            };
            case "use" -> {
                class_1792 item = held();
                System.out.println("client: " + item.method_7836(new class_1937(true, this), player, class_1268.field_5808)
                        + ", server: " + item.method_7836(world, player, class_1268.field_5808));
            }
            case "attack" -> player.method_7324(world.entities.stream().filter(e -> e.name.equals(a[1])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no entity " + a[1])));
            case "tick" -> {
                for (int i = Integer.parseInt(a[1]); i > 0; i--) tick();
            }
            case "item" -> {
                class_1792 item = held();
                class_1792.class_1793 s = item.settings;
                System.out.printf("%s max count %d glint %s %s damage %s speed %s%n", s.key.id(), s.maxCount,
                        item.method_7886(player.mainHand), s.material, s.damage, s.speed);
                item.method_67187(player.mainHand, null, null, line -> System.out.println("  " + line), null);
            }
            case "tab" -> {
                if (!a[1].equals(class_7706.field_40202)) throw new IllegalArgumentException("no tab " + a[1]);
                ItemGroupEvents.modifyEntriesEvent(a[1]).entries().forEach(item -> System.out.println("  " + item.settings.key.id()));
            }
            case "status" -> {
                world.entities.forEach(System.out::println);
                System.out.println(world.blocks.size() + " blocks not air");
            }
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private class_1792 held() {
        return Objects.requireNonNull(player.method_6047().method_7909(), "nothing held");
    }

    private static class_2960 id(String id) {
        String[] parts = id.split(":", 2);
        return class_2960.method_60655(parts[0], parts[1]);
    }
}
