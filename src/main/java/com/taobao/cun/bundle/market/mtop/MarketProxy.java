/*
 * Entry points for the market calls. Each method builds its Param, starts it through execute2 and
 * returns that same object, so the caller holds the instance whose fields onComplete fills in.
 */
package com.taobao.cun.bundle.market.mtop;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

public class MarketProxy extends BaseProxy {
	public Param loadMarketPage(Message msg, String spm){
		LoadMarketPage param = new LoadMarketPage(msg, spm);
		execute2(param);
		return param;
	}
	
	public Param loadMarketPreviewPage(Message msg, String spm){
		LoadMarketPreviewPage param = new LoadMarketPreviewPage(msg, spm);
		execute2(param);
		return param;
	}
	
	public Param getHomeItems(int pageNo, int pageNum, Message msg){
		GetHomeItems param = new GetHomeItems(pageNo, pageNum, msg);
		execute2(param);
		return param;
	}
}
