/*
 * Tests the baton on a fresh server for each test. Each test builds a server, its player, the
 * baton item and a zombie at x = 5, then calls the item's methods or the player's attack and
 * advances the server tick by tick. Results are read back from entity positions, velocities and
 * liveness, from the world's blocks, from the per-UUID combo and protection state in
 * AnnihilationEffectManager, and from the server's log of messages, particles and sounds, compared
 * as formatted strings.
 */
package alradex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** Runs through the Loader stand-in, so the mod's entrypoints have run and its mixins are applied. */
class AnnihilationBatonTest {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 player = server.player;
    private final class_1792 baton = AnnihilationBaton.ANNIHILATION_BATON_ITEM;
    private final class_1309 target = new class_1309(server.world, "zombie", 5, 64, 0);

    private void ticks(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    /**
     * The player's attack method does nothing by itself, so every effect seen after a hit comes
     * from the mod's hook into it.
     */
    private void hit() {
        player.mainHand = baton.method_7854();
        player.method_7324(target);
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655(AnnihilationBaton.MOD_ID, path);
    }

    @Test
    void loadingRegistersTheSoundAndTheBatonInTheCombatTab() {
        // The registries must hold the very instances the mod exposes, not equal copies.
        assertSame(AnnihilationBaton.SHATTER_LAUNCH_SOUND, class_7923.field_41172.get(id("shatter_launch")));
        assertSame(baton, class_7923.field_41178.get(id("alradex")));
        // Building the combat tab runs its registered listeners, and together they must add only
        // the baton.
        assertEquals(List.of(baton), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).entries());
    }

    @Test
    void theBatonIsOneGlintingNetheriteSwordWithFourTooltipLines() {
        List<class_2561> lines = new ArrayList<>();
        // Context, display and type are null, so the tooltip code must not use them.
        baton.method_67187(baton.method_7854(), null, null, lines::add, null);
        // Two of the formatting constants hold their own field names as values, hence the
        // field_1079 and field_1080 brackets.
        assertEquals("[Obliterates everything in its path [red], Knockback X + Tunneling Destruction [field_1079], "
                + "Hit a mob to witness annihilation [field_1080], Shift-Right-Click: Toggle Combo Mode [gold]]", lines.toString());
        assertTrue(baton.method_7886(baton.method_7854()));
        assertSame(baton, baton.method_7854().method_7909());
        assertEquals(List.of(id("alradex"), 1, "netherite", -7f, -2.4f), List.of(baton.settings.key.id(), baton.settings.maxCount,
                baton.settings.material, baton.settings.damage, baton.settings.speed));
    }

    @Test
    void sneakUseTogglesComboModeOnTheServerOnly() {
        // Without sneaking, use passes, and the log below shows it toggled nothing.
        assertEquals(class_1269.field_5811, baton.method_7836(server.world, player, class_1268.field_5808));
        player.sneaking = true;
        // In a world built with client = true the use still succeeds, but it toggles nothing and
        // logs no message or sound.
        assertEquals(class_1269.field_5812, baton.method_7836(new class_1937(true, server), player, class_1268.field_5808));
        assertFalse(AnnihilationEffectManager.isComboEnabled(player.method_5667()));
        assertEquals(class_1269.field_5812, baton.method_7836(server.world, player, class_1268.field_5808));
        assertTrue(AnnihilationEffectManager.isComboEnabled(player.method_5667()));
        baton.method_7836(server.world, player, class_1268.field_5808);
        assertFalse(AnnihilationEffectManager.isComboEnabled(player.method_5667()));
        // Each server-side toggle logs an action-bar message, then the sound at (0, 64, 0) with
        // pitch 1.2 for ON and 0.8 for OFF.
        String sound = "sound annihilation-baton-hrn7g6ae:shatter_launch at (0.000, 64.000, 0.000) volume 0.6 pitch ";
        assertEquals(List.of("message to player: Combo Mode: ON [green] (action bar)", sound + "1.2",
                "message to player: Combo Mode: OFF [red] (action bar)", sound + "0.8"), server.log);
    }

