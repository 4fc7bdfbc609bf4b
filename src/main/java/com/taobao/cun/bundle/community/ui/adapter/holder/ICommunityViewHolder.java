/*
 * Contract for list rows: createView builds and returns the row view, and bindItem then fills it
 * from each model.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

public interface ICommunityViewHolder<T extends ICommunityItemModel> {
    /**
     * 创建条目视图
     */
    View createView(Context parentContext, ViewGroup parent);

    /**
     * 根据model显示内容
     */
    void bindItem(int position, T model);
}
