/*
 * Hooks the head of the player's attack method so that a hit on a living target with the baton in
 * the main hand asks AnnihilationEffectManager to start an effect. This runs on the server only,
 * and the hook never cancels, so normal attack handling still follows.
 */
package alradex.mixin;

import alradex.AnnihilationBaton;
import alradex.AnnihilationEffectManager;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    @Inject(method = "attack", at = @At("HEAD"))
    private void annihilation_baton$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236) return;

        class_1799 mainHand = player.method_6047();
        // Empty stacks are rejected first, and the item is then compared by identity with the
        // registered baton.
        if (mainHand.method_7960() || mainHand.method_7909() != AnnihilationBaton.ANNIHILATION_BATON_ITEM) return;

        if (target instanceof class_1309 livingTarget) {
            if (player.method_37908() instanceof class_3218 serverWorld) {
                AnnihilationEffectManager.tryStartEffect(player, livingTarget, serverWorld);
            }
        }
    }
}
