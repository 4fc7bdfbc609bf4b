package com.taobao.android.detail.ext.sdk.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

import java.util.ArrayList;

public class ChinaQualityViewModel extends MainViewModel {

    //产地
    public String location;
    //口号
    public String slogan;
    //展示开始时间
    public long startTime;
    //展示结束时间
    public long endTime;
    public PriceNode.PriceData price;
    public ArrayList<PriceNode.PriceData> originalPrices;
    //销量
    public String soldCount;

    /**
     * The quality fields are filled only when both vertical and vertical.chinaQuality exist;
     * otherwise they keep null and 0, which isValid() reports as not visible.
     */
    public ChinaQualityViewModel(ComponentModel model, NodeBundle bundle) {
        super(model, bundle);
        if (bundle.vertical != null && bundle.vertical.chinaQuality != null) {
            location = bundle.vertical.chinaQuality.location;
            slogan = bundle.vertical.chinaQuality.slogan;
            startTime = bundle.vertical.chinaQuality.startTime;
            endTime = bundle.vertical.chinaQuality.endTime;
        }
        if (bundle.price != null) {
            price = bundle.price.price;
            originalPrices = bundle.price.extraPrices;
        }
        soldCount = bundle.item.sellCount;
    }

    @Override
    public int getViewModelType() {
        // Must stay equal to the 44001 case in TBViewModelFactory, which picks this class by type
        // id.
        return 44001;
    }

    /**
     * 品质说明是否可见
     */
    @Override
    public boolean isValid() {
        // True exactly when the quality fields and the price were filled by the constructor, so
        // views should read them only after this returns true.
        return this.nodeBundle.vertical != null && this.nodeBundle.vertical.chinaQuality != null && price != null;
    }

}
