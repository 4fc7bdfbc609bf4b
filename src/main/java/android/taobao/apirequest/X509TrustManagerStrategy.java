/*
 * Holds one process-wide X509TrustManager that callers inject and read back. It stays null until
 * setX509TrustManager is called, and the last value set wins.
 */
package android.taobao.apirequest;

import javax.net.ssl.X509TrustManager;

/**
 * Taoapi https证书策略
 * 
 * @hide
 */
public class X509TrustManagerStrategy {
	
	//自定义TustManager
	protected static X509TrustManager m_trustMgr = null;
	
	/**
	 * 返回自定义的X509TrustManager，未设置时为null
	 */
	public static X509TrustManager getX509TrustManager(){
		return m_trustMgr;
	}
	
	/**
	 * 空实现，不做任何处理
	 */
	public static void trustAllHosts() {

	}
	
	/**
	 * 注入自定义的证书校验方式
	 * @param trustMgr
	 */
	public static void setX509TrustManager(X509TrustManager trustMgr){
		m_trustMgr = trustMgr;
	}
}
