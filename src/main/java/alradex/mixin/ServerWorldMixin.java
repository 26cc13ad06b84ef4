/*
 * Calls AnnihilationEffectManager.tick at the end of every tick of each class_3218 world. Effects
 * started by the attack mixin therefore advance once per world tick, after that world's own
 * updates.
 */
package alradex.mixin;

import alradex.AnnihilationEffectManager;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class ServerWorldMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void annihilation_baton$tickAnnihilationEffects(CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;
        AnnihilationEffectManager.tick(world);
    }
}
