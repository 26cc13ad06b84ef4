package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's Item: its settings, and what an item may override. */
public class class_1792 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    /** Whether the stack shows the enchantment glint. */
    public boolean method_7886(class_1799 stack) { return false; }

    public class_1799 method_7854() { return new class_1799(this); }

    /** Using the item; it passes unless overridden. */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    /** Adds the item's tooltip lines. */
    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> lines, class_1836 type) { }

    /** Stand-in for Item.Settings: the registry key, the stack size and the sword's values. */
    public static class class_1793 {
        public class_5321<class_1792> key;
        public int maxCount = 64;
        public String material;
        public float damage, speed;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_66333(String material, float damage, float speed) {
            this.material = material;
            this.damage = damage;
            this.speed = speed;
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext: a type only. */
    public interface class_9635 { }
}
