/*
 * Hook that runs a request itself, given the request, a context map and an executor.
 */
package com.taobao.cun.bundle.foundation.network;

import java.util.Map;

public interface NetworkProxy {

	void execute(BaseRequest request, Map<String, Object> context,ApiExecutor excutor);
}
