/*
 * Snapshot of one sensor event, Serializable so the service can store a list of them in a Bundle
 * with putSerializable.
 */
package com.alibaba.security.biometrics.face.auth.model.captcha;

import java.io.Serializable;

/**
 * Captcha数据传感器组件
 */
public class SensorData implements Serializable {
    // 发生数据改变时的时间戳
    protected long timestamp;
    //具体传感器数据集合
    protected float[] values;
    protected int accuracy;
    //传感器类型id
    protected int type;

    public SensorData() {
    }

    /**
     * Copies values element by element, so later changes to the caller's array do not alter the
     * stored reading; a null or empty array leaves values null.
     */
    public SensorData(long timestamp, float[] values, int accuracy, int type) {
        this.timestamp = timestamp;
        if ((values != null) && (values.length > 0)) {
            this.values = new float[values.length];
            for (int i = 0; i < values.length; i++) {
                this.values[i] = values[i];
            }
        }
        this.accuracy = accuracy;
        this.type = type;
    }

    public float[] getValues() {
        return values;
    }

    public int getType() {
        return type;
    }
}
