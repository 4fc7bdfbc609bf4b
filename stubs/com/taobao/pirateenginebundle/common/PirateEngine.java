// Stand-in for the pirate engine bundle (an outside animation engine, "eggs" shown over a page).
// The engine is not rebuilt: it records what the page asked for, so the app's bridge runs.
package com.taobao.pirateenginebundle.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PirateEngine {
  private static String area;
  private static String resId;
  private static boolean animating;
  private static Map<String, String> params = new HashMap<String, String>();
  private static PirateCallBack callBack;

  public static synchronized void exectueEggs(String name, boolean animation, Map<String, String> businessParams,
      PirateCallBack pirateCallBack, Context context) {
    area = name;
    animating = animation;
    params = businessParams == null ? new HashMap<String, String>() : new HashMap<String, String>(businessParams);
    callBack = pirateCallBack;
  }

  public static synchronized void startAnimation(String name, String res, Map<String, String> businessParams,
      Context context) {
    area = name;
    resId = res;
    animating = true;
    params = businessParams == null ? new HashMap<String, String>() : new HashMap<String, String>(businessParams);
  }

  public static synchronized void stopAnimation() {
    animating = false;
  }
}
