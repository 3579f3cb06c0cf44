package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's widget: a box that a left click reaches, drawn as one line of text. */
public abstract class AbstractWidget {
    public int x, y, width = 150, height = 20;
    protected Component message;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    protected void bounds(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void onClick() {
    }

    /** What the stand-in draws. */
    public abstract String label();
}
