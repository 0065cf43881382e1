/*
 * Stops one item, class_1802.field_8639, from being used in dimensions listed in a JSON config,
 * and can message the player when it does. A server-start hook fills the shared static fields
 * BLOCKED, NOTIFY and MSG, and the use-item callback reads them on each use. If no config file
 * exists yet, a bundled defaults resource is written out first, so both cases are read through the
 * same path.
 */
package com.example.elytrablocker;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElytraBoostBlocker implements ModInitializer {
    public static final String MODID = "elytra_boost_blocker";
    private static final Gson GSON = new Gson();
    private static final Logger LOGGER = LoggerFactory.getLogger(ElytraBoostBlocker.class);

    /**
     * Dimension ids read from the config. It is empty until loadConfig runs, so until then no
     * dimension is blocked.
     */
    private static final Set<class_2960> BLOCKED = new HashSet<>();
    private static boolean NOTIFY = true;
    private static String MSG = "Firework boosting is disabled in this dimension.";

    @Override
    public void onInitialize() {
        UseItemCallback.EVENT.register(this::onUseItem);
        // The config is read again on every SERVER_STARTED event, not when the file changes.
        ServerLifecycleEvents.SERVER_STARTED.register(this::loadConfig);
    }

    private void loadConfig(MinecraftServer server) {
        try {
            Path cfgDir = server.method_3831().resolve("config");
            File cfgFile = cfgDir.resolve(MODID + ".json").toFile();
            if (!cfgFile.exists()) {
                cfgDir.toFile().mkdirs();
                try (InputStream in = ElytraBoostBlocker.class.getClassLoader().getResourceAsStream("elytrablocker-defaults.json");
                     InputStreamReader reader = new InputStreamReader(in);
                     FileWriter out = new FileWriter(cfgFile)) {
                    JsonObject defaults = JsonParser.parseReader(reader).getAsJsonObject();
                    GSON.toJson(defaults, out);
                }
            }
            try (FileReader fr = new FileReader(cfgFile)) {
                JsonObject root = JsonParser.parseReader(fr).getAsJsonObject();
                // The set is cleared before it is refilled, so a later load replaces the old ids.
                // If "blocked_dimensions" is missing, the loop throws, and after the catch below
                // BLOCKED stays empty.
                BLOCKED.clear();
                for (JsonElement el : root.getAsJsonArray("blocked_dimensions")) {
                    // Entries that are not primitives are skipped. So are strings for which
                    // method_12829 returns null.
                    class_2960 id = el.isJsonPrimitive() ? class_2960.method_12829(el.getAsString()) : null;
                    if (id != null) BLOCKED.add(id);
                }
                // Keys that are absent leave NOTIFY and MSG at their current values.
                if (root.has("notify_player")) NOTIFY = root.get("notify_player").getAsBoolean();
                if (root.has("message")) MSG = root.get("message").getAsString();
            }
            LOGGER.info("[Elytra Boost Blocker] Loaded config: " + BLOCKED);
        } catch (Exception e) {
            // Any failure is only printed. Fields assigned before it keep their new values.
            e.printStackTrace();
        }
    }

    private class_1269 onUseItem(class_1657 player, class_1937 world, class_1268 hand) {
        // Every path that does not block returns field_5811. Only a blocked use returns
        // field_5814.
        if (world.method_8608()) return class_1269.field_5811;
        class_1799 stack = player.method_5998(hand);
        class_1792 item = stack.method_7909();
        if (item != class_1802.field_8639) return class_1269.field_5811;
        // Only airborne players wearing an elytra in the chest slot are affected
        if (player.method_24828() || !player.method_6118(class_1304.field_6174).method_31574(class_1802.field_8833)) return class_1269.field_5811;
        // The world's dimension key id is compared by equality against the configured ids.
        class_2960 dim = world.method_27983().method_29177();
        if (BLOCKED.contains(dim)) {
            // The message is sent only when the player is a class_3222.
            if (NOTIFY && player instanceof class_3222 spe) {
                spe.method_64398(class_2561.method_43470(MSG));
            }
            return class_1269.field_5814;
        }
        return class_1269.field_5811;
    }
}
