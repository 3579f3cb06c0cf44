package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's checkbox, which is its own builder: a click flips it and reports the new state. */
public class Checkbox extends AbstractWidget {
    private boolean selected;
    private OnValueChange onValueChange;

    private Checkbox(Component message, Font font) {
        super(message);
        width = 24 + font.width(message.getString());
    }

    /**
     * Returns the checkbox itself, where Minecraft returns a separate Checkbox.Builder.
     */
    public static Checkbox builder(Component message, Font font) {
        return new Checkbox(message, font);
    }

    public Checkbox pos(int x, int y) {
        bounds(x, y, width, height, message);
        return this;
    }

    public Checkbox selected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public Checkbox onValueChange(OnValueChange onValueChange) {
        this.onValueChange = onValueChange;
        return this;
    }

    public Checkbox build() {
        return this;
    }

    @Override
    public void onClick() {
        selected = !selected;
        onValueChange.onValueChange(this, selected);
    }

    @Override
    public String label() {
        return (selected ? "[x] " : "[ ] ") + message.getString();
    }

    public interface OnValueChange {
        void onValueChange(Checkbox checkbox, boolean selected);
    }
}
