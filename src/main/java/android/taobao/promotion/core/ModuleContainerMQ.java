/*
 * A subscriber that receives module events, identified by an id that unregister compares.
 */
package android.taobao.promotion.core;

import android.taobao.promotion.bean.EventData;

/**
 * 供模块事件接收能力，实体方法为模块发送处理结果，即事件响应方法
 * 
 */
public interface ModuleContainerMQ {
	String getId();

	void onEvent(EventData data);
}
