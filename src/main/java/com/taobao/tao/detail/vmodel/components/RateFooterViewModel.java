/*
 * Holds the footer title and the total review count taken from the rate node.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class RateFooterViewModel extends MainViewModel {
    public String rateFooterTitle = "查看全部评价";
    public long rateCount;

    public RateFooterViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);
        rateCount = bundle.rateNode.totalCount;
    }

    @Override
    public boolean isValid() {
        // The footer shows when there is at least one review or any keyword, so a zero count with
        // keywords is still valid.
        return rateCount > 0 || !nodeBundle.rateNode.keywords.isEmpty();
    }

    @Override
    public int getViewModelType() {
        return 30016;
    }
}
