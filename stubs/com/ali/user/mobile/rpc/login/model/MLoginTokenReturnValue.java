// Stand-in for the sign-in SDK's login token answer (see UserLoginServiceImpl).
package com.ali.user.mobile.rpc.login.model;

public class MLoginTokenReturnValue {
    public String token;
}
