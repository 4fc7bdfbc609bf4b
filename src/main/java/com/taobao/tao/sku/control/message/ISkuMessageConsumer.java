package com.taobao.tao.sku.control.message;

/**
 * 消息消费者定义
 */
public interface ISkuMessageConsumer {//消费者（前处理器、消息刺）
	/**
	 * 返回值含义：true表示已处理，中断派发；false表示继续
	 */
	public boolean onEvent(int resultCode, Object resultData);
}
