package net.minecraft.client.gui;

/** Stand-in for Minecraft's font: every character is 6 px wide, a line 9 px high. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
