// Stand-in for the hybrid web container's (WindVane) built-in plugin set, with the container's
// native render bridge (wvc) of the app's sources.
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.taobao.windvane.wvc.WVCComponents;

public class WVAPI {

    public static void setup() {
        WVPluginManager.registerPlugin("WVMotion", WVMotion.class);
        WVPluginManager.registerPlugin("WVCamera", WVCamera.class);
        WVPluginManager.registerPlugin("WVStandardEventCenter", WVStandardEventCenter.class);
        WVPluginManager.registerPlugin("WVCComponents", WVCComponents.class);
    }
}
