/*
 * Builds a host status view for the given context.
 */
package com.taobao.android.detail.kit.inject.definition;

import android.content.Context;
import android.view.View;

/**
 * 宿主提供的一个页面状态视图（加载中、空）
 */
public interface ViewWrapper {

    View createView(Context context);
}
