/*
 * Describes one list item: the view type it renders as and the provider class that fills it.
 */
package com.taobao.cun.ui.recycleview.adapter.multitype;

public interface IItemBean {

    int getViewType();

    Class<? extends IViewProvider> getViewProviderClass();
}
