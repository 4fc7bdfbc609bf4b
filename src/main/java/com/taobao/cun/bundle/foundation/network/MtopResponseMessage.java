/*
 * Turns an mtop ret code and ret message into user-facing error text. getMessage returns the ret
 * code and getErrorCode the ret message, while getRetCode returns the formatted text with
 * unexpected set to false. Formatting maps four known codes to fixed constants. Any other code
 * becomes the common error plus a numeric code.
 */
package com.taobao.cun.bundle.foundation.network;

import com.pnf.dex2jar2;

import mtopsdk.mtop.util.ErrorConstant;

public class MtopResponseMessage implements ResponseMessage {

	public String retCode;
	public String retMsg;

	public MtopResponseMessage(String retCode, String retMsg) {
		this.retCode = retCode;
		this.retMsg = retMsg;
	}

	@Override
	public String getMessage() {
		return retCode;
	}

	@Override
	public String getErrorCode() {
		return retMsg;
	}

	@Override
	public String getRetCode(){
		return getFormattedMessage(false);
	}


	@Override
	public String getFormattedMessage(boolean unexpected) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		String ret;
		// A null code never reaches the string switch, which would throw on null.
		if (retCode == null) {
			ret = NetworkConstants.commonError;
		} else {
			switch(getMessage()) {
			case "FAIL_SYS_SESSION_EXPIRED":
				ret = NetworkConstants.sessionError;
				break;
			case "ANDROID_SYS_NO_NETWORK":
				ret = NetworkConstants.noNetworkError;
				break;
			case "ANDROID_SYS_API_41X_ANTI_ATTACK":
				ret = NetworkConstants.errorLimit41X;
				break;
			case "ANDROID_SYS_API_FLOW_LIMIT_LOCKED":
				ret = NetworkConstants.errorLimit41XSecondary;
				break;
			// Example: for a code that is neither a system nor an SDK error, unexpected true
			// returns the raw ret message, while false returns commonError:N with N taken from
			// ErrorConstant.
			default:
				String errCode = getMessage();
				if (ErrorConstant.isSystemError(errCode) || ErrorConstant.isMtopSdkError(errCode)) {
					ret = formatErrorCode(errCode);
				} else {
					if (unexpected) {
						ret = getErrorCode();
					} else {
						ret = formatErrorCode(errCode);
					}
				}
			}
		}
		return ret;
	}

	private String formatErrorCode(String errorCode) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		int num = ErrorConstant.getIntErrCodeByStrErrorCode(errorCode);
		return NetworkConstants.commonError + ":" + num;
	}
}
