/*
 * Carries one account event through the bundle message framework: a status code from the constants
 * below, plus an optional request id, payload object and memo. Each constructor fills a different
 * subset and leaves the rest at 0 or null.
 */
package com.taobao.cun.bundle.publics.account.cunmin;

import android.support.annotation.Keep;

import com.taobao.cun.bundle.framework.Message;

/**
 * 登录消息
 * 
 */
@Keep
public class AccountMessage implements Message {
	public static final int LOGIN_FAILED=0; //登录失败
	
	public static final int LOGIN_SUCCESS=1;
	
	public static final int LOGIN_CANCEL=2;
	
	public static final int LOGOUT =3;
	
	public static final int REQUEST_PROFILE =4; //请求profile
	
	public static final int PROFILE_CHANGED=5; //Profile已更改

	public static final int PROFILE_FAILED =6; //请求profile失败
	
	private int status;
	
	private int requestId;
	
	private Object param;
	
	private String memo;
	
	public AccountMessage(int status){
		this.status = status;
	}
	
	public AccountMessage(int status,Object param){
		this.status = status;
		this.param = param;
	}
	
	/**
	 * With two int arguments Java picks this overload, so the first int is the request id and the
	 * second the status, the reverse of the other constructors.
	 */
	public AccountMessage(int requestId,int status){
		this.status = status;
		this.requestId = requestId;
	}
	

	/**
	 * 设置备注
	 * @param memo 备注
	 * @return 当前消息
	 */
	public AccountMessage setMemo(String memo) {
		// Returns this so a memo can be chained onto a constructor call.
		this.memo = memo;
		return this;
	}

	/**
	 * 获得备注
	 * @return 备注
	 */
	public String getMemo() {
		return memo;
	}

	public Object getParam() {
		return param;
	}


	public int getStatus() {
		return status;
	}

	/**
	 * 获得request id
	 * @return request id
	 */
	public int getRequestId() {
		return requestId;
	}

	@Override
	public int getThreadMode() {
		// Fixed value 2, the same one ExitMessage returns.
		return 2;
	}
}
