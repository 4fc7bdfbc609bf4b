/*
 * Keeps one process-wide NetworkManager that stores the current network type and a set of change
 * listeners. isNoNetwork and isWifi compare the stored type with one enum constant, so while
 * networkType is null both return false.
 */
package com.alibaba.icbu.openatm.manager;

import com.alibaba.icbu.openatm.framework.IOnNetworkChanged;
import com.alibaba.icbu.openatm.framework.IRecyclable;

import java.util.HashSet;

public class NetworkManager implements IOnNetworkChanged, IRecyclable {
    private NetworkType networkType;
    /**
     * A HashSet keeps one entry for a listener that is added twice, and removing it once drops it.
     */
    private HashSet<IOnNetworkChanged> listeners = new HashSet<>();

    /**
     * Holder class: the instance is built the first time getInstance touches this class, and class
     * initialization makes that happen once.
     */
    static class NetworkManagerInstance {
        private static NetworkManager instance = new NetworkManager();
    }

    public static NetworkManager getInstance() {
        return NetworkManagerInstance.instance;
    }

    private NetworkManager() {
        // The registry keeps only a weak reference to this manager.
        RecyclableManager.getInstance().register(this);
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public void addListener(IOnNetworkChanged listener) {
        listeners.add(listener);
    }

    public void removeListener(IOnNetworkChanged listener) {
        listeners.remove(listener);
    }

    public boolean isNoNetwork() {
        return NetworkType.none.equals(getNetworkType());
    }

    public boolean isWifi() {
        return NetworkType.wifi.equals(getNetworkType());
    }
}
