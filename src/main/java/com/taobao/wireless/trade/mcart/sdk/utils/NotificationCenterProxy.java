package com.taobao.wireless.trade.mcart.sdk.utils;

import java.util.Observer;

/**
 * Callers can subscribe and unsubscribe on the shared center but never post through this class,
 * because postNotification always throws UnsupportedOperationException.
 */
public class NotificationCenterProxy
  implements NotificationCenter
{
  private NotificationCenter delegate = NotificationCenterImpl.getInstance();

  @Override
  public void addObserver(String paramString, Observer paramObserver)
  {
    this.delegate.addObserver(paramString, paramObserver);
  }

  @Override
  public void postNotification(String paramString, Object paramObject)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public void removeObserver(String paramString, Observer paramObserver)
  {
    this.delegate.removeObserver(paramString, paramObserver);
  }
}
