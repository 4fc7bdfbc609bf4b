/*
 * Stand-in for the logistics SDK (outside code, not available): one parcel of an order, with its
 * steps oldest first.
 */
package com.taobao.cainiao.logistic.response.model;

import java.io.Serializable;
import java.util.List;

public class LogisticBagObject implements Serializable {

    public List<LogisticTransitObject> transitList;
}
