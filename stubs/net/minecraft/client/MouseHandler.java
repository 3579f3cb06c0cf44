package net.minecraft.client;

import net.minecraft.client.input.MouseButtonInfo;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's mouse input: onButton runs the loader's @Inject HEAD handlers and nothing of its own. */
public class MouseHandler {
    public static final Map<Method, Object> HEAD_INJECTIONS = new LinkedHashMap<>();

    public void onButton(long window, MouseButtonInfo info, int action) throws ReflectiveOperationException {
        for (Map.Entry<Method, Object> handler : HEAD_INJECTIONS.entrySet()) {
            handler.getKey().invoke(handler.getValue(), window, info, action, new CallbackInfo("onButton", false));
        }
    }
}
