/*
 * Holds the parsed answer's data; getData returns it as Object, so callers cast it to
 * GetTimeStampData.
 */
package com.taobao.tao.timestamp;

import android.taobao.apirequest.BaseOutDo;

/**
 * The gateway's answer to GetTimeStampRequest.
 */
public class GetTimeStampResponse extends BaseOutDo {
    private GetTimeStampData data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(GetTimeStampData data) {
        this.data = data;
    }
}
