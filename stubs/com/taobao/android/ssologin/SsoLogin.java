package com.taobao.android.ssologin;

import android.accounts.AuthenticatorException;
import android.content.Context;

import com.taobao.android.sso.SsoManager.UnauthorizedAccessException;
import com.taobao.android.ssologin.net.ApiResultNetworkErrorException;
import com.taobao.login4android.Login;

import java.io.IOException;
import java.security.cert.CertificateException;

/**
 * Stands in for the single-sign-on SDK: the shared sign-in is the app's own session (the
 * sign-in stand-in). Login hands its token and user name to the request; without a signed-in
 * session it fails.
 */
public class SsoLogin {

    private final SsoLoginRequest request;

    public SsoLogin(SsoLoginRequest request, Context context) {
        this.request = request;
    }

    public SsoLoginResult Login() throws UnauthorizedAccessException, AuthenticatorException, CertificateException,
            IOException, ApiResultNetworkErrorException {
        if (!Login.checkSessionValid()) {
            throw new AuthenticatorException("no signed-in session to share");
        }
        return request.doRequest(Login.getSid(), Login.getNick());
    }
}
