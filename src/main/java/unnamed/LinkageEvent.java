package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;

//联动事件，默认动作为REFRESH
public class LinkageEvent{
	/**
	 * The no-argument constructor leaves the action as REFRESH and the component as null.
	 */
	private LinkageAction action = LinkageAction.REFRESH;
	private ComponentBase component;
	
	public LinkageEvent(){}
	public LinkageEvent(LinkageAction mAction, ComponentBase mComponent){
		action = mAction;
		component = mComponent;
	}
	
	public LinkageAction getAction(){ return action; }
	public void setAction(LinkageAction mAction){ action = mAction; }
	public ComponentBase getComponent(){ return component; }
}
