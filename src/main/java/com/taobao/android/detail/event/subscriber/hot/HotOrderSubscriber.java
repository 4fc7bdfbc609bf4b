/*
 * Turns a hot-buy event into a buy-now order for seckill items. It gathers the trade data and buy
 * parameters from the controller's SKU model. These are wrapped with the model's JHS-join flag
 * into TradeParams and posted as a BuyNowEvent through EventCenterCluster for the same activity.
 */
package com.taobao.android.detail.event.subscriber.hot;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.hot.HotBuyEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.BuyNowEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

public class HotOrderSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public HotOrderSubscriber(DetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return placeHotOrder((HotBuyEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public EventResult placeHotOrder(HotBuyEvent hotBuyEvent){
        dex2jar2.check(dex2jar2.isEnabled() ? 1 : 0);
        // Any exception during lookup or posting, such as from a missing controller or SKU model,
        // becomes FAILURE instead of propagating.
        try{
            NodeBundleWrapper nodeBundleWrapper = activity.getController().nodeBundle;
            // 判断商品是否处于秒杀状态
            if (nodeBundleWrapper.hasHotItem() && nodeBundleWrapper.isSeckill()){
                // 通过新sku模型下单
                NewSkuModel.SkuTradeVO skuTradeVO = activity.getController().skuModel.getTradeVO();
                Map<String, String> nodeParams = activity.getController().skuModel.getBuyParams();
                BaseTradeParams baseParams = new BaseTradeParams(skuTradeVO, nodeParams);
                boolean isJHSItem = activity.getController().skuModel.isJhsJoin();
                // The JHS flag is carried next to the base parameters rather than inside them.
                TradeParams tradeParams = new TradeParams(baseParams, isJHSItem);
                EventCenterCluster.post(activity, new BuyNowEvent(tradeParams));
            }
        }catch (Exception e){
            return DetailEventResult.FAILURE;
        }
        // Items that fail the hot-item or seckill check post no order but still return SUCCESS.
        return DetailEventResult.SUCCESS;
    }
}
