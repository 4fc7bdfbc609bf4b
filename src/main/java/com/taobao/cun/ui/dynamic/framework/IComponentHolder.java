/*
 * Contract for a component holder: bind wrapped data at a position with a feature, release it on
 * recycle, and expose the root view.
 */
package com.taobao.cun.ui.dynamic.framework;

import android.view.View;

import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

public interface IComponentHolder<T> {

    void bind(int position, ComponentDataWrapper<T> data, IComponentFeature feature);

    void recycle();

    View getView();

}
