/*
 * Exposes the rate node's keyword list for display, and is valid only when that list is non-empty.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.RateNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;

public class RateKeywordsViewModel extends MainViewModel {
    public ArrayList<RateNode.RateKeyword> keywords;

    public RateKeywordsViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);
        // The field refers to the node's own list instance rather than a separate list.
        keywords = bundle.rateNode.keywords;
    }

    @Override
    public boolean isValid() {
        return !keywords.isEmpty();
    }

    @Override
    public int getViewModelType() {
        return 30014;
    }
}
