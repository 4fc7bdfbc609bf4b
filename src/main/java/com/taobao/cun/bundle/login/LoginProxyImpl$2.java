/*
 * Listens for the user SDK's login-success broadcast and initializes the proxy's config with
 * "address_entrance" only when that login came from registration.
 */
package com.taobao.cun.bundle.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.LoginServiceImpl;

public class LoginProxyImpl$2 extends BroadcastReceiver {
   final LoginServiceImpl proxy;

   public LoginProxyImpl$2(LoginServiceImpl proxyitem) {
      this.proxy = proxyitem;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if(intent.getAction().equals("com.ali.user.sdk.login.SUCCESS")) {
         // A missing extra defaults to false, so ordinary logins do nothing.
         boolean isRegister = intent.getBooleanExtra("from_register", false);
         if(isRegister) {
            this.proxy.config.initialize(context, "address_entrance");
         }
      }

   }
}
