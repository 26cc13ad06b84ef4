/*
 * Runs a timed launch effect on a struck target. tryStartEffect knocks the target away from the
 * attacker and records a TunnelingContext, which tick advances once per call for the matching
 * world. For the first 20 ticks, each context clears blocks and non-player living entities within
 * 4 blocks of the target's live or predicted position. On the context's final tick, with combo on,
 * the attacker is moved beside the target and swings at it. All callers share static sets:
 * activeAttackers limits each attacker to one running context, protectedTargets backs isProtected,
 * and comboMode holds per-player toggles.
 */
package alradex;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class AnnihilationEffectManager {
    /**
     * Filled by tryStartEffect and emptied entry by entry when tick retires a context.
     */
    private static final Set<UUID> activeAttackers = new HashSet<>();
    /**
     * Target UUIDs held while their context runs; cleared in the same step as the matching
     * attacker entry.
     */
    private static final Set<UUID> protectedTargets = new HashSet<>();
    private static final Set<UUID> comboMode = new HashSet<>(); // players with combo enabled
    /**
     * Running effects, advanced and removed in place by tick.
     */
    private static final List<TunnelingContext> contexts = new ArrayList<>();

    /**
     * Tick values 0 to 19 clear terrain and mobs along the path.
     */
    private static final int EFFECT_DURATION_TICKS = 20;
    /**
     * Extra ticks before a context ends; the combo teleport lands on the last one, so each context
     * lives through 30 tick calls.
     */
    private static final int TELEPORT_EXTRA_DELAY_TICKS = 10;
    /**
     * Shared by block and entity clearing; the block loop rounds it up to 4 for its bounds.
     */
    private static final double DESTRUCTION_RADIUS = 4.0;
    /**
     * Per-tick vertical speed loss used only by the fallback trajectory in TunnelingContext.
     */
    private static final double GRAVITY_PER_TICK = 0.08;

    // Toggle combo mode for player (returns new state)
    public static boolean toggleComboMode(UUID player) {
        if (comboMode.contains(player)) {
            comboMode.remove(player);
            return false;
        } else {
            comboMode.add(player);
            return true;
        }
    }

    public static boolean isComboEnabled(UUID player) {
        return comboMode.contains(player);
    }

    /**
     * Returns false with no side effects if the attacker already owns a running context. Otherwise
     * it marks attacker and target and launches the target. The target's velocity is read back
     * right after the launch and becomes the context's initial velocity. The combo flag is read
     * once here, so toggling later doesn't change an effect already running.
     */
    public static boolean tryStartEffect(class_1657 attacker, class_1309 target, class_3218 world) {
        UUID attackerId = attacker.method_5667();
        if (activeAttackers.contains(attackerId)) return false;

        activeAttackers.add(attackerId);
        protectedTargets.add(target.method_5667());

        applyMassiveKnockback(attacker, target);
        class_243 knockbackVelocity = target.method_18798();
        spawnVisualExplosion(world, target.method_19538());

        boolean combo = isComboEnabled(attackerId);
        contexts.add(new TunnelingContext(world, target, knockbackVelocity, attackerId, attackerId, combo));

        return true;
    }

    /**
     * Direction is the normalized vector from attacker to target; only its horizontal parts are
     * scaled by 7.5. Vertical speed is max(1.2, 7.5 × 0.35 = 2.625), so 2.625 at this strength.
     * Example: attacker due west of the target at equal height gives velocity (7.5, 2.625, 0).
     */
    private static void applyMassiveKnockback(class_1657 attacker, class_1309 target) {
        class_243 direction = target.method_19538().method_1020(attacker.method_19538()).method_1029();
        double knockbackStrength = 7.5;
        target.method_18800(direction.field_1352 * knockbackStrength,
                Math.max(1.2, knockbackStrength * 0.35),
                direction.field_1350 * knockbackStrength);
        target.field_6037 = true;
    }

    private static void spawnVisualExplosion(class_3218 world, class_243 pos) {
        world.method_65096(class_2398.field_11221, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 1, 0, 0, 0, 0);

        // method_60511(null, x, y, z, event, category, volume, pitch)
        world.method_60511(null, pos.field_1352, pos.field_1351, pos.field_1350,
                class_3417.field_15152, class_3419.field_15248, 1.5F, 1.0F);
    }

    /**
     * Only contexts created for this exact world instance advance, so each world must call tick
     * with itself. Tick values 0–19 clear, 20–28 only count, and at 29 the combo teleport fires
     * before the counter reaches 30 and the context is retired.
     */
    public static void tick(class_3218 world) {
        if (contexts.isEmpty()) return;
        Iterator<TunnelingContext> it = contexts.iterator();
        while (it.hasNext()) {
            TunnelingContext context = it.next();
            // Identity comparison; contexts of other worlds are skipped, never removed.
            if (context.world != world) continue;

            // Falls back to a predicted path once the target is gone, so clearing continues after
            // it dies.
            class_243 currentPos = context.getCurrentPosition();

            if (context.tick < EFFECT_DURATION_TICKS) {
                destroyBlocksInRadius(world, currentPos);
                killMobsInRadius(world, currentPos, context.attackerUuid, context.target.method_5667());
                spawnTrailParticles(world, currentPos);
            }

            // Apex Teleport logic (Combo Mode)
            if (context.comboEnabled && !context.apexTeleportDone && context.tick + 1 == EFFECT_DURATION_TICKS + TELEPORT_EXTRA_DELAY_TICKS) {
                teleportAttackerNextTo(world, context, currentPos);
                context.apexTeleportDone = true;
            }

            context.tick++;
            // Removing through the iterator lets the loop drop entries without a
            // concurrent-modification failure.
            if (context.tick >= EFFECT_DURATION_TICKS + TELEPORT_EXTRA_DELAY_TICKS) {
                activeAttackers.remove(context.attackerId);
                protectedTargets.remove(context.target.method_5667());
                it.remove();
            }
        }
    }

    private static void destroyBlocksInRadius(class_3218 world, class_243 center) {
        // Scans a 9×9×9 cube of offsets −4..4 and keeps positions whose squared distance from the
        // exact center is at most 16.
        int radius = (int) Math.ceil(DESTRUCTION_RADIUS);
        class_2338 centerPos = class_2338.method_49638(center);
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = centerPos.method_10069(x, y, z);
                    double distSq = pos.method_19770(center);
                    if (distSq > DESTRUCTION_RADIUS * DESTRUCTION_RADIUS) continue;

                    class_2680 state = world.method_8320(pos);
                    if (state.method_26215()) continue;

                    float hardness = state.method_26214(world, pos);
                    // Air-like states and states reporting negative hardness are left untouched.
                    if (hardness < 0) continue;

                    // Replaced by the default state of class_2246.field_10124, passing flag value
                    // 3.
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                }
            }
        }
    }

    private static void killMobsInRadius(class_3218 world, class_243 center, UUID attackerUuid, UUID targetUuid) {
        // Broad-phase cube of side 8; the exact sphere test is applied per entity afterwards.
        class_238 box = new class_238(center.field_1352 - DESTRUCTION_RADIUS, center.field_1351 - DESTRUCTION_RADIUS, center.field_1350 - DESTRUCTION_RADIUS,
                center.field_1352 + DESTRUCTION_RADIUS, center.field_1351 + DESTRUCTION_RADIUS, center.field_1350 + DESTRUCTION_RADIUS);

        // Living non-player entities other than the attacker and the launched target
        List<class_1297> entities = world.method_8333(null, box, other -> {
            if (other instanceof class_1657) return false;
            if (other.method_5667().equals(attackerUuid)) return false;
            if (other.method_5667().equals(targetUuid)) return false;
            return other instanceof class_1309;
        });

        for (class_1297 entity : entities) {
            double distSq = entity.method_19538().method_1025(center);
            // Measured from the entity's position, so an entity whose box overlaps the cube but
            // whose position lies outside the sphere is spared.
            if (distSq > DESTRUCTION_RADIUS * DESTRUCTION_RADIUS) continue;
            if (entity instanceof class_1309 living) living.method_5768(world);
        }
    }

    private static void spawnTrailParticles(class_3218 world, class_243 pos) {
        // Two particle kinds half a block above the path point: 5 with spread 0.5 and 3 with
        // spread 0.3.
        world.method_65096(class_2398.field_11251, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 5, 0.5, 0.5, 0.5, 0.02);
        world.method_65096(class_2398.field_11240, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 3, 0.3, 0.3, 0.3, 0.01);
    }

    /**
     * True only while a running context holds this UUID as its target.
     */
    public static boolean isProtected(UUID uuid) {
        return protectedTargets.contains(uuid);
    }

    // Teleport the attacker beside the mob, facing it
    private static void teleportAttackerNextTo(class_3218 world, TunnelingContext context, class_243 mobPos) {
        class_1657 player = world.method_18470(context.attackerUuid);
        if (player == null) return;

        // Horizontal part of the target's live velocity, or of the drag-decayed launch velocity; a
        // near-zero vector (squared length below 1e-4) falls back to +X.
        class_243 horizDir = context.computeHorizontalDirection();
        if (horizDir.method_1027() < 1e-4) horizDir = new class_243(1, 0, 0);
        horizDir = horizDir.method_1029();

        // Rotates the direction 90° in the horizontal plane, (x, 0, z) → (−z, 0, x). Example:
        // motion along +X gives side (0, 0, 1), so dest = mob position + (0, 0.2, 1.8).
        class_243 side = new class_243(-horizDir.field_1350, 0, horizDir.field_1352);
        class_243 dest = mobPos.method_1019(side.method_1021(1.8)).method_1031(0, 0.2, 0);

        double x = dest.field_1352, y = dest.field_1351, z = dest.field_1350;
        class_2338 bp = class_2338.method_49637(x, y, z);
        // If the destination block isn't air-like, tries up to three blocks upward and raises y by
        // the first clear offset; if all three are filled, y stays unchanged.
        if (!world.method_8320(bp).method_26215()) {
            for (int i = 1; i <= 3; i++) {
                class_2338 trial = bp.method_10086(i);
                if (world.method_8320(trial).method_26215()) {
                    y += i;
                    break;
                }
            }
        }

        // Face the mob
        class_243 lookDir = mobPos.method_1020(new class_243(x, y, z)).method_1029();
        // Yaw is atan2(z, x) in degrees minus 90, passed through class_3532.method_15338. Example:
        // from dest at +1.8 Z and +0.2 Y, lookDir ≈ (0, −0.11, −0.99), so atan2 gives −90° and yaw
        // −180°. Pitch is −atan2(y, horizontal length) ≈ +6.3°.
        float targetYaw = (float) class_3532.method_15338(Math.toDegrees(Math.atan2(lookDir.field_1350, lookDir.field_1352)) - 90);
        float targetPitch = (float) -Math.toDegrees(Math.atan2(lookDir.field_1351, Math.sqrt(lookDir.field_1352 * lookDir.field_1352 + lookDir.field_1350 * lookDir.field_1350)));

        // With a non-null field_13987, method_14363 takes position and both angles in one call;
        // otherwise position, yaw and pitch are set one by one.
        if (player instanceof class_3222 serverPlayer) {
            if (serverPlayer.field_13987 != null) {
                serverPlayer.field_13987.method_14363(x, y, z, targetYaw, targetPitch);
            } else {
                serverPlayer.method_5814(x, y, z);
                serverPlayer.method_36456(targetYaw);
                serverPlayer.method_36457(targetPitch);
            }
        } else {
            player.method_5814(x, y, z);
            player.method_36456(targetYaw);
            player.method_36457(targetPitch);
        }

        world.method_43128(null, x, y, z, class_3417.field_14879, class_3419.field_15248, 0.6F, 1.1F);
        world.method_65096(class_2398.field_11214, x, y, z, 10, 0.2, 0.4, 0.2, 0.05);

        if (context.comboEnabled) {
            // The swing and attack are handed to method_8503().execute rather than run inline. The
            // runnable re-fetches the attacker by UUID and gives up if either side is missing,
            // fails method_5805, or passes method_31481.
            world.method_8503().execute(() -> {
                class_1657 attacker = world.method_18470(context.attackerUuid);
                class_1309 target = context.target;
                if (attacker == null || target == null || !target.method_5805() || target.method_31481()) return;

                // Swing and attack the target
                attacker.method_6104(class_1268.field_5808);
                attacker.method_7324(target);
            });
        }
    }

    /**
     * Per-launch state: the target reference, the launch snapshot (start position and initial
     * velocity) and a tick counter advanced by tick. tryStartEffect passes the same UUID as
     * attackerId and attackerUuid; the first drives activeAttackers cleanup, the second player
     * lookups.
     */
    private static class TunnelingContext {
        final class_3218 world;
        final class_1309 target;
        final class_243 initialVelocity;
        final class_243 startPos;
        final UUID attackerId;
        final UUID attackerUuid;
        final boolean comboEnabled;

        /**
         * Counts completed tick calls and serves as time t in the fallback formulas.
         */
        int tick = 0;
        double lastYVel = Double.NaN;
        boolean apexTeleportDone = false;
        int estimatedApexTick;

        TunnelingContext(class_3218 world, class_1309 target, class_243 initialVelocity, UUID attackerId, UUID attackerUuid, boolean comboEnabled) {
            this.world = world;
            this.target = target;
            this.initialVelocity = initialVelocity;
            this.startPos = target.method_19538();
            this.attackerId = attackerId;
            this.attackerUuid = attackerUuid;
            this.comboEnabled = comboEnabled;

            if (initialVelocity.field_1351 > 0) {
                estimatedApexTick = Math.max(1, (int) Math.ceil(initialVelocity.field_1351 / GRAVITY_PER_TICK));
            } else {
                estimatedApexTick = 1;
            }
        }

        /**
         * Fallback over t ticks: y = y0 + vy·t − 0.04·t², with the result kept at least 0.
         * Horizontal motion sums 0.98 drag per tick as v·(1 − 0.98^t)/0.02. Example: launch (7.5,
         * 2.625, 0) at t = 10 rises 26.25 − 4 = 22.25 and advances x by 7.5·(1 − 0.817)/0.02 ≈
         * 68.6.
         */
        class_243 getCurrentPosition() {
            if (target != null && target.method_5805() && !target.method_31481()) {
                return target.method_19538();
            }

            int t = tick;
            double y = startPos.field_1351 + initialVelocity.field_1351 * t - 0.5 * GRAVITY_PER_TICK * t * t;

            double dragFactor = Math.pow(0.98, t);
            double x = startPos.field_1352 + initialVelocity.field_1352 * (1.0 - dragFactor) / 0.02;
            double z = startPos.field_1350 + initialVelocity.field_1350 * (1.0 - dragFactor) / 0.02;
            return new class_243(x, Math.max(0, y), z);
        }

        /**
         * Fallback is the launch velocity after t ticks of 0.98 drag; the vertical part is always
         * zero.
         */
        class_243 computeHorizontalDirection() {
            if (target != null && target.method_5805() && !target.method_31481()) {
                class_243 v = target.method_18798();
                return new class_243(v.field_1352, 0.0, v.field_1350);
            }
            int t = tick;
            double dragFactor = Math.pow(0.98, t);
            double vx = initialVelocity.field_1352 * dragFactor;
            double vz = initialVelocity.field_1350 * dragFactor;
            return new class_243(vx, 0.0, vz);
        }
    }
}
