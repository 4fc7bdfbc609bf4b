/*
 * China-quality view model that gathers location, slogan, start and end times from
 * verticalNode.chinaQualityNode. It also takes the main and extra prices from priceNode and the
 * sell count from itemNode. isValid then decides visibility from the presence of that node and a
 * price.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.PriceNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;

public class ChinaQualityViewModel extends MainViewModel {
    public String location;
    public String slogan;
    public long startTime;
    public long endTime;
    public PriceNode.PriceData price;
    public ArrayList<PriceNode.PriceData> extraPrice;
    public String sales;

    public ChinaQualityViewModel(ComponentVO component, NodeBundle model) {
        super(component, model);
        // When verticalNode or chinaQualityNode is missing, location and slogan stay null and both
        // times stay 0.
        if (null != nodeBundle.verticalNode && null != nodeBundle.verticalNode.chinaQualityNode) {
            location = nodeBundle.verticalNode.chinaQualityNode.location;
            slogan = nodeBundle.verticalNode.chinaQualityNode.slogan;
            startTime = nodeBundle.verticalNode.chinaQualityNode.startTime;
            endTime = nodeBundle.verticalNode.chinaQualityNode.endTime;
        }
        // Without a priceNode the price stays null and isValid hides the view. itemNode is read
        // unconditionally and must be non-null.
        if (nodeBundle.priceNode != null) {
            price = nodeBundle.priceNode.price;
            extraPrice = nodeBundle.priceNode.extraPrices;
        }
        sales = nodeBundle.itemNode.sellCount;
    }

    @Override
    public int getViewModelType() {
        return 44001;
    }

    @Override
    public boolean isValid() {
        // Validity depends on chinaQualityNode being present and a price, not on sales.
        return nodeBundle.verticalNode != null
                && nodeBundle.verticalNode.chinaQualityNode != null && price != null;
    }
}
