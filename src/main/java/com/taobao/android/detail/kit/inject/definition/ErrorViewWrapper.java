/*
 * A status view with a reload button that takes a caller's click listener.
 */
package com.taobao.android.detail.kit.inject.definition;

import android.view.View;

/**
 * 宿主提供的出错视图，带“重新加载”按钮
 */
public interface ErrorViewWrapper extends ViewWrapper {

    void setOnReloadClickListener(View.OnClickListener onClickListener);
}
