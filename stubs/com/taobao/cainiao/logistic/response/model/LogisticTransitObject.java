/*
 * Stand-in for the logistics SDK (outside code, not available): one step of a parcel's way.
 */
package com.taobao.cainiao.logistic.response.model;

import java.io.Serializable;

public class LogisticTransitObject implements Serializable {

    public String message;
    public String time;
}
