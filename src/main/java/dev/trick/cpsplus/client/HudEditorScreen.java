/*
 * Settings screen that edits the shared ModConfig through checkboxes, a color-preset cycle button,
 * X and Y text fields and buttons, and lets the user drag a live preview box to place the HUD.
 * Each widget callback writes straight into ModConfig.get() and calls ModConfig.save(); dragging
 * instead moves the position on every drag event and saves only on release. Each render remeasures
 * previewWidth and previewHeight from the current text, and the mouse handlers and coordinate
 * clamps use those values, so hit-testing and bounds follow the last drawn size. syncCoordFields
 * pushes positions set by dragging or reset back into the two text fields.
 */
package dev.trick.cpsplus.client;

import dev.trick.cpsplus.config.ModConfig;
import dev.trick.cpsplus.integration.ModMenuIntegration;
import dev.trick.cpsplus.util.CpsTracker;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class HudEditorScreen extends Screen {
    /**
     * Plain 24-bit RGB values, parallel to COLOR_NAMES: index i of one must describe index i of
     * the other, and both need eight entries to match the cycle button's values 0 to 7.
     */
    private static final int[] COLOR_PRESETS = {
            0xFFFFFF, 0xFF5555, 0x55FF55, 0x5555FF,
            0xFFFF55, 0x55FFFF, 0xFF55FF, 0xFFAA00
    };
    private static final String[] COLOR_NAMES = {
            "White", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta", "Orange"
    };

    private final Screen parent;
    private EditBox xField;
    private EditBox yField;
    /**
     * True from a left-click on the preview until the next mouse release; the offsets hold where
     * inside the box the cursor grabbed it, so the box keeps that offset instead of jumping its
     * corner to the cursor.
     */
    private boolean dragging;
    private int dragOffsetX;
    private int dragOffsetY;
    /**
     * Starting size until the first render replaces it with measured values; the hit test and the
     * position clamps read these fields.
     */
    private int previewWidth = 80;
    private int previewHeight = 12;

    public HudEditorScreen(Screen parent) {
        super(Component.literal("CPS Plus"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        ModConfig config = ModConfig.get();
        int left = 10;
        int top = 28;
        int width = 160;

        addRenderableWidget(Checkbox.builder(Component.literal("Enable HUD"), font)
                .pos(left, top)
                .selected(config.enabled)
                .onValueChange((checkbox, selected) -> {
                    ModConfig.get().enabled = selected;
                    ModConfig.save();
                })
                .build());

        addRenderableWidget(Checkbox.builder(Component.literal("Show Left CPS"), font)
                .pos(left, top + 22)
                .selected(config.showLeft)
                .onValueChange((checkbox, selected) -> {
                    ModConfig.get().showLeft = selected;
                    ModConfig.save();
                })
                .build());

        addRenderableWidget(Checkbox.builder(Component.literal("Show Right CPS"), font)
                .pos(left, top + 44)
                .selected(config.showRight)
                .onValueChange((checkbox, selected) -> {
                    ModConfig.get().showRight = selected;
                    ModConfig.save();
                })
                .build());

        addRenderableWidget(Checkbox.builder(Component.literal("Text Shadow"), font)
                .pos(left, top + 66)
                .selected(config.shadow)
                .onValueChange((checkbox, selected) -> {
                    ModConfig.get().shadow = selected;
                    ModConfig.save();
                })
                .build());

        // A config color matching no preset starts the cycle at White, index 0, but the stored
        // color is only replaced once the button is pressed.
        int presetIndex = presetIndexFor(config.textColor);
        addRenderableWidget(CycleButton.builder(
                        index -> Component.literal("Color: " + COLOR_NAMES[index]), presetIndex)
                .withValues(0, 1, 2, 3, 4, 5, 6, 7)
                .create(left, top + 90, width, 20, Component.literal("Text Color"),
                        (cycleButton, value) -> {
                            ModConfig.get().textColor = COLOR_PRESETS[value];
                            ModConfig.save();
                        }));

        // Fields accept at most four characters, and every edit goes through applyCoord, so valid
        // input moves the HUD and saves at once.
        xField = new EditBox(font, left, top + 118, 70, 18, Component.literal("X"));
        xField.setMaxLength(4);
        xField.setValue(Integer.toString(config.xPos));
        xField.setResponder(value -> applyCoord(value, true));
        addRenderableWidget(xField);

        yField = new EditBox(font, left + 80, top + 118, 70, 18, Component.literal("Y"));
        yField.setMaxLength(4);
        yField.setValue(Integer.toString(config.yPos));
        yField.setResponder(value -> applyCoord(value, false));
        addRenderableWidget(yField);

        // Sets position 5,5, saves, and refreshes the text fields so they show the new position.
        addRenderableWidget(Button.builder(Component.literal("Reset Position"), btn -> {
            ModConfig cfg = ModConfig.get();
            cfg.xPos = 5;
            cfg.yPos = 5;
            ModConfig.save();
            syncCoordFields();
        }).bounds(left, top + 144, width, 20).build());

        // Passes this screen as the parent, so leaving the Cloth screen returns here and init
        // rebuilds the widgets from the config.
        addRenderableWidget(Button.builder(Component.literal("Advanced Color Picker"),
                btn -> minecraft.gui.setScreen(ModMenuIntegration.createClothScreen(this)))
                .bounds(left, top + 168, width, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> onClose())
                .bounds(this.width / 2 - 50, height - 28, 100, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Widgets are drawn first, so the preview box and labels appear on top of them.
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        ModConfig config = ModConfig.get();
        String preview = buildPreviewText(config);
        // Width is the text width plus 8 pixels of padding, never below 40; a 60-pixel string
        // gives 68.
        previewWidth = Math.max(font.width(preview) + 8, 40);
        previewHeight = font.lineHeight + 6;

        int x = config.xPos;
        int y = config.yPos;
        // ARGB fill: translucent white while dragging, translucent black otherwise.
        int boxColor = dragging ? 0x88FFFFFF : 0x66000000;
        // The box starts 2 pixels above and left of the text origin, the same margin isOverPreview
        // accepts.
        graphics.fill(x - 2, y - 2, x + previewWidth, y + previewHeight, boxColor);
        graphics.text(font, preview, x, y, config.opaqueTextColor(), config.shadow);

        graphics.text(font, "CPS Plus Settings", 10, 10, 0xFFFFFFFF, true);
        graphics.text(font, "Drag the CPS box anywhere on screen", 10, height - 52, 0xFFFFFFFF, true);
        graphics.text(font, "X: " + config.xPos + "   Y: " + config.yPos, 10, height - 40, 0xFFAAAAAA, true);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubled) {
        // Only the left button starts a drag; with the HUD at (5,5), a click at (30,12) stores
        // offsets (25,7). Focus is cleared from any widget so a text field does not keep it during
        // the drag.
        if (event.button() == 0 && isOverPreview(event.x(), event.y())) {
            ModConfig config = ModConfig.get();
            dragging = true;
            dragOffsetX = (int) event.x() - config.xPos;
            dragOffsetY = (int) event.y() - config.yPos;
            setFocused(null);
            return true;
        }
        return super.mouseClicked(event, doubled);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        if (dragging && event.button() == 0) {
            ModConfig config = ModConfig.get();
            // New position is cursor minus grab offset, clamped so the whole box stays on screen;
            // Math.max(0, ...) keeps the upper bound at 0 or more when the box is wider or taller
            // than the screen.
            config.xPos = clamp((int) event.x() - dragOffsetX, 0, Math.max(0, width - previewWidth));
            config.yPos = clamp((int) event.y() - dragOffsetY, 0, Math.max(0, height - previewHeight));
            syncCoordFields();
            return true;
        }
        return super.mouseDragged(event, dx, dy);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Any button's release ends a drag and persists the final position once.
        if (dragging) {
            dragging = false;
            ModConfig.save();
            syncCoordFields();
            return true;
        }
        return super.mouseReleased(event);
    }

    @Override
    public void onClose() {
        // Saves before returning to the parent screen.
        ModConfig.save();
        minecraft.gui.setScreen(parent);
    }

    private void applyCoord(String value, boolean isX) {
        // Empty text and a lone minus sign are partial input while typing and are skipped; text
        // that fails to parse is ignored as well, leaving the position unchanged.
        if (value == null || value.isEmpty() || "-".equals(value)) return;
        try {
            int parsed = Integer.parseInt(value);
            ModConfig config = ModConfig.get();
            if (isX) {
                // Typed values are clamped like dragged ones: on a 320-wide screen with a 68-wide
                // preview, 500 becomes 252 and -3 becomes 0. The field text itself is left as
                // typed.
                config.xPos = clamp(parsed, 0, Math.max(0, width - previewWidth));
            } else {
                config.yPos = clamp(parsed, 0, Math.max(0, height - previewHeight));
            }
            ModConfig.save();
        } catch (NumberFormatException ignored) {
        }
    }

    private void syncCoordFields() {
        // The fields are null until init has built them.
        if (xField == null || yField == null) return;
        ModConfig config = ModConfig.get();
        String x = Integer.toString(config.xPos);
        String y = Integer.toString(config.yPos);
        // Text is replaced only when it differs, so a field that already shows the value is left
        // untouched.
        if (!x.equals(xField.getValue())) {
            xField.setValue(x);
        }
        if (!y.equals(yField.getValue())) {
            yField.setValue(y);
        }
    }

    private boolean isOverPreview(double mouseX, double mouseY) {
        ModConfig config = ModConfig.get();
        // Hit area matches the drawn box, including its 2-pixel margin, with edges inclusive.
        return mouseX >= config.xPos - 2 && mouseX <= config.xPos + previewWidth
                && mouseY >= config.yPos - 2 && mouseY <= config.yPos + previewHeight;
    }

    private static String buildPreviewText(ModConfig config) {
        StringBuilder text = new StringBuilder();
        if (config.showLeft) {
            // Negative rates from the tracker are shown as 0 in the preview, while the in-game HUD
            // prints the raw value.
            text.append("LMB: ").append(Math.max(CpsTracker.getLeftCps(), 0));
        }
        if (config.showRight) {
            if (!text.isEmpty()) text.append("  ");
            text.append("RMB: ").append(Math.max(CpsTracker.getRightCps(), 0));
        }
        // With both counters hidden the box still gets placeholder text, so it keeps a size and
        // can be dragged.
        if (text.isEmpty()) {
            return "CPS HUD";
        }
        return text.toString();
    }

    private static int presetIndexFor(int rgb) {
        // Alpha bits are dropped before comparing, so 0xFF55FF55 matches Green.
        int color = rgb & 0xFFFFFF;
        for (int i = 0; i < COLOR_PRESETS.length; i++) {
            if (COLOR_PRESETS[i] == color) return i;
        }
        return 0;
    }

    private static int clamp(int value, int min, int max) {
        // Needs min <= max; the callers pass 0 and a bound raised to at least 0.
        return Math.max(min, Math.min(max, value));
    }
}
