/*
 * Plain holder for one selectable service option and its check state.
 */
package com.taobao.tao.sku.entity.bean;

public class ServiceUnitVO {
	public String serviceId;
	public String name;
	public String priceText;
	public boolean isFree;
	public boolean checked;
	public boolean canCheck;
}
