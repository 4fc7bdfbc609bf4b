package com.alibaba.mobileim.channel;

import java.util.ArrayList;

/**
 * 客户端自定义消息接口
 *
 */
public interface IDispatchMsg {
    /**
     * Tells one-to-one messages from PubPrivate ones, and messages received online from those
     * delivered offline.
     */
    enum DispatchMsgType {
        P2P_Online_Msg, 
        P2P_Offline_Msg,
        PubPrivate_Online_Msg,
        PubPrivate_Offline_Msg}
	
	/**
	 * @Description: 获取消息id
	 */
	String getId();
	
	/**
	 * @Description: 设置消息id
	 */
	void setId(String id);
	
	/**
	 * @Description: 获取消息的type
	 */
	public DispatchMsgType getType();

	
	/**
	 * @Description: 获取消息的内容
	 */
	ArrayList<Object> getMessages();

	/**
	 * @Description: 获取消息的时间
	 */
	long getTime();
}
