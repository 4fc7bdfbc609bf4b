/*
 * Stand-in for the runtime method-hook engine (dexposed, a native engine that is not rebuilt): the
 * base of a hook's callbacks before and after a hooked call. XposedBridge here hooks nothing, so
 * no callback is ever run.
 */
package com.taobao.android.dexposed;

public abstract class XC_MethodHook {

    public XC_MethodHook() {
    }

    /** The engine orders the hooks of one method by priority; this stand-in runs no hook, so it keeps none. */
    public XC_MethodHook(int priority) {
    }

    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
    }

    /** The hooked call: its arguments and its result. */
    public static class MethodHookParam {
        public Object[] args;
        private Object result;

        private Throwable throwable;

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }

        public void setThrowable(Throwable throwable) {
            this.throwable = throwable;
        }
    }

    /** Takes a hook off again. */
    public interface Unhook {
        void unhook();
    }
}
