package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.params.JhsRefreshParams;
import com.taobao.android.trade.event.Event;

/**
 * 刷新整个详情页
 */
public class RefreshDetailEvent implements Event {
    /**
     * 事件来源
     */
    public String source; 
    
    /**
     * 刷新参数
     */
    public JhsRefreshParams refreshParams;

	@Override
	public int getEventId() {
		// Fixed type 20005. source and refreshParams are not returned as data, because getParam() always
		// returns null.
		return 20005;
	}

	@Override
	public Object getParam() {
		return null;
	}
}
