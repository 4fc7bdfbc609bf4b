/*
 * Receives login broadcasts and relays each outcome as an event through the shared proxy's config,
 * so listeners there see login state changes.
 */
package com.taobao.cun.bundle.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.statistic.TBS;

import unnamed.LoginServiceImpl;
import unnamed.TabIndexEvent;

/**
 * Turns login broadcasts into TabIndexEvent codes dispatched through the proxy's container: 1 success, 2 cancel, 3
 * failed, 4 logout.
 */
public class LoginProxyImpl$1 extends BroadcastReceiver {
   final LoginServiceImpl proxy;

   public LoginProxyImpl$1(LoginServiceImpl proxyitem) {
      this.proxy = proxyitem;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // The broadcast action string must match a LoginAction constant name for this lookup to
      // succeed.
      LoginAction action = LoginAction.valueOf(intent.getAction());
      if (action != null) {
         switch(action) {
         case NOTIFY_LOGIN_SUCCESS:
            this.proxy.config.dispatch(new TabIndexEvent(1));
            // Only a successful login reports the account to TBS, using the nick and user id the
            // proxy returns right after the event is dispatched.
            TBS.updateUserAccount(this.proxy.getNick(), this.proxy.getUserId());
            break;
         case NOTIFY_LOGIN_CANCEL:
            this.proxy.config.dispatch(new TabIndexEvent(2));
            break;
         case NOTIFY_LOGIN_FAILED:
            this.proxy.config.dispatch(new TabIndexEvent(3));
            break;
         // Last case, so no break is needed; any other LoginAction value leaves the switch with no
         // effect.
         case NOTIFY_LOGOUT:
            this.proxy.config.dispatch(new TabIndexEvent(4));
         }
      }

   }
}
