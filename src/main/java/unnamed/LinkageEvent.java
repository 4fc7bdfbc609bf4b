/*
 * Pairs a linkage action with the buy-SDK component that raised it.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;

//联动事件，默认动作为REFRESH
public class LinkageEvent{
	private LinkageAction action = LinkageAction.REFRESH;
	private Component component;
	
	/**
	 * Leaves the component null and the action at REFRESH.
	 */
	public LinkageEvent(){}
	public LinkageEvent(LinkageAction mAction, Component mComponent){
		action = mAction;
		component = mComponent;
	}
	
	public LinkageAction getAction(){ return action; }
	/**
	 * The action can change after construction; the component cannot.
	 */
	public void setAction(LinkageAction mAction){ action = mAction; }
	public Component getComponent(){ return component; }
}
