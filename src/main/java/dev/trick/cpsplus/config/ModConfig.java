package dev.trick.cpsplus.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

/**
 * The mod's settings, kept as JSON in cpsplus.json in the config directory.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig instance = new ModConfig();

    public boolean enabled = true;
    public boolean showLeft = true;
    public boolean showRight = true;
    public boolean shadow = true;
    public int xPos = 5;
    public int yPos = 5;
    public int textColor = 0xFFFFFF;

    public static ModConfig get() {
        return instance;
    }

    /**
     * Reads the saved settings. No file, or one that does not parse, gives the defaults.
     */
    public static void load() {
        try (Reader reader = Files.newBufferedReader(file())) {
            instance = Objects.requireNonNullElseGet(GSON.fromJson(reader, ModConfig.class), ModConfig::new);
        } catch (IOException | JsonParseException e) {
            instance = new ModConfig();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(instance));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The text color with its alpha byte set, so a 0xRRGGBB value draws opaque.
     */
    public int opaqueTextColor() {
        return textColor | 0xFF000000;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("cpsplus.json");
    }
}
