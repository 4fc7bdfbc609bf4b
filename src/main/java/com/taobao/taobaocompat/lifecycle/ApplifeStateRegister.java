/*
 * Turns cross-activity lifecycle events into app-level work. Creation registers a home-page-loaded
 * receiver if none is held and queues a pop init task each time. The first start queues an
 * app-life notify task. Stop and destroy pass on to the shared static state manager when one is
 * set. Destroy also unregisters the receiver, and a later create registers it again.
 */
package com.taobao.taobaocompat.lifecycle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.taobao.android.lifecycle.PanguApplication;
import com.taobao.tao.AppStateBroadcastManager;
import com.taobao.tao.Globals;

import pnf.this_.object.does.not.Exist;

import unnamed.AppLifeNotifyTask;
import unnamed.AutoBundleInitTask;
import unnamed.BackgroundTaskRunner;
import unnamed.TbPopInitTask;

public class ApplifeStateRegister
  implements PanguApplication.CrossActivityLifecycleCallback
{
  /**
   * Static, so one manager is shared by all instances; it stays null until setStateManager runs,
   * and stop and exit notices are skipped until then.
   */
  private static AppStateBroadcastManager stateManager;
  private ApplifeStateRegister.HomeFinishedBroadcastReceiver homeReceiver;
  /**
   * Lets onStarted queue the notify task only once, until setStarted puts it back to false.
   */
  private boolean started = false;

  public static AppStateBroadcastManager getStateManager()
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return stateManager;
  }

  public static AppStateBroadcastManager setStateManager(AppStateBroadcastManager manager)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    stateManager = manager;
    return manager;
  }

  public static boolean setStarted(ApplifeStateRegister register, boolean started)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    register.started = started;
    return started;
  }

  @Override
  public void onCreated(Activity activity)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // Registration is guarded by the field, while TbPopInitTask is queued on every onCreated call.
    if (homeReceiver == null)
    {
      homeReceiver = new ApplifeStateRegister.HomeFinishedBroadcastReceiver();
      Globals.getApplication().registerReceiver(homeReceiver, new IntentFilter("com.taobao.event.HomePageLoadFinished"));
    }
    BackgroundTaskRunner.execute(new TbPopInitTask(this, "tbpopinit"));
  }

  @Override
  public void onStarted(Activity activity)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    if (!started)
    {
      this.started = true;
      BackgroundTaskRunner.execute(new AppLifeNotifyTask(this, "applifeNotify"));
    }
  }

  @Override
  public void onStopped(Activity activity)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    if (stateManager != null)
      stateManager.notifyAppStop();
  }

  @Override
  public void onDestroyed(Activity activity)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    if (stateManager != null)
      stateManager.notifyAppExit();
    if (homeReceiver != null)
    {
      // An unregister error, such as Android's IllegalArgumentException for a receiver that is not
      // registered, is only printed. The field is then cleared either way.
      try
      {
        Globals.getApplication().unregisterReceiver(homeReceiver);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      homeReceiver = null;
    }
  }

  /**
   * The private constructor means only the outer class creates it. Each broadcast it receives
   * queues another AutoBundleInitTask.
   */
  public static class HomeFinishedBroadcastReceiver extends BroadcastReceiver
  {
    private HomeFinishedBroadcastReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
      Exist.mark(Exist.check() ? 1 : 0);
      BackgroundTaskRunner.execute(new AutoBundleInitTask(this, "autobundleinit"));
    }
  }
}
