/*
 * Obtains an SSO token by running an SsoLogin flow with a WxSsoLoginRequest as its callback
 * object, then reads back whatever token that request object captured.
 */
package com.alibaba.mobileim.channel.sso;

import android.accounts.AuthenticatorException;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.ssologin.SsoLogin;
import com.taobao.android.ssologin.net.ApiResultNetworkErrorException;

import java.io.IOException;
import java.security.cert.CertificateException;

import unnamed.CrashReporter;

public class SsoManager {
	public static String getSsoToken(Context context) {
		WxSsoLoginRequest wxSsoLoginRequest = new WxSsoLoginRequest();
		SsoLogin ssologin = new SsoLogin(wxSsoLoginRequest, context);
		// Each login failure type is only logged, so the method carries on and returns whatever
		// token the request holds, possibly null.
		try {
			ssologin.Login();
		} catch (com.taobao.android.sso.SsoManager.UnauthorizedAccessException e) {
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
		} catch (AuthenticatorException e) {
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
		} catch (CertificateException e) {
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
		} catch (IOException e) {
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
		} catch (ApiResultNetworkErrorException e) {
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
		}

        String ssotoken = wxSsoLoginRequest.getSsotoken();
		// A null or empty token is logged but still returned, so callers must handle it.
		if(TextUtils.isEmpty(ssotoken)){
            CrashReporter.logDebug("SsoManager", "getSsoToken null");
		}

		return ssotoken;
	}
}
