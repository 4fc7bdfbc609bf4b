/*
 * Stand-in for the update SDK's Utils (outside SDK, not available): the app's version name, and
 * the parsing of the update API's answer, whose version is compared with the installed one.
 */
package com.alibaba.android.update4mtl;

import android.content.Context;

import com.alibaba.android.update4mtl.data.ResponseData;

import org.json.JSONObject;

public class Utils {

    private static volatile String installedVersion;

    /** The installed version name ("" when unknown); kept for comparing answers. */
    public static String a(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        if (version == null) {
            version = "";
        }
        installedVersion = version;
        return version;
    }

    /**
     * Parses the gateway's answer {"ret":[..],"data":{"hasAvailableUpdate":..,"updateInfo":{"size",
     * "version","priority","info","url","md5"}}}. a is set when the answer offers an update whose
     * version is newer than the installed one. Null when the bytes are no such answer.
     */
    public static ResponseData a(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            JSONObject body = new JSONObject(new String(bytes, "UTF-8"));
            JSONObject data = body.optJSONObject("data");
            if (data == null) {
                return null;
            }
            ResponseData response = new ResponseData();
            JSONObject info = data.optJSONObject("updateInfo");
            if (info != null) {
                ResponseData.UpdateInfo u = new ResponseData.UpdateInfo();
                u.b = info.optString("size", "0");
                u.c = info.optString("version", null);
                u.d = info.optString("priority", null);
                u.e = info.optString("info", null);
                u.f = info.optString("url", null);
                u.g = info.optString("md5", null);
                response.b = u;
            }
            response.a = data.optBoolean("hasAvailableUpdate", false) && response.b != null
                    && compareVersion(response.b.c, installedVersion) > 0;
            return response;
        } catch (Exception e) {
            return null;
        }
    }

    /** Compares dotted versions part by part as numbers; an unknown installed version is older. */
    static int compareVersion(String offered, String installed) {
        if (offered == null) {
            return -1;
        }
        if (installed == null || installed.isEmpty()) {
            return 1;
        }
        String[] x = offered.split("\\.");
        String[] y = installed.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i]) : 0;
            int q = i < y.length ? toInt(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
