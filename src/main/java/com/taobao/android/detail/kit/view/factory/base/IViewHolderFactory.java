/*
 * Contract for turning a view model into a holder bound to an Activity.
 */
package com.taobao.android.detail.kit.view.factory.base;

import android.app.Activity;

public interface IViewHolderFactory<T, R> {

    public R createViewHolder(Activity activity, T viewModel);

}
