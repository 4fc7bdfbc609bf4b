/*
 * Wraps the cart's select-all toggle around a stored "checked" flag. Setting the flag writes the
 * same value onto every ITEM and SHOP component in the current config's rule map and then calls
 * onActivate. setCheckedNotify also posts a "cartchecksuccess" notification that carries this
 * component.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.utils.NotificationCenterImpl;

import java.util.Map;

public class CheckAllComponent extends Component3 {

	public CheckAllComponent(JSONObject data) {
		super(data);
	}
	
	public String getTitle() {
		return fields.getString("title");
	}
	
	public boolean getChecked() {
		return fields.getBooleanValue("checked");
	}
	

	public void setCheckedNotify(boolean checked, String sellerId) {
		fields.put("checked", checked);
		applyCheckedToChildren(checked);
		// Posted after all the flags are written, so listeners see the updated item and shop
		// state.
		NotificationCenterImpl.getInstance().postNotification("cartchecksuccess", (Object) this);
	}
	
	/**
	 * Same update as setCheckedNotify, but no notification is posted.
	 */
	public void setChecked(boolean checked) {
		fields.put("checked", checked);
		applyCheckedToChildren(checked);				
	}
	
	/**
	 * Writes the flag to every item, whether checkable or not, and to every shop; onActivate runs
	 * even when there is no config or rule map.
	 */
	private void applyCheckedToChildren(boolean checked) {
		//同时更新item的选中状态
		ConfigData config = ComponentConfigManager.getInstance().getConfig();
		if(config!=null) {
			Map<String, Component3> ruleMap = config.getRuleMap();
			if(ruleMap!=null && ruleMap.size() > 0) {
				for(Map.Entry<String, Component3> rule : ruleMap.entrySet()) {
					Component3 tmpComp = rule.getValue();
					if(tmpComp!=null) {
						if(ComponentTag.fromString(tmpComp.getTag())==ComponentTag.ITEM && tmpComp instanceof ItemComponent2) {
							ItemComponent2 tmpItem = (ItemComponent2) tmpComp;
							JSONObject itemFields = tmpItem.getFields();
							if(itemFields!=null) {
								itemFields.put("checked", checked);
							}
						}
						//同时更新shop的选中状态
						if(ComponentTag.fromString(tmpComp.getTag())==ComponentTag.SHOP && tmpComp instanceof ShopComponent2) {
							ShopComponent2 tmpShop = (ShopComponent2) tmpComp;
							JSONObject shopFields = tmpShop.getFields();
							if(shopFields!=null) {
								shopFields.put("checked", checked);
							}
						}
					}
				}
			}
		}		
		onActivate();			
	}
	
	@Override
	public String toString() {
		return super.toString()+" - CheckAllComponent [title="+getTitle()+",checked="+getChecked()+"]";
	}

}
