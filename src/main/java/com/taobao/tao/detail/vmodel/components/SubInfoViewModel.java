/*
 * Builds the list of short info strings shown under the item. It picks one vertical branch in
 * priority order: HK, then supermarket, then JHS, then default. Each branch appends only non-empty
 * values in a fixed order, and the component is valid only when at least one string was added.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;

public class SubInfoViewModel extends MainViewModel {
    public ArrayList<String> infoList = new ArrayList<String>();

    public SubInfoViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);

        // Only the first non-null vertical node is used, so a bundle with both an HK and a
        // supermarket node gets HK info only.
        if(bundle.verticalNode.hkNode != null) {
            populateHKInfo();
        } else if(bundle.verticalNode.superMarketNode != null) {
            populateMarketInfo();
        } else if(bundle.verticalNode.jhsNode != null) {
            populateJhsInfo();
        } else {
            populateDefaultInfo();
        }
    }

    private void populateDefaultInfo() {
        String price = nodeBundle.shippingNode.postage;
        if(!TextUtils.isEmpty(price)) infoList.add(price);

        String sellcount = nodeBundle.itemNode.sellCount;
        // Entries go in the order postage, formatted sell count, origin: with an empty postage and
        // a sellCount of "120", the list holds two entries with the formatted count first.
        if(!TextUtils.isEmpty(sellcount)) infoList.add(String.format("月销量%s件", sellcount));

        String from = nodeBundle.shippingNode.from;
        if(!TextUtils.isEmpty(from)) infoList.add(from);
    }

    /**
     * The JHS branch leaves out the sell count and shows only postage and origin.
     */
    private void populateJhsInfo() {
        String price = nodeBundle.shippingNode.postage;
        if (!TextUtils.isEmpty(price)) infoList.add(price);

        String from = nodeBundle.shippingNode.from;
        if (!TextUtils.isEmpty(from)) infoList.add(from);
    }

    private void populateMarketInfo() {
        String weight = nodeBundle.verticalNode.superMarketNode.weight;
        // The supermarket branch shows weight in place of origin, with weight placed before
        // postage.
        if (!TextUtils.isEmpty(weight)) infoList.add(String.format("重量%s", weight));

        String price = nodeBundle.shippingNode.postage;
        if (!TextUtils.isEmpty(price)) infoList.add(price);

        String sellcount = nodeBundle.itemNode.sellCount;
        if (!TextUtils.isEmpty(sellcount)) infoList.add(String.format("月销量%s件", sellcount));
    }

    private void populateHKInfo() {
        // The HK branch shows only the tariff and the sell count, with no postage or origin.
        String tariff = nodeBundle.verticalNode.hkNode.tariff;
        if(!TextUtils.isEmpty(tariff)) infoList.add(tariff);

        String sellcount = nodeBundle.itemNode.sellCount;
        if(!TextUtils.isEmpty(sellcount)) infoList.add(String.format("月销量  %s件", sellcount));
    }

    @Override
    public boolean isValid() {
        return !infoList.isEmpty();
    }

    @Override
    public int getViewModelType() {
        return 30007;
    }
}
