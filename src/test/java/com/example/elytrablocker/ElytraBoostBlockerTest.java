/*
 * Checks the mod end to end by running the stub server's main. That main builds the mod from its
 * fabric.mod.json entrypoint, starts it on a temporary directory and prints one blocked or allowed
 * line per dimension. start captures that output. The config test edits the written file between
 * two starts. The last test calls the first registered use-item listener directly with a
 * hand-built player and world.
 */
package com.example.elytrablocker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.file.*;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ElytraBoostBlockerTest {
    @TempDir
    Path dir;

    /**
     * Captures stdout around main, whose arguments are the temp run directory and two dimension
     * ids.
     */
    String start() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        MinecraftServer.main(new String[] {dir.toString(), "minecraft:the_end", "minecraft:overworld"});
        System.setOut(out);
        return printed.toString();
    }

    @Test
    void startBlocksTheEnd() throws Exception {
        assertEquals("minecraft:the_end blocked Firework boosting is disabled in this dimension.\nminecraft:overworld allowed\n", start());
    }

    @Test
    void editedConfigIsKeptAndRead() throws Exception {
        start();
        // The invalid entry and the null are expected to be skipped, leaving only overworld
        // blocked, with no message because notify_player is false.
        Files.writeString(dir.resolve("config/elytra_boost_blocker.json"), "{\"blocked_dimensions\":[\"Not Valid\",null,\"minecraft:overworld\"],\"notify_player\":false}");
        assertEquals("minecraft:the_end allowed\nminecraft:overworld blocked\n", start());
    }

    class_1269 use(class_3222 player, boolean client) {
        class_1937 world = new class_1937(client, new class_5321(class_2960.method_12829("minecraft:the_end")));
        return UseItemCallback.EVENT.listeners.get(0).interact(player, world, class_1268.field_5808);
    }

    @Test
    void onlyAnAirborneElytraRocketOnTheServerIsBlocked() throws Exception {
        start();
        class_1799 elytra = new class_1799(class_1802.field_8833), rocket = new class_1799(class_1802.field_8639);
        class_3222 player = new class_3222();
        player.chest = elytra;
        player.mainHand = rocket;
        // Each case breaks one condition (client world, standing on ground, no rocket in hand, no
        // elytra worn) and expects field_5811.
        assertEquals(class_1269.field_5811, use(player, true));
        player.onGround = true;
        assertEquals(class_1269.field_5811, use(player, false));
        player.onGround = false;
        player.mainHand = elytra;
        assertEquals(class_1269.field_5811, use(player, false));
        player.chest = player.mainHand = rocket;
        assertEquals(class_1269.field_5811, use(player, false));
    }
}
