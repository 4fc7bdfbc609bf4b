/*
 * Builds the view model for a QiangGou price component from a node bundle, with every field set
 * once in the constructor. Price texts become "￥"-prefixed start and end prices. The QiangGou
 * node, when present, supplies activity id, remaining time, tip and a discount ratio.
 * getViewModelType returns 44002, the id the factory maps to this class.
 */
package com.taobao.android.detail.ext.sdk.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.node.QiangGouNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 抢购价格组件ViewModel实现
 */
public class QiangGouPriceViewModel extends MainViewModel {
    //开始价格
    public String startPrice = "";
    //结束价格
    public String endPrice = "";
    //优惠百分比
    public float discountRatio;
    //活动id
    public String activityId;
    //剩余时间
    public long remainingTime;
    //倒计时文案
    public String countdownLabel;
    //活动提示
    public String activityTip;
    //抢购状态
    public QiangGouNode.Status status;

    public QiangGouPriceViewModel(ComponentModel model, NodeBundle bundle) {
        super(model, bundle);
        // When the bundle or its price node is null, every field keeps its default: empty prices,
        // null status and a discountRatio of 0.
        if (nodeBundle != null && nodeBundle.price != null) {
            if (nodeBundle.price.price != null) {
                String tmpStartPrice = nodeBundle.price.price.priceText;
                if (!TextUtils.isEmpty(tmpStartPrice)) {
                    // Only the leading number is kept, e.g. a priceText of "12.50元" becomes
                    // "￥12.50".
                    this.startPrice = "￥" + extractNumericPart(tmpStartPrice);
                }
            }
            if (nodeBundle.price.extraPrices != null && !nodeBundle.price.extraPrices.isEmpty()) {
                // The end price is the last entry of extraPrices; with two entries it is the one
                // at index 1.
                PriceNode.PriceData tmpPrice = nodeBundle.price.extraPrices.get(nodeBundle.price.extraPrices.size()-1);
                String tmpEndPrice = tmpPrice.priceText;
                if (!TextUtils.isEmpty(tmpEndPrice)) {
                    this.endPrice = "￥" + extractNumericPart(tmpEndPrice);
                }
            }
            //设置抢购的状态
            this.status = QiangGouNode.Status.START;

            //优惠百分比
            this.discountRatio = -1f;
            if (bundle.vertical!= null && bundle.vertical.qiangGou!= null) {
                QiangGouNode qiangGouNode = bundle.vertical.qiangGou;
                this.activityId = qiangGouNode.activityId;
                this.remainingTime = qiangGouNode.remainingTime;
                this.countdownLabel = "距结束";

                this.activityTip = qiangGouNode.tip;
                // Divides by 100 in float, so a discount of 85 gives 0.85.
                this.discountRatio = qiangGouNode.discount/100.0F;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 44002;
    }

    /**
     * Returns the run of digits and dots at the start of the string, e.g. "99.9-199" stops at '-'
     * with lastIndex 3 and gives "99.9"; a null or empty string, or one whose first char is
     * neither a digit nor '.', comes back unchanged.
     */
    private String extractNumericPart(String priceString) {
        if (TextUtils.isEmpty(priceString)) {
            return priceString;
        }
        int lastIndex = -1;
        for (int i = 0; i < priceString.length(); i++) {
            char c = priceString.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.') {
                lastIndex = i;
            } else {
                break;
            }
        }
        if (lastIndex != -1) {
            priceString = priceString.substring(0, lastIndex + 1).trim();
        }
        return priceString;
    }
}
