package com.taobao.tao.timestamp;

/**
 * The server time in milliseconds since the epoch, as text.
 */
public class GetTimeStampData {
    private String t;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
