/*
 * Tracks the device's active data connection and signal strength in one process-wide instance and
 * pushes changes to registered IWXSysListener callbacks. registerNetBroadCastReceiver must run
 * first: it fetches the connectivity, Wi-Fi and telephony services, subscribes to signal-strength
 * updates and to connectivity and RSSI broadcasts, then detects the current type and notifies
 * listeners. Connectivity broadcasts re-run detection into mCommuType and send a net_state event.
 * RSSI broadcasts and StrengthListener update mCommuStrength and send a net_strength event.
 * Listeners sit in a ConcurrentHashMap keyed by a caller-chosen id, so they can be added or
 * removed while a notification loop iterates.
 */
package com.alibaba.mobileim.channel.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.alibaba.mobileim.channel.constant.WXType;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

import unnamed.CrashReporter;

class DataNetworkManager
{
  private static final String TAG = DataNetworkManager.class.getSimpleName();
  /**
   * Created eagerly at class load; getInstance returns this single object, so all callers share
   * the type, strength and listener map.
   */
  private static DataNetworkManager sDataNetworkManager = new DataNetworkManager();
  /**
   * Last reported strength: a Wi-Fi RSSI from setWifiStrength, a GSM reading written by
   * StrengthListener, or -1 when Wi-Fi info cannot be read. It is package-private so
   * StrengthListener can write it.
   */
  int mCommuStrength;
  /**
   * Stays commu_null until the first detection runs.
   */
  private WXType.WXCommuType mCommuType = WXType.WXCommuType.commu_null;
  private ConnectivityManager mConnectionManager;
  private DataNetworkListener mDataNetworkListener;
  /**
   * Checked and set only inside the synchronized register method, so the receiver is not
   * registered twice.
   */
  private Boolean mIfRegistered = Boolean.valueOf(false);
  /**
   * Keyed by listenerId, so adding a listener under an id already in use replaces the earlier
   * listener.
   */
  private Map<Integer, IWXSysListener> mListeners = new ConcurrentHashMap();
  private WifiManager mWifiManager;
  private PhoneStateListener strengthListener;
  private TelephonyManager mTelManager;
  
  private DataNetworkManager()
  {
    this.mDataNetworkListener = new DataNetworkListener();
    this.strengthListener = new StrengthListener(this);
  }
   
  static DataNetworkManager getInstance () {
	  Exist.consume(Exist.check() ? 1 : 0);
	  return sDataNetworkManager;
  }
  
  /**
   * Does nothing if already registered. A null context logs a warning and returns without setting
   * the flag, so a later call can retry.
   */
  synchronized void registerNetBroadCastReceiver(Context context)
  {
    if (!this.mIfRegistered.booleanValue()) 
    {
      if (context == null) 
      {
        CrashReporter.logWarn(TAG, "获取不到Application.");
        return;
      }
      
      this.mConnectionManager = (ConnectivityManager)context.getSystemService("connectivity");
      this.mWifiManager = ((WifiManager)context.getSystemService("wifi"));
      this.mTelManager = ((TelephonyManager)context.getSystemService("phone"));
      if (this.mTelManager != null)
      {
        // 256 is PhoneStateListener.LISTEN_SIGNAL_STRENGTHS, so StrengthListener receives
        // onSignalStrengthsChanged calls.
        this.mTelManager.listen(this.strengthListener, 256);
      }
      IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      filter.addAction("android.net.wifi.RSSI_CHANGED");
      context.registerReceiver(this.mDataNetworkListener, filter);
      // Detection runs before listeners are notified so that the first net_state event carries the
      // current type; if the first pass finds no connection, it runs once more.
      searchActiveDataNetworkType();
      if (this.mCommuType.equals(WXType.WXCommuType.commu_null))
      {
        searchActiveDataNetworkType();
      }
      notifyDataNetworkTypeChanged();
      // Set only after the receiver and services are in place.
      this.mIfRegistered = Boolean.valueOf(true);
    }
  }
  
  /**
   * Unregisters the receiver only when the flag is set, but stops telephony updates whenever a
   * TelephonyManager was obtained; 0 is LISTEN_NONE.
   */
  void unRegisterNetBroadCastReceiver(Context context)
  {
	  Exist.consume(Exist.check() ? 1 : 0);
    if (this.mIfRegistered.booleanValue())
    {
      context.unregisterReceiver(this.mDataNetworkListener);
      this.mIfRegistered = Boolean.valueOf(false);
    }
    if (this.mTelManager != null) {
      this.mTelManager.listen(this.strengthListener, 0);
    }
  }
  
  /**
   * Sends the current type to the new listener at once, so it does not wait for the next change. A
   * RemoteException there is logged, and the listener is still stored.
   */
  void addDataNetworkListener(IWXSysListener listener, int listenerId)
  {
	  Exist.consume(Exist.check() ? 1 : 0);
    try
    {
      listener.onWXSysListener(WXType.WXSysEventType.net_state.getValue(), this.mCommuType.getValue());
    }
    catch (RemoteException e)
    {
      CrashReporter.logErrorWithThrowable("WxException", e.getMessage(),e);
    }
    CrashReporter.logDebug(TAG, "listener hash" + listener.hashCode());
    this.mListeners.put(Integer.valueOf(listenerId), listener);
  }
  
  /**
   * An id not in the map is ignored.
   */
  void removeDataNetworkListener(int listenerId)
  {
	  Exist.consume(Exist.check() ? 1 : 0);
    this.mListeners.remove(Integer.valueOf(listenerId));
  }
  
  /**
   * Returns the last detected type without querying the system again; before registration this is
   * commu_null.
   */
  public WXType.WXCommuType getDataNetworkType()
  {
	  Exist.consume(Exist.check() ? 1 : 0);
    return this.mCommuType;
  }
  
