/*
 * Bottom bar state for a waiting Jhs activity: its title text and whether it is visible.
 */
package com.taobao.android.detail.sdk.event.params;

import java.io.Serializable;

/**
 * 更新聚画算待上架底栏参数
 *
 */

public class UpdateJhsWaitingBottombarParams implements Serializable{

    public String title;

    public boolean visible;
}
