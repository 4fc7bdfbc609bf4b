/*
 * Subclass of RemoteBusiness that adds request mode and request status enums, and an ApiID
 * dispatch hook whose body is empty.
 */
package com.taobao.business;

import android.taobao.apirequest.ApiID;

import unnamed.RemoteBusiness;

public class BaseRemoteBusiness extends RemoteBusiness{
	
	public static enum RequestMode{
		SERIAL,//串行
		PARALLEL//并行
	}
	
	public static enum RequestStatus{
		REQUESTING,
		FINISHED
	}
	
	public void dispatch(ApiID id) {
	}

}
