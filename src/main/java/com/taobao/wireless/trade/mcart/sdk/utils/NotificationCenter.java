/*
 * Contract for a publish-subscribe hub keyed by name: observers added under a name receive the
 * data later posted under that same name.
 */
package com.taobao.wireless.trade.mcart.sdk.utils;

import java.util.Observer;

public abstract interface NotificationCenter
{
  public abstract void addObserver(String name, Observer observer);

  public abstract void postNotification(String name, Object data);

  public abstract void removeObserver(String name, Observer observer);
}
