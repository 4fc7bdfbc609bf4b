/*
 * Builds a component of type T from an activity and a view model, with an overload that adds a
 * detail flag.
 */
package com.taobao.tao.detail.ui.factory;

import android.app.Activity;

import com.taobao.tao.detail.vmodel.base.BaseViewModel;

public interface IComponentFactory<T> {
    T makeView(Activity context, BaseViewModel model);
    T makeView(Activity context, BaseViewModel model, boolean isDetail);
}
