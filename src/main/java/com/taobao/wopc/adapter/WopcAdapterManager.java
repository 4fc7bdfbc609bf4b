/*
 * Lazily created singleton, built through the holder class on the first getInstance call, that
 * hands out one shared WopcDialogAdapter so dialog state lives in a single place.
 */
package com.taobao.wopc.adapter;

public class WopcAdapterManager
{
  private WopcDialogAdapter dialogAdapter = new WopcDialogAdapter();

  public static WopcAdapterManager getInstance()
  {
    return WopcAdapterManagerHolder.INSTANCE;
  }

  public WopcDialogAdapter getDialogAdapter()
  {
    return this.dialogAdapter;
  }

  static class WopcAdapterManagerHolder
  {
    public static WopcAdapterManager INSTANCE = new WopcAdapterManager();
  }
}
