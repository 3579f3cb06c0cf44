package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** Stand-in for Minecraft's GUI: the hidden-HUD state (F1) and the open screen on a 640x360 window. */
public class Gui {
    public final Hud hud = new Hud();
    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        System.out.println(screen == null ? "screen none" : "screen " + screen.getTitle().getString());
        if (screen != null) screen.init(Minecraft.getInstance(), 640, 360);
    }

    public static class Hud {
        public boolean hidden;

        public boolean isHidden() {
            return hidden;
        }
    }
}
