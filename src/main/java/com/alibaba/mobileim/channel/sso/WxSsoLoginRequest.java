/*
 * Login request callback that does no network work of its own: doRequest stores its id argument as
 * the SSO token and its password argument as the username, then returns null.
 */
package com.alibaba.mobileim.channel.sso;

import com.taobao.android.ssologin.SsoLoginRequest;
import com.taobao.android.ssologin.SsoLoginResult;

public class WxSsoLoginRequest implements SsoLoginRequest {
	private String ssotoken;
	private String username;

	@Override
	public SsoLoginResult doRequest(String id, String password){
		ssotoken = id;
		username = password;
		return null;
	}

	public String getSsotoken() {
		return ssotoken;
	}

	public void setSsotoken(String ssotoken) {
		this.ssotoken = ssotoken;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
