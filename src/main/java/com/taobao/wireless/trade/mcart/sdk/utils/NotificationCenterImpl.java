/*
 * Process-wide notification hub that keeps one observable per channel name. It creates the
 * observable when the first observer subscribes to a name and drops it when the last one leaves.
 * Adding, posting and removing all lock this instance, so the map is never read or changed by two
 * threads at once.
 */
package com.taobao.wireless.trade.mcart.sdk.utils;

import com.pnf.dex2jar3;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public class NotificationCenterImpl
  implements NotificationCenter
{
  /**
   * volatile so the double-checked creation in getInstance hands other threads a fully built
   * instance; the second null check inside the lock stops two racing threads from each creating
   * one.
   */
  private static volatile NotificationCenter instance = null;
  private Map<String, Observable> observables = new HashMap<>();

  private NotificationCenterImpl()
  {
  }

  public static NotificationCenter getInstance()
  {
    if (instance == null)
      synchronized (NotificationCenterImpl.class)
      {
        if (instance == null)
          instance = new NotificationCenterImpl();
      }
    return instance;
  }

  @Override
  public void addObserver(String name, Observer observer)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    synchronized (this)
    {
      Observable observable = this.observables.get(name);
      if (observable == null)
      {
        observable = new Observable();
        this.observables.put(name, observable);
      }
      observable.addObserver(observer);
    }
  }

  @Override
  public synchronized void postNotification(String name, Object data)
  {
    // Posting to a name nobody subscribed to does nothing, and the data is not kept for observers
    // that subscribe later.
    Observable observable = this.observables.get(name);
    if (observable != null)
    {
      observable.setChanged();
      observable.notifyObservers(data);
    }
  }

  @Override
  public synchronized void removeObserver(String name, Observer observer)
  {
    Observable observable = this.observables.get(name);
    if (observable != null)
    {
      observable.deleteObserver(observer);
      // Dropping the channel once it is empty keeps unused names out of the map; a later
      // addObserver for the same name creates a fresh one.
      if (observable.countObservers() == 0)
        this.observables.remove(name);
    }
  }
}
