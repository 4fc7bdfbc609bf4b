/*
 * Callback base that holds its target through a weak reference, so a pending request does not keep
 * the target alive. getTarget returns null once the target is collected, so subclasses must check
 * for null. The class is abstract and implements none of the three callback methods.
 */
package com.taobao.cun.bundle.foundation.network;

import com.taobao.cun.bundle.foundation.network.callback.ApiFailureCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiPrepareCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiSuccessCallback;

import java.lang.ref.WeakReference;

public abstract class WeakReferenceApiCallback<T> implements ApiFailureCallback, ApiPrepareCallback, ApiSuccessCallback {

	private final WeakReference<T> reference;

	public WeakReferenceApiCallback(T target) {
		super();
		reference = new WeakReference<T>(target);
	}

	public T getTarget() {
		return reference.get();
	}

}
