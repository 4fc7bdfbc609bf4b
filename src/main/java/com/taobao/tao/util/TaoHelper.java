package com.taobao.tao.util;

import com.taobao.cun.CunAppContext;

/**
 * The app's channel id (ttid), which requests carry.
 */
public class TaoHelper {

    public static String getTTID() {
        return CunAppContext.getTtid();
    }
}
