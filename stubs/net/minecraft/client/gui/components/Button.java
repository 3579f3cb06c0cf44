package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's button, which is its own builder: a click presses it. */
public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    /**
     * Returns the button itself, where Minecraft returns a separate Button.Builder.
     */
    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        bounds(x, y, width, height, message);
        return this;
    }

    public Button build() {
        return this;
    }

    @Override
    public void onClick() {
        onPress.onPress(this);
    }

    @Override
    public String label() {
        return message.getString();
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
