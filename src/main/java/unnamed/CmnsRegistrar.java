/*
 * Checks a device by its OS version property and VM name, and registers it with a system service
 * in the background. startRegistration starts a thread that runs RegistrationTask, which calls
 * bindService. Binding is skipped once a device token is stored, and the service connection stores
 * that token when it connects. isRegistered and unregister read and remove the same token in the
 * "pref_cmns" preferences, so after unregistering the next startRegistration binds again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;

import pnf.this_.object.does.not.Exist;

public class CmnsRegistrar {

    public static boolean isYunosDevice(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean isCMNSDevice = false;

        try {
            String cmn = System.getProperty("ro.yunos.version");
            if (!TextUtils.isEmpty(cmn)) {
                String version = "";
                // Only the first three characters are kept. For example, "3.0.1" gives 3.0, which
                // passes the 2.9 threshold, while "2.5.0" fails unless the VM name contains
                // "lemur". A value shorter than three characters throws, and the catch returns
                // false.
                version = version + cmn.substring(0, 3);
                BigDecimal yunosVersion = new BigDecimal(version);
                // compareTo returning 1 or 0 means the version is at least 2.9.
                if ((System.getProperty("java.vm.name") != null && System.getProperty("java.vm.name").toLowerCase().contains("lemur")) || (version != null && (yunosVersion.compareTo(new BigDecimal(String.valueOf(2.9D))) == 1 || yunosVersion.compareTo(new BigDecimal(String.valueOf(2.9D))) == 0))) {
                    isCMNSDevice = true;
                    Log.d("CmnsRegistar", "yunos.version=" + System.getProperty("ro.yunos.version") + "............");
                }
            } else {
                Log.d("CmnsRegistar", "cmns version=" + cmn);
            }
        } catch (Throwable t) {
            Log.d("CmnsRegistar", "cmns checkDevice error=" + t);
            isCMNSDevice = false;
        }

        return isCMNSDevice;
    }

    public static void startRegistration(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        RegistrationTask registrationTask = new RegistrationTask(context);
        (new Thread(registrationTask)).start();
    }

    static void bindService(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!isRegistered(context)) {
            try {
                Intent intent = new Intent("com.yunos.CmnsService");
                context.bindService(intent, new CmnsServiceConnection(context), 1);
            } catch (Throwable e) {
                Log.d("CmnsRegistar", "cmns handleRegistration error=" + e);
            }
        }
    }

    public static boolean isRegistered(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean result = false;

        try {
            // Mode 4 is Context.MODE_MULTI_PROCESS. An empty or absent token, or any failure while
            // reading it, counts as not registered.
            SharedPreferences prefs = context.getSharedPreferences("pref_cmns", 4);
            String token = prefs.getString("cmns_device_token", "");
            if (!TextUtils.isEmpty(token)) {
                result = true;
            }
        } catch (Throwable e) {
        }

        return result;
    }

    public static void unregister(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("pref_cmns", 4);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("cmns_device_token");
            editor.commit();
        } catch (Throwable e) {
            Log.d("CmnsRegistar", "MiPush unregister error=" + e);
        }

    }
}
