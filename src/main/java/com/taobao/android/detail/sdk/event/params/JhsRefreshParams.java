/*
 * needRefresh and refreshType are boxed and stay null until set; refreshed starts false.
 */
package com.taobao.android.detail.sdk.event.params;

/**
 * 聚划算页面刷新参数
 *
 */

public class JhsRefreshParams {

    public Boolean needRefresh;

    public Short refreshType;

    public boolean refreshed = false;

}
