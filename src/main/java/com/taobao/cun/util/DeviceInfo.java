/*
 * Reads device facts (phone identifiers, model, brand, OS release, screen pixels and the UT device
 * id) into a singleton that init(Context) creates and getInstance returns. getInstance returns
 * null until init has run, and each init call replaces the instance with freshly read values.
 * Phone identifiers are read only when READ_PHONE_STATE is granted and are then padded or cut to
 * 15 characters. isArmDevice is static and does not need init.
 */
package com.taobao.cun.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.ut.device.UTDevice;

public class DeviceInfo {

    private static final String tag = Logger.getClassName(DeviceInfo.class);
    /**
     * Stays null until init(Context) is called.
     */
    private static DeviceInfo instance = null;
	private String imei = null;
	private String imsi = null;
	private String model = null;
	private String brand = null;
	private String osVersion;
	private int width;
	private int height;
	private String deviceToken;

    private DeviceInfo(Context context) {
    	initPhoneInfo(context);
    	initScreenSize(context);
    	deviceToken = UTDevice.getUtdid(context);
    }

    public static void init(Context context) {
        instance = new DeviceInfo(context);
    }

	private void initScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Read once at construction, so the values reflect the orientation at init time and are
        // not updated on rotation.
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;
		setScreenSize(Math.round(width), Math.round(height));
	}

    private void initPhoneInfo(Context context) {
        String imei = null;
        String imsi = null;
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission both identifiers stay null instead of being requested from
        // TelephonyManager.
        boolean readPhoneStatePermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
        if (readPhoneStatePermission) {
            imei = telManager.getDeviceId();
            imsi = telManager.getSubscriberId();
        }
        setImei(imei);
        setImsi(imsi);

        model = Build.MODEL;
        brand = Build.BRAND;
        osVersion = Build.VERSION.RELEASE;
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    public String getPlatform() {
        return "android";
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getModel() {
        return model;
    }
    
	private void setScreenSize(int width,int height){
		this.width=width;
		this.height=height;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public String getTraceId(){
		// Not cached: asks TraceService on every call, so it depends on that service being
		// registered.
		return BundlePlatform.getService(TraceService.class).getCurrentPageSpm();
	}

	private void setImei(String imei) {
		if (imei != null) {
			// Appending a fixed 15-digit filler and keeping 15 characters normalizes the length:
			// shorter ids are padded from the filler, longer ones are cut. Example: "12345"
			// becomes "123451234567890".
			this.imei = (imei + "123456789012345").substring(0, 15);
		} else {
			this.imei = imei;
		}
	}

	private void setImsi(String imsi) {
		if (imsi != null) {
			// Same 15-character normalization as the IMEI.
			this.imsi = (imsi + "123456789012345").substring(0, 15);
		} else {
			this.imsi = imsi;
		}
	}

	/**
	 * The device's own id (utdid), sent as its token when it registers for push.
	 */
	public String getDeviceToken() {
		return deviceToken;
	}

	public String getBrand() {
		return brand;
	}

	public String getOsVersion() {
		return osVersion;
	}

	/**
	 * 屏幕大小
	 * 
	 * @return
	 */
	public String getScreenSize() {
		// Height comes first, for example 1920X1080 on a portrait phone.
		return this.getHeight() + "X" + this.getWidth();
	}

	/**
	 * 设备是否为 ARM 设备：任一 ABI 含 armeabi 时为 true，否则含 x86 时为 false，其余情况为 true
	 * 
	 * NOTE : 5.0 及以上读取 SUPPORTED_ABIS，之前读取 CPU_ABI 与 CPU_ABI2
	 */
	public static boolean isArmDevice() {
	    boolean isArmDevice = true;
	    String[] supportedAbis;
	    
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	        supportedAbis = Build.SUPPORTED_ABIS;
	    } else {
	        // Before LOLLIPOP only two ABI fields exist; an empty one is skipped by the whitespace
	        // check below.
	        supportedAbis = new String[] {Build.CPU_ABI, Build.CPU_ABI2};
	    }

	    // With no ABI information the device is treated as ARM.
	    if (supportedAbis == null || supportedAbis.length == 0) {
	        return isArmDevice;
	    }
		boolean hasX86 = false;
		for (String abi : supportedAbis) {
			if (StringUtil.containsNonWhitespace(abi)) {
				// Any armeabi entry returns true at once, even if x86 is listed earlier:
				// {"x86","armeabi-v7a"} gives true, {"x86_64"} gives false, {"mips"} gives true.
				if (abi.toLowerCase().contains("armeabi"))
					return true;
				if (abi.toLowerCase().contains("x86"))
					hasX86 = true;
			}
		}
		return !hasX86;
	}
}
