/*
 * Builds the fixed list of order tabs in display order: all, wait pay, wait send, wait confirm and
 * wait rate. A new list is created on each call, so changes made by one caller do not reach the
 * next.
 */
package com.taobao.cun.bundle.order.provider;

import com.pnf.dex2jar0;
import com.taobao.order.common.ITabManager;
import com.taobao.order.template.BasicInfo;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.ArrayList;
import java.util.List;

@Implementation
public class TabManagerProvider implements ITabManager {

	@Override
	public List<BasicInfo> getTabData() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		List<BasicInfo> basicInfos = new ArrayList<BasicInfo>();
		BasicInfo dto0 = new BasicInfo();
		// code identifies the tab and text is the label shown for it.
		dto0.code = "all";
		dto0.text = "全部";
		// Every tab uses the same eventId and differs only in code and display text.
		dto0.eventId = "queryBoughtList";
		basicInfos.add(dto0);
		BasicInfo dto1 = new BasicInfo();
		dto1.code = "waitPay";
		dto1.text = "待付款";
		dto1.eventId = "queryBoughtList";
		basicInfos.add(dto1);
		BasicInfo dto2 = new BasicInfo();
		dto2.code = "waitSend";
		dto2.text = "待发货";
		dto2.eventId = "queryBoughtList";
		basicInfos.add(dto2);
		BasicInfo dto3 = new BasicInfo();
		dto3.code = "waitConfirm";
		dto3.text = "待收货";
		dto3.eventId = "queryBoughtList";
		basicInfos.add(dto3);
		BasicInfo dto4 = new BasicInfo();
		dto4.code = "waitRate";
		dto4.text = "待评价";
		dto4.eventId = "queryBoughtList";
		basicInfos.add(dto4);
		return basicInfos;
	}

}
