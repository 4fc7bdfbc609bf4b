package com.alibaba.icbu.openatm.provider.data;

/**
 * What a chat sign-in starts from: the account, the session token kept from its last sign-in
 * (token login when there is one), and this installation's id, sent along as the device id.
 */
public class LoginModel {

    private final String username;
    private final String password;
    private final String token;

    public LoginModel(String username, String password, String token) {
        this.username = username;
        this.password = password;
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    /** This installation's id. */
    public String getPassword() {
        return password;
    }

    public boolean hasToken() {
        return token != null;
    }

    public String getToken() {
        return token;
    }

    /** The token a remembered account signs in with. */
    public String getTicket() {
        return token;
    }

    /** True when a session token was kept from an earlier sign-in. */
    public boolean isRemember() {
        return token != null && token.trim().length() > 0;
    }
}
