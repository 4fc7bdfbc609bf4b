/*
 * Builds a fixed lookup table from short service keys to fully qualified class names, filled once
 * in the constructor. Lookups go through the ordinary HashMap methods.
 */
package com.taobao.taobaocompat.lifecycle;

import java.util.HashMap;

public final class ACCSCrossActivityLifecycleObserver$1 extends HashMap<String, String>
{
  private static final long serialVersionUID = 2527336442338823324L;

  public ACCSCrossActivityLifecycleObserver$1()
  {
    put("im", "com.taobao.tao.amp.remote.AccsReceiverCallback");
    put("motu-remote", "com.taobao.tao.log.collect.AccsTlogService");
    put("cloudsync", "com.taobao.datasync.network.accs.AccsCloudSyncService");
    put("acds", "com.taobao.acds.compact.AccsACDSService");
    put("agooSend", "org.android.agoo.accs.AgooService");
    // The three agoo keys all name the same class, so the table cannot be turned around into a
    // one-to-one lookup from class name to key.
    put("agooAck", "org.android.agoo.accs.AgooService");
    put("agooTokenReport", "org.android.agoo.accs.AgooService");
    put("AliLive", "com.taobao.playbudyy.gameplugin.danmu.DanmuCallbackService");
    put("orange", "com.taobao.orange.accssupport.OrangeAccsService");
  }
}
