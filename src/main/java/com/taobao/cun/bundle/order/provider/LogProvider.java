/*
 * Routes the order module's logging calls to the app Logger, one level per method: i to info, w to
 * warn, v to verbose, e to error and d to debug. Only the single-string overloads call Logger,
 * passing the tag and text through unchanged.
 */
package com.taobao.cun.bundle.order.provider;

import com.taobao.cun.util.Logger;
import com.taobao.order.protocol.LogProtocol;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType=InjectType.STATIC, target=OrderProfiler.class)
public class LogProvider implements LogProtocol {

	@Override
	public void i(String tag, String info) {
		Logger.logInfo(tag, info);
	}

	@Override
	public void i(String tag, String... infos) {
	}

	@Override
	public void w(String tag, String warn) {
		Logger.logWarn(tag, warn);
	}

	@Override
	public void w(String tag, String... warn) {
	}

	@Override
	public void v(String tag, String version) {
		Logger.logVerbose(tag, version);
	}

	@Override
	public void v(String tag, String... version) {
	}

	@Override
	public void e(String tag, String error) {
		Logger.logError(tag, error);
		
	}

	@Override
	public void e(String tag, String... error) {
	}

	@Override
	public void d(String tag, String debug) {
		Logger.logDebug(tag, debug);
	}

	@Override
	public void d(String tag, String... debug) {
	}

}
