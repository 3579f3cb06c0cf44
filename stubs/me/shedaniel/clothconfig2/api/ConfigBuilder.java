package me.shedaniel.clothconfig2.api;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Cloth Config's builder: a screen of text fields with Cancel and Save Changes. */
public class ConfigBuilder {
    private Screen parent;
    private Component title;
    private Runnable savingRunnable;
    private final Map<Component, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public void setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name, key -> new ConfigCategory());
    }

    /**
     * Unlike Cloth Config's categorized list of typed widgets, every entry here is a plain text
     * box, with all categories in one column from y 28, 22 px apart.
     */
    public Screen build() {
        return new Screen(title) {
            @Override
            protected void init() {
                int y = 28;
                for (ConfigCategory category : categories.values()) {
                    for (ConfigEntryBuilder.Field<?> entry : category.entries) {
                        entry.editBox = addRenderableWidget(new EditBox(font, 10, y, 300, 18, entry.name));
                        entry.editBox.setValue(entry.text);
                        y += 22;
                    }
                }
                addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> onClose())
                        .bounds(width / 2 - 155, height - 28, 150, 20));
                addRenderableWidget(Button.builder(Component.literal("Save Changes"), button -> {
                    categories.values().forEach(category -> category.entries.forEach(ConfigEntryBuilder.Field::save));
                    savingRunnable.run();
                    onClose();
                }).bounds(width / 2 + 5, height - 28, 150, 20));
            }

            @Override
            public void onClose() {
                minecraft.gui.setScreen(parent);
            }
        };
    }
}
