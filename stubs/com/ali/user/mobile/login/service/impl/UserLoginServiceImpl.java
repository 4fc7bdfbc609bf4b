// Stand-in for the sign-in SDK's login service: hands a one-time login token for the
// stand-in's current session (com.taobao.login4android.Login), for opening a partner app
// signed in. Nothing is sent to any server.
package com.ali.user.mobile.login.service.impl;

import android.text.TextUtils;

import com.ali.user.mobile.rpc.login.model.MLoginTokenReturnValue;
import com.ali.user.mobile.rpc.login.model.MtopMLoginTokenServiceResponseData;
import com.taobao.login4android.Login;

import java.util.Map;
import java.util.UUID;

public class UserLoginServiceImpl {

    private static final UserLoginServiceImpl INSTANCE = new UserLoginServiceImpl();

    public static UserLoginServiceImpl getInstance() {
        return INSTANCE;
    }

    /** A token for the session with this sid and user id; null when it is not the signed-in one. */
    public MtopMLoginTokenServiceResponseData applyToken(String sid, String userId, Map<String, String> extraParams) {
        if (Login.session == null || TextUtils.isEmpty(sid) || !Login.session.checkSessionValid()
                || !sid.equals(Login.session.getSid()) || !TextUtils.equals(userId, Login.session.getUserId())) {
            return null;
        }
        MLoginTokenReturnValue value = new MLoginTokenReturnValue();
        value.token = UUID.randomUUID().toString().replace("-", "");
        MtopMLoginTokenServiceResponseData data = new MtopMLoginTokenServiceResponseData();
        data.returnValue = value;
        return data;
    }
}
