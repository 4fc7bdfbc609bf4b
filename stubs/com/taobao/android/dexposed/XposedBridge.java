/*
 * Stand-in for the runtime method-hook engine (dexposed, a native engine that is not rebuilt). This
 * runtime can't hook methods, so every hook is refused, as the engine refuses on a device that it
 * doesn't support; the caller answers with the error's message.
 */
package com.taobao.android.dexposed;

public final class XposedBridge {

    private XposedBridge() {
    }

    public static XC_MethodHook.Unhook findAndHookMethod(Class<?> clazz, String methodName, Object... parameterTypesAndCallback) {
        throw new UnsupportedOperationException("This runtime can't hook methods: " + methodName);
    }
}
