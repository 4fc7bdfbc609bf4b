package com.taobao.tao.timestamp;

import android.taobao.common.i.IMTOPDataObject;

/**
 * Asks the gateway for its current time.
 */
public class GetTimeStampRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.common.getTimestamp";
    public String VERSION = "*";
    public boolean NEED_ECODE = false;
}
