/*
 * Stand-in for the logistics SDK (outside code, not available): reads the parcels of an answer.
 */
package com.taobao.cainiao.logistic;

import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;

import java.util.List;

public class LogisticHelper {

    public static List<LogisticBagObject> getBagList(MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse response) {
        return response != null && response.getData() != null ? response.getData().bagList : null;
    }
}
