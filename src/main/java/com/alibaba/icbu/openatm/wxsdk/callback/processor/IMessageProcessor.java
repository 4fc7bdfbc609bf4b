package com.alibaba.icbu.openatm.wxsdk.callback.processor;

/**
 * Process one MessageParam on the MessageCenter thread. Returning true allows dispatch.
 */
public interface IMessageProcessor {

	/**
	 * 
	 * 功能：处理消息，自定义处理
	 * 
	 * @param param
	 * @return true类继承中会继续派发，如果不返回true将阻止派发，自已实现派发
	 */
	boolean process(MessageParam param);

}
