package net.minecraft.client.input;

/** Stand-in for Minecraft's mouse button info: 0 is left, 1 is right. */
public record MouseButtonInfo(int button) {
}
