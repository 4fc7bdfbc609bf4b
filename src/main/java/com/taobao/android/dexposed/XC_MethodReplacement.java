package com.taobao.android.dexposed;

/**
 * A special case of {@link XC_MethodHook} that completely replaces the original
 * method.
 */
public abstract class XC_MethodReplacement extends XC_MethodHook {
	/**
	 * Shortcut for replacing a method completely. Whatever is returned/thrown
	 * here is taken instead of the result of the original method (which will
	 * not be called).
	 */
	public XC_MethodReplacement() {
		super();
	}

	/**
	 * Shortcut for replacing a method completely. Whatever is returned/thrown
	 * here is taken instead of the result of the original method (which will
	 * not be called).
	 * 
	 * @param priority
	 *            the priority of this callback.
	 */
	public XC_MethodReplacement(int priority) {
		super(priority);
	}

	/**
	 * Setting a result or throwable before the call stands in for the original method. Final so
	 * subclasses only implement replaceHookedMethod.
	 */
	@Override
	protected final void beforeHookedMethod(MethodHookParam param)
			throws Throwable {
		try {
			Object result = replaceHookedMethod(param);
			param.setResult(result);
		} catch (Throwable t) {
			param.setThrowable(t);
		}
	}

	/**
	 * Left empty and final: there is no original call to follow up on.
	 */
	@Override
	protected final void afterHookedMethod(MethodHookParam param)
			throws Throwable {
	}

	/**
	 * Shortcut for replacing a method completely. Whatever is returned/thrown
	 * here is taken instead of the result of the original method (which will
	 * not be called).
	 */
	protected abstract Object replaceHookedMethod(MethodHookParam param)
			throws Throwable;

	/**
	 * This callback actually does nothing. Use it to skip a method without any
	 * side-effect.
	 */
	public static final XC_MethodReplacement DO_NOTHING = new XC_MethodReplacement(20000) {
		@Override
		protected Object replaceHookedMethod(MethodHookParam param)
				throws Throwable {
			return null;
		}
	};

	/**
	 * Returns a callback instance which returns the value which is passed here.
	 */
	public static XC_MethodReplacement returnConstant(final Object result) {
		return returnConstant(50, result);
	}

	/**
	 * Returns a callback instance which returns the value which is passed here.
	 * 
	 * @param priority
	 *            the priority of the returned callback.
	 */
	public static XC_MethodReplacement returnConstant(int priority,
			final Object result) {
		return new XC_MethodReplacement(priority) {
			@Override
			protected Object replaceHookedMethod(MethodHookParam param)
					throws Throwable {
				// The same captured reference is returned on every call.
				return result;
			}
		};
	}
}
