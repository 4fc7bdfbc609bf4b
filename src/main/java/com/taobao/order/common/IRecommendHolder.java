/*
 * Declares a source of recommendation rows: data set as one object or a list, a row count from
 * getSize, a view for each position, and onDestroy.
 */
package com.taobao.order.common;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.purchase.inject.Definition;

import java.util.List;

/**
 * The hosting app's recommendation rows shown under the orders.
 */
public interface IRecommendHolder extends Definition {

    void setData(Object injectedData);

    void setData(List<Object> injectedDatas);

    int getSize();

    View getRecommendView(int position, View convertView, ViewGroup parent);

    void onDestroy();
}
