// Stand-in for the Minecraft server and Fabric Loader.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;

public record MinecraftServer(Path method_3831) {
    public static void main(String[] args) throws Exception {
        // Loads only the first main entrypoint, where Fabric Loader initializes every listed one.
        String entrypoint = JsonParser.parseReader(new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(listener -> listener.onServerStarted(server));
        // Unlike a real server, each remaining argument triggers one rocket use by an airborne
        // elytra player in that dimension, then prints the result and any messages.
        for (int i = 1; i < args.length; i++) {
            class_3222 player = new class_3222();
            player.chest = new class_1799(class_1802.field_8833);
            player.mainHand = new class_1799(class_1802.field_8639);
            class_1937 world = new class_1937(false, new class_5321(class_2960.method_12829(args[i])));
            class_1269 result = class_1269.field_5811;
            for (UseItemCallback callback : UseItemCallback.EVENT.listeners)
                if ((result = callback.interact(player, world, class_1268.field_5808)) != class_1269.field_5811) break;
            System.out.print(args[i] + (result == class_1269.field_5814 ? " blocked" : " allowed"));
            player.messages.forEach(message -> System.out.print(" " + message.string()));
            System.out.println();
        }
    }
}
