/*
 * Order detail screen for this bundle. It marks the page start before the base onCreate, injects
 * the bundle's providers under the orderDetail key in onNew, and lazily builds one
 * CTEventRegister. In onData it inserts a holder cell tagged cuntaostationholder right after the
 * address cell when the data has none. replaceHolderFactory registers CTStationHolder.Factory
 * under that same tag. The page response is reported after the base onData has handled the
 * possibly extended list.
 */
package com.taobao.cun.bundle.order.custom;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.trade.provider.ImageProvider;
import com.taobao.cun.bundle.foundation.trace.AppMonitorHelper;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.order.provider.AppProvider;
import com.taobao.cun.bundle.order.provider.ClientHolderProvider;
import com.taobao.cun.bundle.order.provider.LogProvider;
import com.taobao.cun.bundle.order.provider.NavigateProvider;
import com.taobao.cun.bundle.order.provider.ProfileClickProvider;
import com.taobao.cun.bundle.order.provider.ProfileTimeProvider;
import com.taobao.cun.bundle.order.provider.ProfileWarnProvider;
import com.taobao.cun.bundle.order.provider.RecommendViewProvider;
import com.taobao.cun.bundle.order.provider.TabManagerProvider;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.component.Component;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.ui.OrderCoreDetailActivity;
import com.taobao.tao.purchase.inject.InjectEngine;

import java.util.List;

@TrackAnnotation(pageName = "Page_CunOrderDetail", spm = "7864664")
public class CTOrderDetailActivity extends OrderCoreDetailActivity {
	public String spm;
	private String pageName;
	private IEventRegister mEventRegister;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Marked before super.onCreate so the base setup falls inside the measurement; onData
		// reports under the same ORDER_DETAIL_PAGE key.
		AppMonitorHelper.markPageStart("ORDER_DETAIL_PAGE");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNew() {
		super.onNew();
		InjectEngine.join("orderDetail", AppProvider.class, LogProvider.class, ImageProvider.class,
				ProfileClickProvider.class,ProfileTimeProvider.class,ProfileWarnProvider.class,
				RecommendViewProvider.class,NavigateProvider.class, ClientHolderProvider.class, TabManagerProvider.class);
	}

	@Override
	public IEventRegister getEventRegister() {
		return getEventRegisterInternal();
	}

	/**
	 * Only the first call creates, initialises and registers the normal events, passing this
	 * activity as both Activity and helper; later calls return the same instance, so events are
	 * not registered twice here.
	 */
	private IEventRegister  getEventRegisterInternal(){
		if(mEventRegister == null){
			mEventRegister = new CTEventRegister();
			mEventRegister.init(getNameSpace(), this, this);
			mEventRegister.registerNormalEvent();
		}
		return mEventRegister;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	};

	@Override
	protected void replaceHolderFactory(FrameHolderIndexImp frameHolder, CellHolderIndexImp cellHolder) {
		if (cellHolder != null) {
			// Uses the same string that onData writes as the tag of the inserted station
			// component.
			cellHolder.register("cuntaostationholder", new CTStationHolder.Factory());
		}
	}
 
	@Override
	public void onData(StorageComponent dataComponent, List<OrderCell> cells) {
		// -1 means no address cell was seen; if several cells are address cells, the last index
		// wins.
		int addressIndex = -1; 
		boolean hasStationHolder = false;
		for (int i = 0; i < cells.size(); i ++) {
			OrderCell cell = cells.get(i);
			if ("address".equals(cell.getCellTypeString())) {
				addressIndex = i;
			}
			List<Component> list = cell.getComponentList();
			if ("holder".equals(cell.getCellTypeString())) {
				if (list != null && list.size() > 0) {
					// A holder cell counts as the station cell only if its first component carries
					// the cuntaostationholder tag; |= keeps the flag true once any such cell is
					// found, so data that already holds one does not get a second.
					hasStationHolder |= "cuntaostationholder".equals(list.get(0).getTag());
				} 
			}
		}
		// Example: for cells [head, address, item], addressIndex is 1 and the new cell goes in at
		// index 2, giving [head, address, station, item]; with no address cell, nothing is
		// inserted.
		if (addressIndex >= 0 && !hasStationHolder) { 
			OrderCell cell = new OrderCell(CellType.HOLDER.toString());
			// The new cell shares the order's storage component, from which CTStationHolder reads
			// ctRelUser to query the station.
			cell.setStorageComponent(dataComponent);
			cell.setCellType(CellType.HOLDER);
			JSONObject json =  new JSONObject();
			json.put("tag", "cuntaostationholder");
			cell.addComponent(new Component(json));
			cells.add(addressIndex + 1, cell);
		}
		
		// Runs after the insertion so the base class handles the extended list.
		super.onData(dataComponent, cells);
		AppMonitorHelper.reportPageResponse("ORDER_DETAIL_PAGE");
	}
	
}
