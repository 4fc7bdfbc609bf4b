package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import android.os.SystemClock;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A code the buyer types to confirm the order, with a button that asks for the code to be sent
 * and then waits a number of seconds before it may be asked again (fields: title, placeholder,
 * value, sendText, resendText, countDown, requestCount).
 */
public class VerificationCodeComponent extends Component {

    private long countDownStart = -1;

    public VerificationCodeComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title; may be empty. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** Keeps the typed code. */
    public void setValue(String code) {
        fields.put("value", code);
    }

    /** The hint shown while nothing is typed. */
    public String getPlaceholder() {
        return fields.getString("placeholder");
    }

    /** The code typed so far. */
    public String getValue() {
        return fields.getString("value");
    }

    /** How many seconds the button waits after a code was sent; 0 when it does not wait. */
    public int getCountDown() {
        return fields.getIntValue("countDown");
    }

    /** The text of the send button; empty when the code is not sent from here. */
    public String getSendText() {
        return fields.getString("sendText");
    }

    /** Whether the wait has started. */
    public boolean hasCountDownStarted() {
        return countDownStart >= 0;
    }

    /** Starts the wait now. */
    public void startCountDown() {
        countDownStart = SystemClock.elapsedRealtime();
    }

    /** The seconds left to wait; 0 when the button may be used. */
    public int getSecondsLeft() {
        if (!hasCountDownStarted()) {
            return 0;
        }
        long passed = (SystemClock.elapsedRealtime() - countDownStart) / 1000;
        return (int) Math.max(0, getCountDown() - passed);
    }

    /** The text of the button once the wait is over. */
    public String getResendText() {
        return fields.getString("resendText");
    }

    /** How many times a code was asked for; goes with the order. */
    public int getRequestCount() {
        return fields.getIntValue("requestCount");
    }

    public void setRequestCount(int requestCount) {
        fields.put("requestCount", requestCount);
    }
}
