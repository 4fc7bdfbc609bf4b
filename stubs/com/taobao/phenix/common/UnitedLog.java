// Stand-in for the image library's (Phenix) log: its errors go to the platform log under "Phenix".
package com.taobao.phenix.common;

import android.util.Log;

public class UnitedLog {

    public static void error(String module, String format, Object... args) {
        Log.e("Phenix", module + ": " + String.format(format, args));
    }
}
