/*
 * Passes crash reports, broadcast with the crash-info action, into DegradeStrategyMgr as type-2
 * events when the "appid" extra is 2 or missing and as type-1 events otherwise; reports are
 * recorded only when the watched package's version is at least 259.
 */
package com.alibaba.mobileim.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CrashReporter;

class CrashInfoReceiver extends BroadcastReceiver
{
  final DegradeStrategyMgr owner;

  CrashInfoReceiver(DegradeStrategyMgr mgr)
  {
    this.owner = mgr;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (IMChannel.DEBUG)
      CrashReporter.logWarn(DegradeStrategyMgr.getTag(), "onReceive com.alibaba.mobileim.crash_info");
    int i = 2;
    if (DegradeStrategyMgr.versionCodeOf(this.owner, IMChannel.getApplication()) >= 259)
    {
      int j = intent.getIntExtra("appid", i);
      if (j != i)
        i = 1;
      DegradeStrategyMgr.recordEvent(this.owner, intent.getStringExtra("crashInfo"), i);
    }
  }
}
