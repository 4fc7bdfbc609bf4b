/*
 * Sends a seckill order-creation request through the adapter held by the Seckill singleton.
 * setRequest stores the request body, then submit posts it as API "mtop.trade.createSeckillOrder",
 * version "1.0", and hands the callback to the adapter.
 */
package com.taobao.sdk.seckill.business;

import com.pnf.dex2jar3;
import com.taobao.sdk.seckill.Seckill;
import com.taobao.sdk.seckill.StringEasyCallback;
import com.taobao.sdk.seckill.mtop.ApiParams;

public class DetailSecKillOrderBusiness extends BaseSeckillBusiness {
    private DetailSecKillOrderRequest request;

    public void submit(StringEasyCallback callback) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // With no request set, submit returns without sending anything and never touches the
        // callback.
        if (request != null) {
            Seckill.getInstance().getAdapter().sendApiRequest(new ApiParams() {
                @Override
                public String getApiName() {
                    return "mtop.trade.createSeckillOrder";
                }

                @Override
                public String getVersion() {
                    return "1.0";
                }
            }, request, callback);
        }
    }

    public void setRequest(DetailSecKillOrderRequest request) {
        this.request = request;
    }
}
