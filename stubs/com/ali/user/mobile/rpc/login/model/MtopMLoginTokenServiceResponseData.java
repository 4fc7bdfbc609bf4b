// Stand-in for the sign-in SDK's answer to a login token request (see UserLoginServiceImpl).
package com.ali.user.mobile.rpc.login.model;

public class MtopMLoginTokenServiceResponseData {
    public Object returnValue;
}
