/*
 * Favourite button: it reads nothing beyond the bar button base and differs from the other buttons
 * only by its type code.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 收藏按钮
 */
public class BottomBarFavViewModel extends BottomBarWgtViewModel {

    public BottomBarFavViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 20008;
    }
}
