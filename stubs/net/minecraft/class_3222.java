// Stand-in for Minecraft's server player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    public final List<class_2561> messages = new ArrayList<>();

    public void method_64398(class_2561 text) { messages.add(text); }
}
