/*
 * Keeps static network state: the active NetworkInfo, the last IPv4 address seen, one connectivity
 * broadcast receiver and a keyed set of listeners. registerReceiver takes the application context
 * from AppInitializer and replaces any earlier receiver, so calls through it leave one
 * registration at a time. notifyListeners calls each listener in the set in turn, and addListener
 * and removeListener manage that set by key. refreshIpAddress updates the NetworkInfo and the
 * address from a context the caller passes in.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.cun.network.NetworkManager$1;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;

/**
 *  网络监听器
 */
public class NetworkMonitor {

    /**
     * 网络改变的监听器
     */
    public interface NetworkListener{
        public void onNetworkChanged();
    }

    private static String ipAddress;

    private static NetworkInfo activeNetworkInfo;
    private static BroadcastReceiver receiver;

    /**
     * Keyed so that a caller can replace or remove its own entry. Because this is a HashMap,
     * notification order is not defined.
     */
    private static HashMap<String,NetworkListener> listeners=new HashMap<String, NetworkListener>();

    public static void registerReceiver(NetworkListener listener){
        Context context= AppInitializer.getContext(); //获得application上下文
        ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo=connectivityManager.getActiveNetworkInfo();//得到网络信息

        // Unregisters the previous receiver first, so that repeated calls do not stack
        // registrations.
        if(receiver!=null){
            context.unregisterReceiver(receiver);
        }
        // The new receiver is built around the listener passed here; that listener is not put into
        // the keyed map.
        receiver=new NetworkManager$1(listener);
        context.registerReceiver(receiver,new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")); //监听网络状态的变化

    }

    public static void notifyListeners(){ //遍历去通知监听器网络状态的变化
        if(listeners.size()>0){
            // Listeners must not add or remove entries during this loop, because changing the map
            // while iterating its key set throws ConcurrentModificationException.
            for(String key:listeners.keySet()){
                listeners.get(key).onNetworkChanged();
            }
        }
    }
    public static void addListener(String key,NetworkListener listener){ //添加一个监听器并且覆盖以前的监听器
        if(listeners.containsKey(key)){
            listeners.remove(key);
        }
        listeners.put(key,listener);
    }

    public static void removeListener(String key){  //移除一个监听器
        if(listeners.containsKey(key)){
            listeners.remove(key);
        }
    }

    /**
     * Refreshes activeNetworkInfo, then walks every interface and each of its addresses. Each
     * non-loopback IPv4 address overwrites ipAddress, so the last one enumerated wins, and
     * ipAddress keeps its old value if none is found.
     */
    public static void refreshIpAddress(Context context){ //刷新IP地址
        ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo=connectivityManager.getActiveNetworkInfo();
        try{

            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();en.hasMoreElements();)
            {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements();)
                {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress()&& inetAddress instanceof Inet4Address) {
                        //判断本地地址, 获取ipv4地址
                        ipAddress = inetAddress.getHostAddress();
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Enumeration failures such as SocketException are printed, and any address already
            // found stays in place.
            ex.printStackTrace();
        }
    }
}
