package me.shedaniel.clothconfig2.api;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

import java.util.function.Consumer;
import java.util.function.Function;

/** Stand-in for Cloth Config's entry builder: entries are edited as text. */
public class ConfigEntryBuilder {
    public Field<Boolean> startBooleanToggle(Component name, boolean value) {
        // Edited as text here: only exactly true or false parses, where Cloth Config shows a
        // toggle button.
        return new Field<>(name, value, String.valueOf(value), text -> switch (text) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException(text);
        });
    }

    public Field<Integer> startIntField(Component name, int value) {
        return new Field<>(name, value, String.valueOf(value), Integer::valueOf);
    }

    public Field<Integer> startColorField(Component name, int value) {
        return new Field<>(name, value, String.format("#%06X", value), text -> {
            if (!text.matches("#\\p{XDigit}{6}")) throw new IllegalArgumentException(text);
            return Integer.valueOf(text.substring(1), 16);
        });
    }

    /** An entry and its builder. */
    public static class Field<T> {
        final Component name;
        final String text;
        private final T value;
        private final Function<String, T> parse;
        private Consumer<T> saveConsumer = value -> { };
        EditBox editBox;

        Field(Component name, T value, String text, Function<String, T> parse) {
            this.name = name;
            this.value = value;
            this.text = text;
            this.parse = parse;
        }

        /**
         * The default is ignored here, and setTooltip ignores the tooltip, unlike Cloth Config,
         * which keeps both for its reset button and hover text.
         */
        public Field<T> setDefaultValue(T defaultValue) {
            return this;
        }

        public Field<T> setTooltip(Component tooltip) {
            return this;
        }

        public Field<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Field<T> build() {
            return this;
        }

        /** Text that does not parse keeps the value. */
        void save() {
            T edited = value;
            try {
                edited = parse.apply(editBox.getValue());
            } catch (IllegalArgumentException ignored) {
            }
            saveConsumer.accept(edited);
        }
    }
}
