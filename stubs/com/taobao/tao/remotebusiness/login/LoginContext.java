/*
 * Stand-in for the API gateway client's LoginContext (outside SDK, not available): the session a
 * request is sent with.
 */
package com.taobao.tao.remotebusiness.login;

public class LoginContext {

    public String sid;
    public String ecode;
    public String userId;
    public String nickname;
}
