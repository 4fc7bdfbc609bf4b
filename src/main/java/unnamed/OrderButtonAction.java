/*
 * Handles a click on an order operation button or list entry. For an OperateEntry it opens the
 * entry's URL as an H5 page and, when that URL is set, adds refund-page options and clears the
 * refund cache for the main order. For a BasicInfo it posts a component event at this index with
 * the presenter ActionFactory2 picks for the info code.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper.EventType;
import com.taobao.tao.apicachecenter.TaoApiCacheCenter;

public class OrderButtonAction extends ClickAction {

	/**
	 * Position of the sub-order the button belongs to; used both to read the sub-order id and as
	 * the event's index.
	 */
	private int index;
	private boolean isListItem;
	/**
	 * Set on each click from isListItem, so getEventType returns null before the first click with
	 * a storage component.
	 */
	private EventType eventType;
	public OrderButtonAction(int index, boolean isListItem) {
		this.index = index;
		this.isListItem = isListItem;
	}
	
	@Override
	protected void onClick(AbsFragment fragment, StorageComponent component, Object target) {
		if (component != null) {
			if(isListItem){
				eventType = EventType.ListItem;
			}else{
				eventType = EventType.BUTTON;
			}
			BasicInfo info = null;
			if(target instanceof ItemSection.OperateEntry){
				ItemSection.OperateEntry entry = (ItemSection.OperateEntry)target;
				info = entry.info;
				Bundle opt = new Bundle();
				// Refund extras and the event name are set only for a non-empty URL; the page open
				// below runs either way.
				if (!TextUtils.isEmpty(entry.url)) {
					String orderId = "";
					try {
						// A null list, an index out of range or a non-string item all leave the
						// order id as "", for example "order_id=".
						orderId = (String) component.getSubOrderIds().get(index);
					} catch (Exception e) {
						e.printStackTrace();
					}
					eventNames = new String[]{entry.code,"order_id=" + orderId};
					TaoApiCacheCenter.cleanRefundCache(component.getMainOrderId());
					opt.putBoolean("is_refund_order_url", true);
					opt.putString("bizOrderId", component.getMainOrderId());
					opt.putString("myBrowserTitle",StringUtils2.nullToEmpty(entry.extraText));
				}
				OrderNavigator.openH5Page(fragment.getActivity(), entry.url, opt); 
			}else{
				if(target instanceof BasicInfo){
					info = (BasicInfo)target;
				}
				if (info != null) {
					// Event names for "cancelOrder" are not set here.
					if(!info.code.equals("cancelOrder")){//单独处理cancelOrder
						eventNames = new String[]{info.code};
					}
					OrderEventFacade.getInstance().postComponentEventAt(fragment.getActivity(), info, component, index, ActionFactory2.createAction(fragment,info.code));
				}
			}
			
		}
	}
	
	@Override
	protected EventType getEventType() {
		return eventType;
	}
}
