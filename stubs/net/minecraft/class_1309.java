package net.minecraft;

/** Stand-in for Minecraft's LivingEntity: an entity that holds an item, swings and can be killed. */
public class class_1309 extends class_1297 {
    public class_1799 mainHand = new class_1799(null);

    public class_1309(class_1937 world, String name, double x, double y, double z) {
        super(world, name, x, y, z);
    }

    /** Kills the entity: it is dead and removed at once. */
    public void method_5768(class_3218 world) {
        removed = true;
        world.log("kill %s at %s", name, pos);
    }

    public class_1799 method_6047() { return mainHand; }

    /** Swings the hand: only an animation, which the stand-in has no use for. */
    public void method_6104(class_1268 hand) { }
}
