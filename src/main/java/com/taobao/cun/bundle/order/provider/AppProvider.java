/*
 * Supplies app identity values to the order module through AppProtocol. The ttid comes from
 * CunAppContext's unique key and the package name from the running application. The app name,
 * version and package id are fixed constants, and every method ignores the Context passed in.
 */
package com.taobao.cun.bundle.order.provider;

import android.content.Context;

import com.taobao.cun.CunAppContext;
import com.taobao.order.protocol.AppProtocol;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType=InjectType.STATIC, target=OrderProfiler.class)
public class AppProvider implements AppProtocol {

	@Override
	public String getTtid(Context context) {
		return CunAppContext.getUniqueKey();
	}

	@Override
	public String getAppName(Context context) {
		return "cuntao";
	}

	@Override
	public String getPackageName(Context context) {
		return CunAppContext.getApplication().getPackageName();
	}

	@Override
	public String getAppVersion(Context context) {
		return "1.0";
	}

	@Override
	public int getPackageId(Context context) {
		// Constant package id: callers always get -2.
		return -2;
	}

}
