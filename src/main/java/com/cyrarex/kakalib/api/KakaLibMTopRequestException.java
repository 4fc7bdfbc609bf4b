/*
 * Unchecked exception carrying an MTOP error code and text; no message reaches the superclass, so
 * getMessage is null and callers should read getErrorCode and getErrorInfo.
 */
package com.cyrarex.kakalib.api;

public class KakaLibMTopRequestException extends RuntimeException {
    /**
     * Error code MopPostConnector uses when the blocking POST received no response bytes.
     */
    public static final String SERVER_RESULT_NOTHING = "KAKALIB_SERVER_RESULT_NOTHING";

	private static final long serialVersionUID = -2120277779106940443L;
	
	private String errorCode;
	
	private String errorInfo;

	public KakaLibMTopRequestException(String errorCode , String errorInfo){
		this.errorCode = errorCode;
		this.errorInfo = errorInfo;
	}
	
	public String getErrorCode() {
		return errorCode;
	}
	
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	public String getErrorInfo() {
		return errorInfo;
	}
	
	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}
	
}
