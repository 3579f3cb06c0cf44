package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Fabric API's HUD registry; the game's own elements draw nothing here. */
public final class HudElementRegistry {
    private static final List<HudElement> ELEMENTS = new ArrayList<>();

    /**
     * The anchor id is ignored; elements draw in the order attached.
     */
    public static void attachElementAfter(Identifier after, Identifier id, HudElement element) {
        ELEMENTS.add(element);
    }

    public static void renderAll(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        ELEMENTS.forEach(element -> element.render(graphics, tickCounter));
    }
}
