/*
 * Unlike the game's own entry point, this one loads the mixins and entrypoints named in
 * fabric.mod.json by reflection. It then acts on stdin lines: press N, frame, f1, modmenu, click,
 * drag or release X Y, type TEXT and esc. Commands that need a screen are skipped while none is
 * open.
 */
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;

import org.spongepowered.asm.mixin.injection.Inject;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Stand-in for the game's start, doing Fabric Loader's and Mod Menu's part, then reading input lines. */
public final class Main {
    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement file : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(file.getAsString());
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
                for (Method method : mixin.getDeclaredMethods()) {
                    Inject inject = method.getAnnotation(Inject.class);
                    // Only handlers that inject into onButton are kept, and all run as HEAD
                    // handlers whatever their At says, unlike Mixin, which weaves by target and
                    // injection point.
                    if (inject != null && List.of(inject.method()).contains("onButton")) {
                        method.setAccessible(true);
                        MouseHandler.HEAD_INJECTIONS.put(method, mixin.getDeclaredConstructor().newInstance());
                    }
                }
            }
        }
        create(mod, "client").forEach(entrypoint -> ((ClientModInitializer) entrypoint).onInitializeClient());
        List<Object> modMenu = create(mod, "modmenu");

        Minecraft minecraft = Minecraft.getInstance();
        MouseHandler mouseHandler = new MouseHandler();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        MouseButtonEvent mouse = new MouseButtonEvent(0, 0, new MouseButtonInfo(0));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            String[] words = line.split(" ");
            Screen screen = minecraft.gui.screen;
            if (screen == null && words[0].matches("click|drag|release|type|esc")) continue;
            MouseButtonEvent event = !words[0].matches("click|drag|release") ? mouse : new MouseButtonEvent(
                    Integer.parseInt(words[1]), Integer.parseInt(words[2]), mouse.buttonInfo());
            switch (words[0]) {
                case "press" -> {
                    MouseButtonInfo info = new MouseButtonInfo(Integer.parseInt(words[1]));
                    // Each press command sends a press and then a release straight to those
                    // handlers.
                    mouseHandler.onButton(1L, info, 1);
                    mouseHandler.onButton(1L, info, 0);
                }
                case "frame" -> {
                    HudElementRegistry.renderAll(graphics, new DeltaTracker());
                    if (screen != null) screen.extractRenderState(graphics, (int) mouse.x(), (int) mouse.y(), 0);
                }
                case "f1" -> minecraft.gui.hud.hidden = !minecraft.gui.hud.hidden;
                case "modmenu" -> modMenu.forEach(api -> minecraft.gui.setScreen(
                        ((ModMenuApi) api).getModConfigScreenFactory().create(screen)));
                case "click" -> screen.mouseClicked(event, false);
                case "drag" -> screen.mouseDragged(event, event.x() - mouse.x(), event.y() - mouse.y());
                case "release" -> screen.mouseReleased(event);
                case "type" -> {
                    if (screen.getFocused() instanceof EditBox field) field.setValue(line.substring(Math.min(5, line.length())));
                }
                case "esc" -> screen.onClose();
                default -> System.out.println("unknown input");
            }
            mouse = event;
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    private static List<Object> create(JsonObject mod, String entrypoint) throws Exception {
        List<Object> created = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(entrypoint)) {
            created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return created;
    }
}
