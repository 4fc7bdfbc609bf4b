/*
 * Immutable result holder made only through success or failure: success carries data with code -1
 * and a null message, while failure carries an error code and message with null data.
 */
package com.taobao.cun.bundle.foundation.media.bean;

/**
 * 该类不能做序列化传递。
 * 
 * 封装方法结果的基础bean
 */
public class CommonResultBean<T> {

	public final boolean success;
	public final T data;
	public final int code;
	public final String message;

	private CommonResultBean(T data) {
		this.success = true;
		this.data = data;
		this.code = -1;
		this.message = null;
	}

	private CommonResultBean(int errorCode, String message) {
		this.success = false;
		this.data = null;
		this.code = errorCode;
		this.message = message;
	}
	
	public static <T> CommonResultBean<T> success(T data){
		return new CommonResultBean<T>(data);
	}
	
	public static <T> CommonResultBean<T> failure(int code, String message){
		return new CommonResultBean<T>(code, message);
	}

}
