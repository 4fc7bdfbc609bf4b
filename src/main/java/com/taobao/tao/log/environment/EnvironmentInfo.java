/*
 * Collects device, app and network facts through static lookups and packs them into fastjson
 * JSONObjects for logging. The three builders, getNetworkInfo, getAppInfo and getDeviceInfo, each
 * call the smaller getters and store the results under fixed keys. Most getters catch their own
 * exceptions and return null or false, so a missing service or component leaves a null value
 * rather than failing the whole object. The class holds no state, so the methods can be called in
 * any order.
 */
package com.taobao.tao.log.environment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.api.Login;
import com.taobao.tao.TaoPackageInfo;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.ut.device.UTDevice;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class EnvironmentInfo {

	/**
	 * The carrier value is derived from the IMSI through getCarrier, and both it and the access
	 * type can be null, so consumers of "carrier" and "access" must accept missing values.
	 */
	public static JSONObject getNetworkInfo(Context context) {
		 JSONObject jNetObj = new JSONObject();
		 
		 jNetObj.put("access", getNetWorkType(context));
		 jNetObj.put("carrier", getCarrier(context));
		 jNetObj.put("clientIp", getIPAddress());
		 
		 return jNetObj;
	}
	
	/**
	 * Both "appKey" and "security" come from the index-0 app key of the security component:
	 * "security" is just whether that key is non-empty.
	 */
	public static JSONObject getAppInfo(Context context) {
		JSONObject jAppObj = new JSONObject();
    
		jAppObj.put("appBuild", getAppBuild(context));
		jAppObj.put("appKey", getAppkey(context));
		jAppObj.put("appVersion", getAppVersion());
		jAppObj.put("process", getProcessName(context));
		jAppObj.put("security", isSecurity(context));
		jAppObj.put("utdid",getUTDID(context));
		
		return jAppObj;
	}
	
	public static JSONObject getDeviceInfo(Context context){

		JSONObject deviceObj = new JSONObject();
		
		
		// Combines external-storage total and free sizes into one labelled, newline-separated
		// string rather than two numeric fields.
		deviceObj.put("diskUseSize", "SD卡总空间:"+getSDcardTotalSize(context)+"\nSD可用空间:"+getSDcardAvailableSize(context));
		deviceObj.put("appMemoryUseSize", getThisProcessMemeryInfo(context));
		deviceObj.put("country", getCountry());
		deviceObj.put("deviceModel", getModel());
		deviceObj.put("language", getLanguage());
		// These "memory" figures come from getTotalMemory and getAvailableMemory, which measure
		// the data partition's storage, not RAM.
		deviceObj.put("memorySize", "手机内存：总空间"+getTotalMemory(context)+"\n手机内存：可用空间"+getAvailableMemory(context));
		deviceObj.put("appMemoryInfo",getThisProcessMemeryInfo(context));
		deviceObj.put("osVersion", getOSVersion());
		deviceObj.put("platform", getPlatform());
		deviceObj.put("resolution", getResolution(context));
		
		return deviceObj;
	}
	
	
	
	/**
	 * Returns null when the telephony service is absent or when any exception is thrown, so
	 * callers must handle null.
	 */
	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				return tm.getDeviceId();
			}
		} catch (Exception e) {

		}
		return null;
	}
	public static String getIMSI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				return tm.getSubscriberId();
			}
		} catch (Exception e) {

		}
		return null;
	}
	/**
	 * Alias for getIMEI with the same null behaviour.
	 */
	public static String getDevicesID(Context context) {
		return getIMEI(context);
	}
	
	public static String getUTDID(Context context){
		return UTDevice.getUtdid(context);
	}


	/**
	 * Catches Throwable, so an absent or broken security component yields false instead of an
	 * error.
	 */
	public static boolean isSecurity(Context context){
		boolean ret = false;
		try{
			ret = !TextUtils.isEmpty(SecurityGuardManager.getInstance(context).getStaticDataStoreComp().getAppKeyByIndex(0));
		}catch(Throwable ex){
			
		}
		return ret;
	}
  
    public static String getBrand() {  
        String brand = android.os.Build.BRAND;  
        return brand;  
    }  
 
    public static String getModel() {  
        String model = android.os.Build.MODEL;  
        return model;  
    }  

    /**
     * Reports the processor count the Java runtime sees, as a string, e.g. "8".
     */
    public static String getCpu() {  
        int cpuCount = Runtime.getRuntime().availableProcessors();  
        return String.valueOf(cpuCount);  
    }  
   
    
    public static String getResolution(Context context) {  
        WindowManager wm = (WindowManager) context  
                .getSystemService(Context.WINDOW_SERVICE);  
        Display display = wm.getDefaultDisplay();  
  
        // Size of the default display in pixels as width*height, e.g. "1080*1920".
        return display.getWidth() + "*" + display.getHeight();  
    }  
 
    public static String getOSName() {  
        return "Android";  
    }  
   
    public static String getOSVersion() {  
        String osVersion = android.os.Build.VERSION.RELEASE;  
        return osVersion;  
    }  
  
    public static String getROM() {  
        String rom = android.os.Build.MANUFACTURER;  
        return rom;  
    }  

    public static String getCountry() {  
        return Locale.getDefault().getCountry();  
    }  
    
    public static String getLanguage() {  
        return Locale.getDefault().getLanguage();  
    }  
    
    /**
     * Checks only the two fixed su paths; a file elsewhere goes undetected, and an exception
     * during the check leaves the result false.
     */
    public static boolean isRoot() {  
        boolean rootFlag = false;  
        // 检查常见的su文件存放位置  
        try {  
            if ((new File("/system/bin/su")).exists()  
                    || (new File("/system/xbin/su")).exists()) {  
                rootFlag = true;  
            }  
  
        } catch (Exception e) {  
        }  
        return rootFlag;  
    }  
    
    public static String getPlatform(){
    	return "Android";
    }
    
    
    /**
     * Same lookup as isSecurity but returns the raw key, or null if the lookup throws.
     */
    public static String getAppkey(Context context) {
		String value = null;
		try {
			value = SecurityGuardManager.getInstance(context).getStaticDataStoreComp().getAppKeyByIndex(0);
		} catch (Throwable e) {

		}
		
		return value;
	}

    public static String getAppVersion(){
    	return TaoPackageInfo.getVersion();
    }
    
    /**
     * Reads versionName of this app's own package; null only when the package cannot be found.
     */
    public static String getAppBuild(Context context) {
		String value = null;
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			value = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return value;
	}
    
   
    public static String getChannel(){
    	return TaoPackageInfo.getTTID();
    }
    
    /**
     * get the current process name
     * 
     * @param context
     * @return name of process 
     */
    public static String getProcessName(Context context) {
        // Scans the running app processes for the entry whose pid matches this process and takes
        // its name; null if no entry matches.
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
            if (procInfo.pid == pid) {
                processName = procInfo.processName;
                break;
            }
        }
        return processName;
    }
    
  
    
	public static String getTotalMemory(Context context) {
		String sdcard = Environment.getDataDirectory().getPath();
		StatFs statFs = new StatFs(sdcard);
		// blockSize is held in a long so blockCount*blockSize is computed in 64 bits, e.g. 4096
		// bytes × 1,000,000 blocks = 4,096,000,000 bytes without int overflow, then rendered as a
		// human-readable size.
		long blockSize = statFs.getBlockSize();
		
		long blockCount = statFs.getBlockCount();
		
		long total = blockCount*blockSize;
		return Formatter.formatFileSize(context, total);
	}
	
	 public static String getAvailableMemory(Context context) {
		 String sdcard = Environment.getDataDirectory().getPath();
		 StatFs statFs = new StatFs(sdcard);
		 long blockSize = statFs.getBlockSize();
		 // Uses blocks available to apps, not all free blocks, so the figure can be lower than raw
		 // free space.
		 long availCount = statFs.getAvailableBlocks();
		 long available = availCount*blockSize;
		 return Formatter.formatFileSize(context, available);
	 }
	 
	 public static String getThisProcessMemeryInfo(Context context){
		 int pid = android.os.Process.myPid();
		 ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE); 
		 int[] myMempid=new int[] {pid}; 
		 // The array holds only this pid, so index 0 is this process's entry.
		 Debug.MemoryInfo[] memoryInfo = mActivityManager.getProcessMemoryInfo(myMempid); 
		 int memSize = memoryInfo[0].getTotalPrivateDirty();
		 // Total private dirty memory is in kilobytes; dividing by 1024 gives megabytes, e.g.
		 // 20480 kB becomes 20.0 before the suffix is appended.
		 float memFSize = (float) memSize/(float) 1024;
		 return memFSize+"mb的内存";
	 }
     
	 public static String getSDcardTotalSize(Context context) {
			// Same computation as getTotalMemory, but on the external storage directory.
			String sdcard = Environment.getExternalStorageDirectory().getPath();
			StatFs statFs = new StatFs(sdcard);
			long blockSize = statFs.getBlockSize();
			
			long blockCount = statFs.getBlockCount();
			long total = blockCount*blockSize;
			return Formatter.formatFileSize(context, total);
	}
	
	 public static String getSDcardAvailableSize(Context context){
		 String sdcard = Environment.getExternalStorageDirectory().getPath();
		 StatFs statFs = new StatFs(sdcard);
		 long blockSize = statFs.getBlockSize();
		 long availCount = statFs.getAvailableBlocks();
		 long available = availCount*blockSize;
		 return Formatter.formatFileSize(context, available);
	 }
    
	
	/**
	 * Returns the first non-loopback address in interface enumeration order, which may be IPv4 or
	 * IPv6; null when none exists or enumeration throws.
	 */
	public static String getIPAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				Enumeration<InetAddress> ipAdds = intf.getInetAddresses();
				while (ipAdds.hasMoreElements()) {
					InetAddress ip = ipAdds.nextElement();

					if (!ip.isLoopbackAddress()) {
						return ip.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {

		}
		return null;
	}
	
	
	public static String getNetWorkType(Context context){
		String network_type_name=null;
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = manager.getActiveNetworkInfo();

		// No active network, or one that is not connected, is reported as "NOT_NETWORK" rather
		// than null.
		if ((null == info) || (!info.isConnected())) {
			network_type_name = "NOT_NETWORK";
		} else {
			int type = info.getType();
			if (type == ConnectivityManager.TYPE_WIFI) {
				network_type_name = "WIFI";
			} else if (type == ConnectivityManager.TYPE_MOBILE) {
				// Mobile subtypes are grouped into 2G, 3G and 4G buckets; an unlisted subtype
				// gives null, and so does any connected type other than Wi-Fi or mobile, since
				// neither branch assigns a value.
				switch (info.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					network_type_name="2G";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					network_type_name="3G";
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					network_type_name="4G";
					break;
				default:
					network_type_name=null;
				}
			}
		}
		
		return network_type_name;
	}
	
	public static String getAccountType(){
		return "TAOBAO";
	}
	
	public static String getAccount(){
		return Login.getNick();
	}
	
	public static String getUserNice(){
		return Login.getNick();
	}
	
	public static String getCurrentPage(Context context){
		String currentActivityName = null;
		
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		
		// Asks only for the single top task and keeps just the simple class name after the last
		// dot, e.g. "a.b.MainActivity" becomes "MainActivity".
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
		
		if (taskList != null) {
			currentActivityName = taskList.get(0).topActivity.getClassName();
			
			String[] tempstr = currentActivityName.split("\\.");
			currentActivityName = tempstr[tempstr.length-1];
			currentActivityName.lastIndexOf(".");
		}
		
		return currentActivityName;
	}
	
	public static String getCarrier(Context context){
		
	    String carrier = null;
	    String imsi = getIMSI(context);
		
		if(imsi != null){
			// Maps known IMSI prefixes to a carrier label, with two prefixes sharing one label; a
			// null IMSI or any other prefix leaves the result null.
			if(imsi.startsWith("46000") || imsi.startsWith("46002")){
				carrier = "移动";
			}else if(imsi.startsWith("46001")){
				carrier = "联通";
			}else if(imsi.startsWith("46003")){
				carrier = "电信";
		    } 
		}
    		
		return 	carrier;
	} 
	
	
	
	
}
