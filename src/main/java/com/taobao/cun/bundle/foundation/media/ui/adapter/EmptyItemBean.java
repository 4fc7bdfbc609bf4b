/*
 * An item for a blank spacer row of a given height. Its view type 0 selects the empty layout in
 * both folder view-holder creators, and EmptyViewProvider applies the height.
 */
package com.taobao.cun.bundle.foundation.media.ui.adapter;

import com.taobao.cun.ui.recycleview.adapter.multitype.IItemBean;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewProvider;

public class EmptyItemBean implements IItemBean{

    public EmptyItemBean(int height){
        this.height=height;
    }

    /**
     * Package-private so that EmptyViewProvider can read it when binding.
     */
    final int height;

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return EmptyViewProvider.class;
    }

}
