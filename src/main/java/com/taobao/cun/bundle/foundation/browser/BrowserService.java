/*
 * Declares navigation, script and event-logging operations: opening a URL or an Activity
 * (optionally finishing the caller), running a script against a URL, and uploading a custom event
 * log.
 */
package com.taobao.cun.bundle.foundation.browser;

public interface BrowserService {

	/**
	 * 打开URL
	 */
	public abstract void openUrl(String url);

	/**
	 * 打开Activity
	 */
	public abstract void openActivity(String fromActivity, Class<?> classObj);

	/**
	 * 打开Activity，并且是否 finish fromActivity
	 */
	public abstract void openActivityWithFlag(String fromActivity,Class<?> classObj, boolean finish);
	
	
	public abstract void evaluateScript(String url,String script);

	/**
	 * 自定义Event打点日志上传
	 */
	void reportEvent(String eventType, String category, String otherFields, String otherParams);
}
