package net.minecraft.client;

/** Stand-in for Minecraft's frame timing; the stand-in game has no ticks. */
public class DeltaTracker {
}
