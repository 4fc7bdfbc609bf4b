/*
 * Wraps one cart component's JSON object. parseData keeps the whole object and its "fields"
 * object, then reads type, status and editable from it, and the other accessors read from the kept
 * data. The key joins tag and id and also serves as the topic.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.engine.LinkageType;

import java.util.Observable;
import java.util.Observer;

/**
 * One component of the cart as the cart data describes it: {"type", "tag", "id", "status",
 * "editable", "submit", "fields": {...}}. The cart's business components read their values from
 * fields.
 */
public abstract class Component implements Observer {
	protected JSONObject data;
	protected JSONObject fields;
	protected ComponentType type;
	protected ComponentStatus status = ComponentStatus.NORMAL;//默认正常
	protected Component parent;
	protected boolean editable;
	
	protected LinkageType linkageType = LinkageType.REFRESH;//联动类型，默认刷新
	
	public Component(){}
	
	protected Component(JSONObject json){
		parseData(json);
	}
	
	/**
	 * Throws IllegalArgumentException when json is null or has no "fields" object. In the second
	 * case data has already been replaced while fields keeps its old value.
	 */
	public void parseData(JSONObject json){
		if(json == null) throw new IllegalArgumentException();
		data = json;
		JSONObject f = data.getJSONObject("fields");
		if(f == null) throw new IllegalArgumentException();
		fields = f;
		type = ComponentType.fromString(data.getString("type"));
		// This overwrites the NORMAL default with whatever the string maps to.
		status = ComponentStatus.fromString(data.getString("status"));
		editable = data.getBooleanValue("editable");
	}
	
	public boolean isEditable() { return editable; }
	public JSONObject getData() { return data; }
	
	@Override
	public void update(Observable observable, Object data) {
		
	}
	
	public String getTopic() { return getKey(); }
	/**
	 * Gives "unkown" only while no data has been parsed.
	 */
	public String getTag() { return data != null ? data.getString("tag") : "unkown"; }
	public ComponentStatus getStatus() { return status; }
	public void setStatus(ComponentStatus mStatus) { status = mStatus; }
	public String getId() { return data.getString("id"); }
	/**
	 * For example, tag "banner" with id "1" gives "banner_1". The key is null when either part is
	 * missing.
	 */
	public String getKey() { 
		String t = getTag();
		String id = getId();
		if(t != null && id != null)
			return t + "_" + id;
		else
			return null;
	}
	public boolean isSubmit() { return data.getBooleanValue("submit"); }
	public Component getParent() { return parent; }
	public void setParent(Component parent) { this.parent = parent; }
	public JSONObject getFields() { return fields; }
	
	@Override
	public String toString(){
		// The parent is shown by its key, or as "null" when there is no parent or it has no key.
		return "Component [type=" + type + ", tag=" + getTag() + ", id=" + getId() + ", status=" + getStatus() + ", submit=" + isSubmit() 
				+ ", parent=" + ((parent != null && parent.getKey() != null) ? parent.getKey() : "null") + ", key=" + getKey() + ", topic=" + getTopic() + "]";
	}
}
