/*
 * Decides what a buy-now tap on the detail bottom bar does, using the sku model and node bundle
 * held by the activity's controller. The checks run in a fixed order. A hot item in warm-up opens
 * a save panel. A hot-item seckill either opens a buy-only panel or starts the hot seckill. Any
 * other item opens a confirm-buy panel until the selection is complete and valid, and otherwise
 * posts a seckill or a plain buy event. Each path posts at most one event and returns SUCCESS;
 * only a missing sku model gives FAILURE.
 */
package com.taobao.android.detail.event.subscriber.bottom;

import com.pnf.dex2jar2;
import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.sku.OpenSkuEvent;
import com.taobao.android.detail.sdk.event.trade.BuyNowEvent;
import com.taobao.android.detail.sdk.event.trade.StartHotSecKillEvent;
import com.taobao.android.detail.sdk.event.trade.StartSecKillEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

public class BuyNowClickedSubscriber implements EventSubscriber {
    private DetailActivity activity;
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return buyNowClicked((BuyNowClickedEvent) event);
    }

    public BuyNowClickedSubscriber(DetailActivity activity){
        this.activity = activity;
    }

    public EventResult buyNowClicked(BuyNowClickedEvent event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Both values are read once per tap, so every branch below sees the same model and bundle.
        DetailController controller = activity.getController();
        NewSkuModel skuModel = controller.skuModel;
        NodeBundleWrapper nodeBundle = controller.nodeBundle;


        if (skuModel == null) {
            return DetailEventResult.FAILURE;
        } else {
            // A hot seckill before its sale (reminder or warm-up) only saves the choice: the SAVE
            // panel opens.
            if (nodeBundle.hasHotItem() && nodeBundle.isHotRemindOrWarm()) {
                SkuBottomBarStyleDTO dtoTemp = SkuBottomBarStyleDTO.SAVE;
                EventCenterCluster.post(activity, new OpenSkuEvent(dtoTemp));
                return DetailEventResult.SUCCESS;
            }

            // This must come after the warm-up check. A hot item that is both warm and seckill
            // takes the SAVE path and never reaches here.
            if (nodeBundle.hasHotItem() && nodeBundle.isSeckill()) {
                // The buy-only panel opens only when a panel is needed and the choice is
                // unfinished. Otherwise the buy parameters of the current choice start the hot
                // seckill directly.
                if (skuModel.showSku() && !skuModel.isAllComplete()) {
                    SkuBottomBarStyleDTO dtoTemp = SkuBottomBarStyleDTO.BUY_ONLY;
                    EventCenterCluster.post(activity, new OpenSkuEvent(dtoTemp));
                } else {
                    NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
                    Map<String, String> buyParams = skuModel.getBuyParams();
                    BaseTradeParams secKillParams = new BaseTradeParams(tradeVO, buyParams);
                    EventCenterCluster.post(activity, new StartHotSecKillEvent(secKillParams));
                }

                return DetailEventResult.SUCCESS;
            }


            // For ordinary items the panel also opens when every option is chosen but CheckUtils
            // rejects the sku components. Example: showSku true, isAllComplete true and failing
            // components gives CONFIRM_BUY. showSku false skips both checks and goes straight to
            // buying.
            if (skuModel.showSku() && (!skuModel.isAllComplete() || !CheckUtils.checkSkuComponents(skuModel.getSkuComponents()))) {
                SkuBottomBarStyleDTO dtoTemp = SkuBottomBarStyleDTO.CONFIRM_BUY;
                EventCenterCluster.post(activity, new OpenSkuEvent(dtoTemp));
            } else {
                NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
                Map<String, String> buyParams = skuModel.getBuyParams();
                BaseTradeParams tradeParam = new BaseTradeParams(tradeVO, buyParams);
                boolean jhsJoin = skuModel.isJhsJoin();

                // isSecKill is a different method from the isSeckill used for hot items, and it is
                // reached only when the hot-seckill branch did not apply. When it is true the base
                // params start a seckill. Otherwise they are wrapped with the join flag into a
                // BuyNowEvent.
                if(nodeBundle.isSecKill()){
                    EventCenterCluster.post(activity, new StartSecKillEvent(tradeParam));
                }else{
                    TradeParams params = new TradeParams(tradeParam, jhsJoin);
                    EventCenterCluster.post(activity, new BuyNowEvent(params));
                }
            }
        }

        return DetailEventResult.SUCCESS;
    }
}
