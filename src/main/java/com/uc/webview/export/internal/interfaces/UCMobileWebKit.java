/*
 * Interface to the webkit core covering location, resources, network, listener, page loading and
 * lifecycle control, and event delivery. Id-based calls go through invoke, inherited from
 * InvokeObject, and through dispatch.
 */
package com.uc.webview.export.internal.interfaces;

import android.location.LocationListener;

import com.uc.webview.export.extension.ILocationManager;

import java.util.HashMap;

public interface UCMobileWebKit extends InvokeObject {

    void setLocationManager(ILocationManager locationManager);

    IWebResourceInternal getWebResource();

    void setNetwork(INetwork network, INetworkDecider networkDecider);

    /**
     * The CD init task passes the object built by ClientFactory.create here.
     */
    void setListener(Listener listener);

    void clearCache();

    void reload();

    void loadUrl(String url);

    void sendMessage(String name, HashMap<String, Object> params);

    void pause();

    void resume();

    void stop();

    void onEvent(int type, int code, String message, Object data);

    void destroy();

    void setLocationListener(LocationListener locationListener);
    
    void clearHistory();

    /**
     * Declares no methods, so it serves only as the type of the object given to setListener.
     */
    interface Listener {
    }

    Object dispatch(int id, Object arg);
}
