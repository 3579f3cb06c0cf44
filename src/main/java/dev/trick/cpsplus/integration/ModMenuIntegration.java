/*
 * Supplies Mod Menu with a config screen factory that opens HudEditorScreen, and builds the Cloth
 * Config screen that HudEditorScreen opens from its Advanced Color Picker button.
 * createClothScreen seeds every entry from the current ModConfig.get() values and gives it a save
 * consumer that writes back into that same object. When the user saves, Cloth applies those
 * consumers and calls ModConfig::save to persist them. Visibility toggles go in a General
 * category, and position, color and shadow go in a Display category.
 */
package dev.trick.cpsplus.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.trick.cpsplus.client.HudEditorScreen;
import dev.trick.cpsplus.config.ModConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor reference fits the factory's single method, which receives the parent
        // screen.
        return HudEditorScreen::new;
    }

    public static Screen createClothScreen(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("CPS Plus Configuration"));

        // Persists the config after Cloth has applied the entries' save consumers.
        builder.setSavingRunnable(ModConfig::save);

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));
        ConfigCategory display = builder.getOrCreateCategory(Component.literal("Display"));

        // These defaults are what Cloth's reset buttons restore; the 5,5 position defaults match
        // the editor's Reset Position button.
        general.addEntry(entryBuilder
                .startBooleanToggle(Component.literal("Enable HUD"), ModConfig.get().enabled)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Master toggle for the CPS overlay"))
                .setSaveConsumer(newValue -> ModConfig.get().enabled = newValue)
                .build());

        general.addEntry(entryBuilder
                .startBooleanToggle(Component.literal("Show Left CPS"), ModConfig.get().showLeft)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Show left mouse button CPS"))
                .setSaveConsumer(newValue -> ModConfig.get().showLeft = newValue)
                .build());

        general.addEntry(entryBuilder
                .startBooleanToggle(Component.literal("Show Right CPS"), ModConfig.get().showRight)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Show right mouse button CPS"))
                .setSaveConsumer(newValue -> ModConfig.get().showRight = newValue)
                .build());

        // Unlike the editor screen, these fields apply no clamp, so any integer entered is stored
        // as the position.
        display.addEntry(entryBuilder
                .startIntField(Component.literal("X Position"), ModConfig.get().xPos)
                .setDefaultValue(5)
                .setTooltip(Component.literal("Horizontal position from the left of the screen"))
                .setSaveConsumer(newValue -> ModConfig.get().xPos = newValue)
                .build());

        display.addEntry(entryBuilder
                .startIntField(Component.literal("Y Position"), ModConfig.get().yPos)
                .setDefaultValue(5)
                .setTooltip(Component.literal("Vertical position from the top of the screen"))
                .setSaveConsumer(newValue -> ModConfig.get().yPos = newValue)
                .build());

        display.addEntry(entryBuilder
                .startColorField(Component.literal("Text Color"), ModConfig.get().textColor & 0xFFFFFF)
                .setDefaultValue(0xFFFFFF)
                .setTooltip(Component.literal("Color of the CPS text"))
                .setSaveConsumer(newValue -> ModConfig.get().textColor = newValue & 0xFFFFFF)
                .build());

        display.addEntry(entryBuilder
                .startBooleanToggle(Component.literal("Text Shadow"), ModConfig.get().shadow)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Draw a drop shadow behind the text"))
                .setSaveConsumer(newValue -> ModConfig.get().shadow = newValue)
                .build());

        // Builds a new screen on every call; nothing is cached between calls.
        return builder.build();
    }
}