    @Test
    void aHitWithTheBatonLaunchesTheMobOnce() {
        // The default hand is an empty stack, so this attack must leave the zombie still.
        player.method_7324(target);
        assertEquals(0, target.method_18798().method_1027());
        hit();
        // The launch goes along +x from x = 5: 7.5 across and 2.625 up, which is 0.35 × 7.5.
        assertEquals("(7.500, 2.625, 0.000)", target.method_18798().toString());
        assertEquals(List.of("particles explosion_emitter x1 at (5.000, 65.000, 0.000)",
                "sound entity.generic.explode at (5.000, 64.000, 0.000) volume 1.5 pitch 1.0"), server.log);
        // The baton is still in hand, but the first launch still protects the zombie, so this
        // second attack must not launch it again.
        target.method_18800(0, 0, 0);
        player.method_7324(target);
        assertEquals(0, target.method_18798().method_1027());
    }

    @Test
    void theFlightClearsBlocksAndKillsMobsAroundItFor20Ticks() {
        // These sit near the zombie's first stop at (12.5, 66.625, 0), which is its start plus the
        // launch velocity.
        class_1309 husk = new class_1309(server.world, "husk", 14, 67, 2);
        class_3222 steve = new class_3222(server.world, "steve", 13, 66, -2);
        class_2338 stone = new class_2338(12, 66, 1), bedrock = new class_2338(12, 67, 0);
        server.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        server.world.method_8652(bedrock, class_2246.field_9987.method_9564(), 3);
        hit();
        server.tick();
        // After one tick the stone is gone but bedrock, with negative hardness, stays. The husk
        // dies while the other player, the zombie and the attacker live.
        assertTrue(server.world.method_8320(stone).method_26215());
        assertSame(class_2246.field_9987.method_9564(), server.world.method_8320(bedrock));
        assertEquals(List.of(false, true, true, true), List.of(husk.method_5805(), steve.method_5805(), target.method_5805(), player.method_5805()));
        ticks(19);
        // After 20 ticks in all, a mob is placed where the zombie will be on the next tick. It
        // survives nine more ticks, so the clearing ran for 20 ticks only.
        class_243 next = target.method_19538().method_1019(target.method_18798());
        class_1309 late = new class_1309(server.world, "late", next.field_1352, next.field_1351, next.field_1350);
        ticks(9);
        assertTrue(late.method_5805());
        // Protection lasts through tick 29, ends on tick 30, and a new hit starts it again.
        assertTrue(AnnihilationEffectManager.isProtected(target.method_5667()));
        server.tick();
        assertFalse(AnnihilationEffectManager.isProtected(target.method_5667()));
        hit();
        assertTrue(AnnihilationEffectManager.isProtected(target.method_5667()));
    }

    @Test
    void comboTeleportsTheAttackerBesideTheTargetToHitItAgain() {
        AnnihilationEffectManager.toggleComboMode(player.method_5667());
        hit();
        ticks(30);
        // Thirty ticks after the hit, the attacker stands 0.2 up and 1.8 along +z from the zombie,
        // at yaw -180 and pitch about 6.3.
        assertEquals(target.method_19538().method_1031(0, 0.2, 1.8).toString(), player.method_19538().toString());
        assertEquals(List.of(-180f, 6.3f), List.of(player.yaw, Math.round(player.pitch * 10) / 10f));
        assertTrue(AnnihilationEffectManager.isProtected(target.method_5667()));
        ticks(29);
        // The target now flies along -z, so the attacker's side is +x.
        class_243 spot = target.method_19538().method_1019(target.method_18798()).method_1031(1.8, 0.2, 0);
        class_2338 taken = class_2338.method_49638(spot);
        // With stone in the side spot and the block above it, the teleport lands 2 blocks higher.
        server.world.method_8652(taken, class_2246.field_10340.method_9564(), 3);
        server.world.method_8652(taken.method_10086(1), class_2246.field_10340.method_9564(), 3);
        server.tick();
        assertEquals(spot.method_1031(0, 2, 0).toString(), player.method_19538().toString());
    }

    @Test
    void whenTheTargetIsGoneTheEffectGoesOnAlongItsPredictedPath() {
        hit();
        server.tick();
        target.method_5768(server.world);
        // Ten drag-reduced steps of 7.5 sum to 7.5 × (1 − 0.98^10) / 0.02 ≈ 68.6, so x ≈ 73.6.
        // With y = 64 + 26.25 − 4 = 86.25, that is block (73, 86, 0).
        class_2338 predicted = class_2338.method_49637(5 + 7.5 * (1 - Math.pow(0.98, 10)) / 0.02, 64 + 26.25 - 4, 0);
        server.world.method_8652(predicted, class_2246.field_10340.method_9564(), 3);
        ticks(10);
        assertTrue(server.world.method_8320(predicted).method_26215());
    }
}
