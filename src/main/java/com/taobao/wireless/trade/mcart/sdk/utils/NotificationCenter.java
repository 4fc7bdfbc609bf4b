package com.taobao.wireless.trade.mcart.sdk.utils;

import java.util.Observer;

/**
 * Observers subscribe per notification name, and a post reaches only the observers registered
 * under that same name.
 */
public abstract interface NotificationCenter
{
  public abstract void addObserver(String paramString, Observer paramObserver);

  public abstract void postNotification(String paramString, Object paramObject);

  public abstract void removeObserver(String paramString, Observer paramObserver);
}
