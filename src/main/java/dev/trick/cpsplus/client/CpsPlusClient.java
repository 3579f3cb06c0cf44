/*
 * Registers a HUD element, drawn after the vanilla chat layer, that writes the current left and
 * right click rates at the configured position, then loads the settings. Each frame the renderer
 * reads ModConfig.get() again, so changes made in the settings screens show on the next draw
 * without re-registering anything.
 */
package dev.trick.cpsplus.client;

import dev.trick.cpsplus.config.ModConfig;
import dev.trick.cpsplus.util.CpsTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class CpsPlusClient implements ClientModInitializer {
    private static final Identifier HUD_ID =
            Identifier.fromNamespaceAndPath("cpsplus", "cps_hud");

    @Override
    public void onInitializeClient() {
        HudElementRegistry.attachElementAfter(VanillaHudElements.CHAT, HUD_ID,
                CpsPlusClient::renderCpsHud);
        ModConfig.load();
    }

    private static void renderCpsHud(GuiGraphicsExtractor graphics,
                                     DeltaTracker tickCounter) {
        ModConfig config = ModConfig.get();
        // Nothing is drawn when the overlay is off or both counters are hidden, so an empty string
        // is never rendered.
        if (!config.enabled) return;
        if (!config.showLeft && !config.showRight) return;

        Minecraft client = Minecraft.getInstance();
        // Skips the frame while no font is available and while the player has the HUD hidden.
        if (client.font == null) return;
        if (client.gui != null && client.gui.hud != null && client.gui.hud.isHidden()) return;

        StringBuilder text = new StringBuilder();
        if (config.showLeft) {
            text.append("LMB: ").append(CpsTracker.getLeftCps());
        }
        if (config.showRight) {
            // With both counters shown the line reads like "LMB: 7  RMB: 3", with two spaces
            // between the parts.
            if (!text.isEmpty()) text.append("  ");
            text.append("RMB: ").append(CpsTracker.getRightCps());
        }

        graphics.text(client.font, text.toString(), config.xPos, config.yPos,
                config.opaqueTextColor(), config.shadow);
    }
}
