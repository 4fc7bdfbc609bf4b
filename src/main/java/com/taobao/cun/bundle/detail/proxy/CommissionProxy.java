/*
 * Requests the commission for one item through the network proxy base and reduces the reply to a
 * single success flag. requestCommission builds a CommissionParam, passes it to execute2 and
 * returns it. The param builds its request in the constructor, parses the response data as a JSON
 * string in onComplete, and overrides isSuccess() to report that flag instead of the base result.
 * The singleton is held by a nested holder class and created on first use.
 */
package com.taobao.cun.bundle.detail.proxy;

import android.os.Message;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.detail.mtop.commission.ComCuntaoCheckOrderServiceTaokeCommissionRequest;
import com.taobao.cun.bundle.detail.mtop.commission.ComCuntaoCheckOrderServiceTaokeCommissionResponse;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONObject;

/**
 * 佣金计算接口
 */
public class CommissionProxy extends BaseProxy {

    static class CommissionProxyInstance {

        private static CommissionProxy instance = new CommissionProxy();
    }

    public static CommissionProxy getInstance() {

        return CommissionProxyInstance.instance;
    }

    /**
     * 请求服务端判断
     */
    public CommissionParam requestCommission(long itemId, Message message) {

        CommissionParam param = new CommissionParam(itemId, message);

        this.execute2(param);

        return param;
    }

    /**
     * 获取佣金代理类
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class CommissionParam extends BaseProxy.Param<ComCuntaoCheckOrderServiceTaokeCommissionResponse> {

        //这里默认是不会给佣金
        private boolean succeeded = false;

        private long itemId;

        public CommissionParam(long itemId, Message message) {

            super(message);

            this.itemId = itemId;

            ComCuntaoCheckOrderServiceTaokeCommissionRequest
                request = new ComCuntaoCheckOrderServiceTaokeCommissionRequest();

            request.setItemId(itemId);

            this.setRequestData(request);
        }

        @Override
        public void onComplete() {

            // The JSON is read only when MessageHelper accepts this param for the current top
            // activity. Otherwise succeeded keeps its value, which is false on a new param.
            if (MessageHelper.getInstance().isSuccessParam(this, CunAppActivitiesManager.getTopActivity())) {
                // Resetting the flag before parsing means a null data string or malformed JSON,
                // which throws into the catch, leaves the result false.
                this.succeeded = false;
                try {
                    String result = this.getResponse().getData();
                    JSONObject jb  = new JSONObject(result);
                    // A missing ErrorCode key defaults to 0 and counts as success. For example,
                    // {"ErrorCode":0} gives true and {"ErrorCode":1} gives false.
                    this.succeeded = jb.optInt("ErrorCode",0) == 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean isSuccess() {

            //以佣金接口返回的错误码判断是否成功
            return this.succeeded;
        }
    }

}
