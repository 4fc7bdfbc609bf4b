/*
 * Starts location requests by wrapping the caller's Message in a LocationParam and running it
 * through execute2, inherited from BaseProxy.
 */
package com.taobao.cun.bundle.addressmanager.proxy;

import android.os.Message;

import com.taobao.cun.bundle.addressmanager.model.Area;
import com.taobao.cun.bundle.addressmanager.proxy.param.LocationParam;
import com.taobao.cun.network.BaseProxy;

public class AddressProxy extends BaseProxy {
	

	/**
	 * Builds the parameter from the message alone, runs it, and returns the same parameter object
	 * that was executed.
	 */
	public BaseProxy.Param requestLocation(Message msg){
		Param param = new LocationParam(msg);
		execute2(param);
		return param;
	}
	/**
	 * Same as requestLocation, but the parameter also carries the area and its level.
	 */
	public BaseProxy.Param requestLocationInArea(Area area, int areaLevel, Message msg){
		Param param = new LocationParam(area, areaLevel, msg);
		execute2(param);
		return param;
	}
}
