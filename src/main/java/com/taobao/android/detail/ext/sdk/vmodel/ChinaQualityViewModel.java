package com.taobao.android.detail.ext.sdk.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

import java.util.ArrayList;

public class ChinaQualityViewModel extends MainViewModel {

    //品质保障标题
    public String qualityTitle;
    //品质保障内容
    public String qualityContent;
    //展示开始时间
    public long qualityStartTime;
    //展示结束时间
    public long qualityEndTime;
    public PriceNode.PriceData priceData;
    public ArrayList<PriceNode.PriceData> priceDataList;
    //商品标题
    public String itemTitle;

    /**
     * The quality fields are filled only when both vertical and vertical.quality exist; otherwise
     * they keep null and 0, which hasQualityInfo() reports as not visible.
     */
    public ChinaQualityViewModel(ComponentModel model, NodeBundle bundle) {
        super(model, bundle);
        if (bundle.vertical != null && bundle.vertical.quality != null) {
            qualityTitle = bundle.vertical.quality.title;
            qualityContent = bundle.vertical.quality.content;
            qualityStartTime = bundle.vertical.quality.startTime;
            qualityEndTime = bundle.vertical.quality.endTime;
        }
        priceData = bundle.price.mainPrice;
        priceDataList = bundle.price.extraPrices;
        itemTitle = bundle.item.title;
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
    public boolean hasQualityInfo() {
        // True exactly when the quality fields were filled by the constructor, so views should
        // read them only after this returns true.
        return this.nodeBundle.vertical != null && this.nodeBundle.vertical.quality != null;
    }

}
