// Stand-in for the sign-in SDK's API entry: the same session as com.taobao.login4android.Login.
package com.taobao.login4android.api;

public class Login extends com.taobao.login4android.Login {
}
