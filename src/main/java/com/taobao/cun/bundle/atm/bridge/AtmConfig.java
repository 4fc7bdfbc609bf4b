/*
 * Answers the ATM framework's configuration queries with fixed values for an online, non-sandbox,
 * non-test tb_country client. The exceptions are the secret key, the app secret and the log
 * switch, which are read from the app's security store and context on every call.
 */
package com.taobao.cun.bundle.atm.bridge;

import com.alibaba.icbu.openatm.framework.IAtmConfig;
import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

public class AtmConfig implements IAtmConfig {
	private boolean debugMode = false;
	private boolean sslEnabled = true;
	private boolean logEnabled = true;


	public AtmConfig() {
	}

	@Override
	public ClientType getClientType() {
		return ClientType.tb_country;
	}

	@Override
	public boolean isOnline() {
		return true;
	}
	
	@Override
	public boolean isSandbox() {
		return false;
	}

	@Override
	public String getConfigValue(String key) {
		return null;
	}

	@Override
	public byte[] getSecretKey() {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		// Null when the store holds no entry for this key; otherwise the string's bytes in the
		// platform default charset.
		String secretKey = SecurityGuardManager.getInstance(CunAppContext.getApplication())
				.getStaticDataStoreComp().getExtraData("HTTPSECRET");
		if (secretKey == null) {
			return null;
		}

		return secretKey.getBytes();
	}

	@Override
	public boolean isTestMode() {
		return false;
	}

	@Override
	public String getAppVersion() {
		return "com.taobao.cun.wx.provider";
	}
	
	@Override
	public String getDeviceId() {
		return "cuntao_app";
	}

	@Override
	public String getAppSecret() {
		return CunAppContext.getSecurityToken();
	}
	
	@Override
	public boolean isDebug() {
		return false;
	}
	
	@Override
	public boolean isShowLog() {
		return false;
	}

	@Override
	public boolean isLogEnabled() {
		// Logging follows the app's debug mode, while isShowLog and isDebug stay false.
		return CunAppContext.isDebugMode();
	}
}
