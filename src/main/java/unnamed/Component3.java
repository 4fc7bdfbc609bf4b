package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * A cart component of the cart screen: the cart SDK's component, which tells the screen's submit
 * bar and check-all box when it is switched on or off.
 */
public abstract class Component3 extends Component {
	
	public Component3(){}
	
	protected Component3(JSONObject json){
		super(json);
	}
	
	protected void onActivate(){
		CartHelper.refreshSubmitBar();
	}
	
	protected void onDeactivate(){
		CartHelper.syncCheckAllState();
	}
	
	/**
	 * The parent of a screen component is a screen component too.
	 */
	@Override
	public Component3 getParent() { return (Component3) parent; }
}
