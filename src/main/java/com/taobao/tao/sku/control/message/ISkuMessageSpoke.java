/*
 * A consumer that a hub binds and unbinds, and that can report the hub it is bound to.
 */
package com.taobao.tao.sku.control.message;

/**
 * 消息派发者（轮胎）定义
 */
public interface ISkuMessageSpoke extends ISkuMessageConsumer {
	public void attachToHub(final ISkuMessageHub messageHub);
	public void detachFromHub();
	public ISkuMessageHub getMessageHub();
}
