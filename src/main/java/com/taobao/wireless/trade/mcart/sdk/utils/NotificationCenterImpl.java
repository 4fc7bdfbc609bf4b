package com.taobao.wireless.trade.mcart.sdk.utils;

import com.pnf.dex2jar3;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public class NotificationCenterImpl
  implements NotificationCenter
{
  /**
   * Volatile is needed for the double-checked lock below, so that no thread sees a partly built
   * instance.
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
  public void addObserver(String paramString, Observer paramObserver)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // The map is a plain HashMap, so every access happens under this instance's monitor. The block
    // here and the synchronized methods below share that lock.
    synchronized (this)
    {
      Observable localObservable = this.observables.get(paramString);
      if (localObservable == null)
      {
        localObservable = new Observable();
        this.observables.put(paramString, localObservable);
      }
      localObservable.addObserver(paramObserver);
    }
  }

  @Override
  public synchronized void postNotification(String paramString, Object paramObject)
  {
    Observable localObservable = this.observables.get(paramString);
    // Posting to a name with no registered observers does nothing.
    if (localObservable != null)
    {
      localObservable.setChanged();
      localObservable.notifyObservers(paramObject);
    }
  }

  @Override
  public synchronized void removeObserver(String paramString, Observer paramObserver)
  {
    Observable localObservable = this.observables.get(paramString);
    if (localObservable != null)
    {
      localObservable.deleteObserver(paramObserver);
      // Drops the entry once its last observer leaves, so unused names do not accumulate. A later
      // addObserver recreates it.
      if (localObservable.countObservers() == 0)
        this.observables.remove(paramString);
    }
  }
}
