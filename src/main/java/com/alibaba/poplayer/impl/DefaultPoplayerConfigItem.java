/*
 * Holds one pop layer configuration as public fields and exposes them through IConfigItem getters.
 * The raw JSON text is kept only so that toString can return it. Start and end times are parsed
 * from strings each time they are requested. The extra payload is turned into a JSONObject on
 * first request and cached.
 */
package com.alibaba.poplayer.impl;

import com.alibaba.poplayer.norm.IConfigItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认配置项
 *
 */
public final class DefaultPoplayerConfigItem implements IConfigItem {

    /**
     * 投放URL
     */
    public String url;

    /**
     * 是否显示关闭按钮
     */
    public boolean showCloseBtn;

    /**
     * 必须出现在的 Activity，格式为完整类名，例如: com.example.SomeActivity
      */
    public String mustAppearIn;

    /**
     * 为 true 时忽略投放时间
     */
    public boolean appear;

    /**
     * 业务方区分的全局唯一id
     */
    public String uuid;

    public String[] uris;

    /**
     * 是否启用硬件加速
     */
    public boolean enableHardwareAcceleration;

    /**
     * 开始时间, 格式是：yyyy-MM-dd HH:mm:ss,也可以是时间戳
     */
    public String startTime;

    /**
     * 结束时间, 格式是：yyyy-MM-dd HH:mm:ss,也可以是时间戳
     */
    public String endTime;

    /**
     * 追加参数, 以 JSON 形式解析
     */
    public Object extra;

    public String uri;

    /**
     * 埋点区分调试信息
     */
    public String debugInfo;

    /**
     * H5浮层的弹出次数，0 表示无限制
     */
    public int times;

    /**
     * 是否是内嵌
     */
    public boolean embed;

    /**
     * 为 true 时, 若 url 不支持离线包, 不展示 popLayer
     */
    public boolean mustPackageApp;

    /**
     * 事件参数中需要包含的字符串
     */
    public String paramContains;

    /**
     * Defaults to 0.0 unless the field is assigned.
     */
    public double timeoutWhenNext;
    /**
     * Defaults to 0.8 unless the field is assigned.
     */
    public double modalThreshold = 0.8d;
    /**
     * 投放时间的格式
     */
    private static final SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Set only through setJsonString; until then toString returns null.
     */
    private String json;

    @Override
    public void setJsonString(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return this.json;
    }

    @Override
    public String getUrl() {
        return url;
    }
    @Override
    public double getModalThreshold() {

        return modalThreshold;
    }
    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String[] getUris() {
        return uris;
    }

    @Override
    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public boolean ignoreTime() {
        return appear;
    }

    @Override
    public double getTimeoutWhenNext() {
        return timeoutWhenNext;
    }

    @Override
    public long getStartTimeStamp() {
        // First tries the yyyy-MM-dd HH:mm:ss pattern, read in the JVM's default time zone. On
        // ParseException it falls back to Long.parseLong, so "1500000000000" is returned as that
        // number, and text that fits neither form throws NumberFormatException.
        try{
            return sFormat.parse(startTime).getTime();
        }catch (ParseException e) {
            return Long.parseLong(startTime);
        }
    }

    @Override
    public long getEndTimeStamp() {
        // Same two-step parsing as getStartTimeStamp, applied to endTime.
        try {
            return sFormat.parse(endTime).getTime();
        }catch (ParseException e) {
            return Long.parseLong(endTime);
        }
    }

    @Override
    public boolean isEmbed() {
        return embed;
    }

    /**
     * Built once from extra.toString() and then reused, so later changes to extra are not
     * reflected in what getExtra returns.
     */
    private JSONObject mJSONExtra;

    @Override
    public JSONObject getExtra() throws JSONException {
        // A null extra yields null rather than an empty object; if the text is not valid JSON, the
        // cache stays empty and each call throws JSONException again.
        if(extra == null) {
            return null;
        }

        if(mJSONExtra == null) {
            mJSONExtra = new JSONObject(extra.toString());
        }

        return mJSONExtra;
    }
}
