/*
 * Exposes the rate node's list of simple rate items for display, and is valid only when that list
 * holds at least one item.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.RateNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;

public class RateContentsViewModel extends MainViewModel {
    public ArrayList<RateNode.SimpleRateItem> rateList;

    public RateContentsViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);
        // The field refers to the rate node's own list, so later changes to that list show here.
        rateList = bundle.rateNode.rateList;
    }

    @Override
    public boolean isValid() {
        return !rateList.isEmpty();
    }

    @Override
    public int getViewModelType() {
        return 30015;
    }
}
