/*
 * Defines the baton item, which always shows a glint, adds four fixed tooltip lines and toggles a
 * per-player combo mode on sneaking use. The combo state lives in AnnihilationEffectManager, keyed
 * by the user's method_5667 value. Non-sneaking use passes, because hit effects are started by the
 * player attack mixin rather than by this item.
 */
package alradex.item;

import alradex.AnnihilationBaton;
import alradex.AnnihilationEffectManager;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

public class AnnihilationBatonItem extends class_1792 {

    // Attack damage modifier passed to the tool settings
    private static final float EXTRA_DAMAGE = -7.0f;

    // Attack speed modifier passed to the tool settings
    private static final float ATTACK_SPEED = -2.4f;

    /**
     * The tool settings are layered onto the incoming settings, so every baton gets the same
     * damage and speed modifiers.
     */
    public AnnihilationBatonItem(class_1792.class_1793 settings) {
        super(settings.method_66333(
                class_9886.field_52590,
                EXTRA_DAMAGE,
                ATTACK_SPEED
        ));
    }

    // Always show enchant glint
    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Sneaking use returns field_5812 on both sides, but the toggle is skipped where
        // field_9236 is set, so the mode flips once per use.
        if (user.method_5715()) {
            if (!world.field_9236) {
                boolean enabled = AnnihilationEffectManager.toggleComboMode(user.method_5667());
                // The returned flag picks the text and colour, for example "Combo Mode: ON" in
                // field_1060 when enabled.
                user.method_7353(class_2561.method_43470("Combo Mode: " + (enabled ? "ON" : "OFF"))
                        .method_27692(enabled ? class_124.field_1060 : class_124.field_1061), true);

                // The sound plays at the user's position with a null player argument, and its
                // pitch is 1.2 when enabling and 0.8 when disabling.
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        AnnihilationBaton.SHATTER_LAUNCH_SOUND, class_3419.field_15248,
                        0.6f, enabled ? 1.2f : 0.8f);
            }
            return class_1269.field_5812;
        }
        // Not sneaking: pass; hits are handled by the player attack mixin.
        return class_1269.field_5811;
    }

    @Override
    public void method_67187(
            class_1799 stack,
            class_1792.class_9635 context,
            class_10712 displayComponent,
            Consumer<class_2561> textConsumer,
            class_1836 type
    ) {
        // These lines are appended in this fixed order whatever the stack, context or type.
        textConsumer.accept(class_2561.method_43470("Obliterates everything in its path")
                .method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43470("Knockback X + Tunneling Destruction")
                .method_27692(class_124.field_1079));
        textConsumer.accept(class_2561.method_43470("Hit a mob to witness annihilation")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Shift-Right-Click: Toggle Combo Mode")
                .method_27692(class_124.field_1065));
    }
}
