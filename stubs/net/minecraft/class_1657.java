// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 {
    public class_1799 mainHand = new class_1799(null), chest = new class_1799(null);
    public boolean onGround;

    /**
     * Ignores the hand argument, whereas Minecraft returns the off-hand stack for the off hand.
     */
    public class_1799 method_5998(class_1268 hand) { return mainHand; }

    public class_1799 method_6118(class_1304 slot) { return chest; }

    public boolean method_24828() { return onGround; }
}
