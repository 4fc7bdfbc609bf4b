/*
 * Builds the supermarket bottom-bar view model from the trade node's hint banner and from the
 * supermarket node's tpId, home page URL and hide-buy flag. requestBagPrice fetches the bag price
 * over the network and delivers the result only to the caller's listener.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.model.market.MarketBagPrice;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.TradeNode;
import com.taobao.tao.detail.request.MarketBagPriceRequestClient;
import com.taobao.tao.detail.request.MarketBagPriceRequestParams;
import com.taobao.tao.detail.request.MtopRequestListener;

public class MarketBottomBarViewModel extends BaseBottomBarViewModel {
    public TradeNode.HintBanner hintBanner;
    public String tpId;
    public String homePageUrl;
    public boolean hideBuy;

    public MarketBottomBarViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);
        if (nodeBundle.tradeNode != null) {
            hintBanner = nodeBundle.tradeNode.hintBanner;
        }
        // Without a supermarket node, homePageUrl stays null and hideBuy stays false.
        if(nodeBundle.verticalNode.superMarketNode != null){
            tpId = nodeBundle.verticalNode.superMarketNode.tpId;
            homePageUrl = nodeBundle.verticalNode.superMarketNode.homePageUrl;
            hideBuy = nodeBundle.verticalNode.superMarketNode.hideBuy;
        }
        // tpId is normalized so it is never null after construction, whether the node was missing
        // or carried null.
        if(tpId == null){
            tpId = "";
        }
    }

    @Override
    public int getViewModelType() {
        return 41004;
    }

    /**
     * 此接口向网络请求超市商品的价格信息，并回调通知结果
     */
    public void requestBagPrice(String tpId, MtopRequestListener<MarketBagPrice>  listener) {
        // Each call builds a fresh params object and client; the result is not stored on the view
        // model, so the listener is its only destination.
        MarketBagPriceRequestParams params = new MarketBagPriceRequestParams();
        MarketBagPriceRequestClient mMarketBagPriceRequestClient = new MarketBagPriceRequestClient(params, tpId, listener);
        mMarketBagPriceRequestClient.execute();
    }
}
