package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.tao.purchase.network.QueryListener;

import java.util.Map;

/**
 * Runs one purchase API call (build, adjust or create order) for the purchase screen: initQuery
 * sets the API, its parameters and the listener that gets the answer; executeQuery sends it.
 */
public interface QueryClient extends Definition {

    QueryClient initQuery(Context context, String queryName, String apiName, String apiVersion,
                          Map<String, String> params, QueryListener listener);

    void executeQuery();

    void cancelQuery();
}
