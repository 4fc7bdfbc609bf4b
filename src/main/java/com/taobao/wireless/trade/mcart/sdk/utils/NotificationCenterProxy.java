/*
 * Gives callers subscription to the shared hub without the ability to post: adding and removing
 * observers go straight to the NotificationCenterImpl singleton.
 */
package com.taobao.wireless.trade.mcart.sdk.utils;

import java.util.Observer;

public class NotificationCenterProxy
  implements NotificationCenter
{
  private NotificationCenter delegate = NotificationCenterImpl.getInstance();

  @Override
  public void addObserver(String name, Observer observer)
  {
    this.delegate.addObserver(name, observer);
  }

  @Override
  public void postNotification(String name, Object data)
  {
    // Posting through this proxy always throws, so anything that must post has to go through
    // NotificationCenterImpl.getInstance() instead.
    throw new UnsupportedOperationException();
  }

  @Override
  public void removeObserver(String name, Observer observer)
  {
    this.delegate.removeObserver(name, observer);
  }
}
