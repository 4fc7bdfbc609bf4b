/*
 * Read access to an API error: the plain message, a formatted message with an optional return
 * code, the error code and the return code.
 */
package com.taobao.cun.bundle.foundation.network;

/**
 * apiResponse的错误信息，可以通过该接口直接获取
 * 
 *
 */
public interface ResponseMessage {
	public String getMessage();

	public String getFormattedMessage(boolean includeRetCode);

	public String getErrorCode();

	public String getRetCode();
}
