package com.taobao.android.detail.kit.view.factory.base;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 * 控件的视图工厂：认不得的视图模型返回 null，交给下一个工厂。
 */
public interface IWidgetViewHolderFactory extends IViewHolderFactory<WidgetViewModel, DetailViewHolder> {
}
