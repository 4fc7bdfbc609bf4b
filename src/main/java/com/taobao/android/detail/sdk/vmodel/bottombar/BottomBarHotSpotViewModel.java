/*
 * Extends the buy button with data from three sources: the cart text and flag from the trade node,
 * the question and answer API URLs from the vertical hot node, and the timing, direct-buy flag and
 * answer page text from the template model. Each group is read only when its source exists;
 * otherwise its fields keep null, false or 0.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 热卖抢购的按钮：加购物车的字与可用与否来自交易节点；开始、结束时间、是否直接购买、答题页的标题、内容与地址来自模板的 model。
 */
public class BottomBarHotSpotViewModel extends BottomBarBuyViewModel {
    /**
     * These repeat the cart button's fields because this class extends the buy button instead.
     */
    public String cartText;
    public boolean cartEnabled;
    public boolean directBuy;
    public long startTime;
    public long endTime;
    public String title;
    public String content;
    public String url;
    /** The hot item's question and answer APIs (its hot node), for the seckill answer. */
    public String questionApiUrl;
    public String answerApiUrl;

    public BottomBarHotSpotViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        if (nodeBundle != null && nodeBundle.trade != null) {
            cartText = nodeBundle.trade.cartText;
            cartEnabled = nodeBundle.trade.cartEnable;
        }
        if (nodeBundle != null && nodeBundle.vertical != null && nodeBundle.vertical.hotNode != null) {
            questionApiUrl = nodeBundle.vertical.hotNode.questionApiUrl;
            answerApiUrl = nodeBundle.vertical.hotNode.answerApiUrl;
        }
        if (componentModel != null && componentModel.model != null) {
            directBuy = componentModel.model.getBooleanValue("directBuy");
            // getLongValue gives 0 for a missing time.
            startTime = componentModel.model.getLongValue("startTime");
            endTime = componentModel.model.getLongValue("endTime");
            title = componentModel.model.getString("title");
            content = componentModel.model.getString("content");
            url = componentModel.model.getString("url");
        }
    }

    @Override
    public int getViewModelType() {
        return 20014;
    }
}
