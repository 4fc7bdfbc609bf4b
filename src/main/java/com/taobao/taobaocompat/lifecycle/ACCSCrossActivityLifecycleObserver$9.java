/*
 * Turns login broadcasts into account binding. A login success hands a bind task to the background
 * runner, and the task receives this receiver. A logout unbinds right away, using the user id read
 * from the held connection manager.
 */
package com.taobao.taobaocompat.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.accs.ACCSManager;
import com.taobao.login4android.broadcast.LoginAction;

import pnf.this_.object.does.not.Exist;

import unnamed.AccsBindLoginTask;
import unnamed.AccsConnectionManager;
import unnamed.BackgroundTaskRunner;

public class ACCSCrossActivityLifecycleObserver$9 extends BroadcastReceiver
{
  /**
   * Supplies the user id to unbind on logout; the bind task can reach it through the receiver
   * passed to it.
   */
  public final AccsConnectionManager connectionManager;

  public ACCSCrossActivityLifecycleObserver$9(AccsConnectionManager connectionManager)
  {
    this.connectionManager = connectionManager;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // A null intent, or a null or empty action, is dropped here, before the enum lookup below,
    // which needs the action to match a LoginAction constant name exactly.
    if ((intent != null) && (!TextUtils.isEmpty(intent.getAction())))
    {
      switch (LoginAction.valueOf(intent.getAction()))
      {
      case NOTIFY_LOGIN_SUCCESS:
        // The bind work is handed to BackgroundTaskRunner under the label "accslogin" instead of
        // running inline in onReceive.
        BackgroundTaskRunner.execute(new AccsBindLoginTask(this, "accslogin"));
        break;
      case NOTIFY_LOGOUT:
        ACCSManager.unbindUser(AccsConnectionManager.getUserId(connectionManager));
        break;
      default:
        break;
      }
    }
  }
}