  /**
   * Maps the active network to a WXCommuType. It gives commu_null when there is no manager, no
   * active network, or a state other than CONNECTING or CONNECTED. It gives commu_wifi for
   * TYPE_WIFI (1). For TYPE_MOBILE (0) it gives commu_wap when the lowercased extra info is cmwap,
   * uniwap, ctwap or 3gwap, and commu_net otherwise. It gives commu_unknown for other types or
   * when getActiveNetworkInfo throws. Example: mobile with extra info "CMWAP" lowercases to cmwap,
   * giving commu_wap.
   */
  private void searchActiveDataNetworkType()
  {
	  Exist.consume(Exist.check() ? 1 : 0);
    WXType.WXCommuType detectedType = WXType.WXCommuType.commu_unknown;
    if (this.mConnectionManager == null)
    {
      this.mCommuType = WXType.WXCommuType.commu_null;
      CrashReporter.logDebug(TAG, "searchCommuType = " + this.mCommuType);
      return;
    }
    NetworkInfo ni = null;
    try
    {
      ni = this.mConnectionManager.getActiveNetworkInfo();
      if ((ni == null) || ((ni.getState() != NetworkInfo.State.CONNECTING) && (ni.getState() != NetworkInfo.State.CONNECTED)))
      {
        detectedType = WXType.WXCommuType.commu_null;
      }
    }
    catch (Exception e)
    {
      CrashReporter.logErrorWithThrowable("WxException", e.getMessage(),e);
    }
    if ((ni != null) && (detectedType != WXType.WXCommuType.commu_null))
    {
      int type = ni.getType();
      if (type == 1)
      {
        detectedType = WXType.WXCommuType.commu_wifi;
      }
      else if (type == 0)
      {
        String apnName = ni.getExtraInfo();
        if ((apnName == null) || ("".equals(apnName))) {
          detectedType = WXType.WXCommuType.commu_net;
        } else {
          // Lowercasing makes the APN comparison ignore case.
          apnName = apnName.toLowerCase(Locale.getDefault());
          CrashReporter.logDebug(TAG, "extraInfo = " + apnName);
          if (apnName.equals("cmwap")) {
            detectedType = WXType.WXCommuType.commu_wap;
          } else if (apnName.equals("uniwap")) {
            detectedType = WXType.WXCommuType.commu_wap;
          } else if (apnName.equals("ctwap")) {
            detectedType = WXType.WXCommuType.commu_wap;
          } else if (apnName.equals("3gwap")) {
            detectedType = WXType.WXCommuType.commu_wap;
          } else if (apnName.equals("#777")) {
            detectedType = WXType.WXCommuType.commu_net;
          } else {
            detectedType = WXType.WXCommuType.commu_net;
          } 
        } 
      }
      
    }
    this.mCommuType = detectedType;
    
    CrashReporter.logDebug(TAG, "searchCommuType = " + this.mCommuType);
  }
  
  /**
   * Reads the current Wi-Fi RSSI into mCommuStrength; the value is -1 when there is no
   * WifiManager, no connection info, or any exception.
   */
  private void setWifiStrength()
  {
	  Exist.consume(Exist.check() ? 1 : 0);
    try
    {
      if (this.mWifiManager != null)
      {
        WifiInfo info = this.mWifiManager.getConnectionInfo();
        if (info != null) {
          this.mCommuStrength = info.getRssi();
        } else {
          this.mCommuStrength = -1;
        }
      }
      else
      {
        this.mCommuStrength = -1;
      }
    }
    catch (Exception e)
    {
      this.mCommuStrength = -1;
    }
  }
  
  /**
   * Sends mCommuStrength to every listener as a net_strength event. A RemoteException from one
   * listener is logged and the loop continues. Called from the RSSI broadcast path and from
   * StrengthListener.
   */
  final void notifyDataNetworkStrengthChanged()
  {
	  Exist.consume(Exist.check() ? 1 : 0);
    for (IWXSysListener l : this.mListeners.values()) {
      try
      {
        l.onWXSysListener(WXType.WXSysEventType.net_strength.getValue(), this.mCommuStrength);
      }
      catch (RemoteException e)
      {
        CrashReporter.logErrorWithThrowable("WxException", e.getMessage(),e);
      }
    }
  }
  
  /**
   * Same loop as the strength notifier, but sends a net_state event carrying the current type
   * value.
   */
  private void notifyDataNetworkTypeChanged()
  {
	  Exist.consume(Exist.check() ? 1 : 0);
    for (IWXSysListener l : this.mListeners.values()) {
      try
      {
        l.onWXSysListener(WXType.WXSysEventType.net_state.getValue(), this.mCommuType.getValue());
      }
      catch (RemoteException e)
      {
        CrashReporter.logErrorWithThrowable("WxException", e.getMessage(),e);
      }
    }
  }
  
  /**
   * Handles the two actions in the registration filter; a null intent or any other action is
   * ignored.
   */
  class DataNetworkListener
    extends BroadcastReceiver
  {
    private DataNetworkListener()
    {
    }
    
    public void onReceive(Context context, Intent intent)
    {
    	Exist.consume(Exist.check() ? 1 : 0);
      if (intent != null)
      {
        String action = intent.getAction();
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action))
        {
          // Detection must come before the notify so listeners receive the new type rather than
          // the previous one.
          DataNetworkManager.this.searchActiveDataNetworkType();
          DataNetworkManager.this.notifyDataNetworkTypeChanged();
        }
        else if ("android.net.wifi.RSSI_CHANGED".equals(action))
        {
          // The RSSI is refreshed first so the notification carries the new reading.
          DataNetworkManager.this.setWifiStrength();
          DataNetworkManager.this.notifyDataNetworkStrengthChanged();
        }
      }
    }
  }
}
