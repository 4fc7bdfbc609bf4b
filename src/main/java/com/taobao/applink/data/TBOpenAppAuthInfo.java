package com.taobao.applink.data;

public class TBOpenAppAuthInfo {
    public String accessToken;
    public String refreshToken;
    public String openId;
    public String scope;
    public String expiresIn;
}
