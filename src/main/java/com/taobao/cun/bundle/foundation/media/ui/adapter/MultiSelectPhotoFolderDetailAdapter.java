/*
 * Adapter for the photo grid inside a folder. It adds no behaviour to the base multi-type adapter,
 * which receives the item beans and a creator that must build holders for every view type they
 * report.
 */
package com.taobao.cun.bundle.foundation.media.ui.adapter;

import android.content.Context;

import com.taobao.cun.ui.recycleview.adapter.BaseMultiTypeRecycleViewAdapter;
import com.taobao.cun.ui.recycleview.adapter.multitype.IItemBean;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewHolderCreator;

import java.util.List;

public class MultiSelectPhotoFolderDetailAdapter
    extends BaseMultiTypeRecycleViewAdapter{

    public MultiSelectPhotoFolderDetailAdapter(
            Context context, List<? extends IItemBean> viewProviderList,
            IViewHolderCreator viewHolderCreator) {
        super(context, viewProviderList,
                viewHolderCreator);
    }

}
