package com.taobao.order.common;

import android.app.Activity;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.tao.purchase.inject.Definition;

/**
 * The hosting app's loader of a holder's extra data (such as the latest logistics line), started
 * when an order shows a holder of that type.
 */
public interface IRequestHolderClient extends Definition {

    void onStart(StorageComponent component, String type, AbsRecommendAdapter adapter, Activity activity);
}
