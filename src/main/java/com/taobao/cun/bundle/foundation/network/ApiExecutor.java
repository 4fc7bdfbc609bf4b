/*
 * A runnable request job: its request and extra parameters are set before it runs, and cancel
 * stops it.
 */
package com.taobao.cun.bundle.foundation.network;

import java.util.Map;

public abstract class ApiExecutor implements Runnable{

	public abstract void setRequest(BaseRequest request);

	public abstract void setExtraParams(Map<String, String> extraParams);

	public abstract void cancel();
}
