// Stand-in for Minecraft's identifier.
package net.minecraft;

public record class_2960(String text) {
    public static class_2960 method_12829(String text) {
        // A leading colon leaves an empty namespace that fails the match, where Minecraft reads it
        // as the minecraft namespace.
        String id = text.contains(":") ? text : "minecraft:" + text;
        return id.matches("[a-z0-9_.-]+:[a-z0-9_./-]+") ? new class_2960(id) : null;
    }

    @Override public String toString() { return text; }
}
