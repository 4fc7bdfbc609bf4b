/*
 * Contract for tying a user id to a context-scoped connection and later removing that tie.
 */
package com.taobao.cun.bundle.foundation.network;

import android.content.Context;

public interface AccsService {
	public void bindUser(Context context, String userId);

	public void unbindUser(Context context);
}
