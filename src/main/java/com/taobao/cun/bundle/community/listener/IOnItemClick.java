/*
 * Declares the callback fired when an item is clicked, with its section and group position, the
 * post, the component data and its holder.
 */
package com.taobao.cun.bundle.community.listener;

import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;

public interface IOnItemClick {

    public void onItemClick(int section, int groupPosition, PostDetailModel postDetailModel, ComponentDataWrapper componentDataWrapper, IComponentHolder holder);

}
