package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

import java.util.function.Consumer;

/** Stand-in for Minecraft's text field: a click focuses it; a new value is cut to the length limit, then reported. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = value -> { };

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
        bounds(x, y, width, height, message);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    /**
     * No input filter is applied here, unlike Minecraft, whose setValue drops text its filter
     * rejects.
     */
    public void setValue(String value) {
        this.value = value.substring(0, Math.min(value.length(), maxLength));
        responder.accept(this.value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String label() {
        return message.getString() + ": " + value;
    }
}
