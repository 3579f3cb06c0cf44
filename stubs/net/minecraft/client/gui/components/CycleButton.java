package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

import java.util.List;
import java.util.function.Function;

/** Stand-in for Minecraft's cycle button, which is its own builder: a click moves to the next value and reports it. */
public class CycleButton<T> extends AbstractWidget {
    private final Function<T, Component> valueStringifier;
    private List<T> values;
    private T value;
    private OnValueChange<T> onValueChange;

    private CycleButton(Function<T, Component> valueStringifier, T value) {
        super(null);
        this.valueStringifier = valueStringifier;
        this.values = List.of(value);
        this.value = value;
    }

    /**
     * Returns the button itself, where Minecraft returns a separate CycleButton.Builder, and
     * create returns that same object.
     */
    public static <T> CycleButton<T> builder(Function<T, Component> valueStringifier, T initialValue) {
        return new CycleButton<>(valueStringifier, initialValue);
    }

    @SafeVarargs
    public final CycleButton<T> withValues(T... values) {
        this.values = List.of(values);
        return this;
    }

    public CycleButton<T> create(int x, int y, int width, int height, Component message,
                                 OnValueChange<T> onValueChange) {
        bounds(x, y, width, height, message);
        this.onValueChange = onValueChange;
        return this;
    }

    @Override
    public void onClick() {
        value = values.get((values.indexOf(value) + 1) % values.size());
        onValueChange.onValueChange(this, value);
    }

    @Override
    public String label() {
        return message.getString() + ": " + valueStringifier.apply(value).getString();
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> cycleButton, T value);
    }
}
