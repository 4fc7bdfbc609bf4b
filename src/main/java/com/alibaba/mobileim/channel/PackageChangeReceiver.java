/*
 * Listens for install, remove and replace broadcasts. For the watched package only, it clears the
 * manager's cached version code and forces a status refresh, so the app status follows the newly
 * installed version or its absence. A removal also commits a stat event.
 */
package com.alibaba.mobileim.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.CrashReporter;
import unnamed.StatUtils;

class PackageChangeReceiver extends BroadcastReceiver
{
  final DegradeStrategyMgr owner;

  PackageChangeReceiver(DegradeStrategyMgr mgr)
  {
    this.owner = mgr;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    if ((!TextUtils.isEmpty(action))
        && ((action.equals("android.intent.action.PACKAGE_ADDED")) || (action.equals("android.intent.action.PACKAGE_REMOVED")) || (action.equals("android.intent.action.PACKAGE_REPLACED")))
        && (intent.getDataString().substring("package:".length()).equals("com.alibaba.mobileim")))
    {
      if (IMChannel.DEBUG)
        CrashReporter.logDebug(DegradeStrategyMgr.getTag(), "package broadcast action=" + action);
      // Resetting to -1 makes the next getVersionCode ask PackageManager again instead of using
      // the old cached value.
      this.owner.versionCode = -1;
      DegradeStrategyMgr.triggerRefresh(this.owner);
      if (action.equals("android.intent.action.PACKAGE_REMOVED"))
        StatUtils.commitEvent(24215, "合体", "降级_apk_REMOVED_PACKAGE");
    }
  }
}
