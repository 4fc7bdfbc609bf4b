package com.taobao.tao.purchase.ui.dialog;

import android.view.View;

/**
 * A dialog of the purchase screen: it builds its view, is filled with a component's data when
 * shown, and applies the choice on confirmation.
 */
public interface Screen<T> {

    View inflate();

    void fillData(T data);

    void confirm();

    void show(T data);
}
