package dev.trick.cpsplus.mixin;

import dev.trick.cpsplus.util.CpsTracker;

import net.minecraft.client.MouseHandler;
import net.minecraft.client.input.MouseButtonInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Records each left and right press before the game handles it.
 */
@Mixin(MouseHandler.class)
public class MouseHandlerMixin {
    @Inject(method = "onButton", at = @At("HEAD"))
    private void onButton(long window, MouseButtonInfo info, int action, CallbackInfo ci) {
        // Action 1 is a press; releases are not counted.
        if (action != 1) return;
        if (info.button() == 0) {
            CpsTracker.recordLeft();
        } else if (info.button() == 1) {
            CpsTracker.recordRight();
        }
    }
}
