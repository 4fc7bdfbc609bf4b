/*
 * Serializable, cloneable value object for one service guarantee option. It records whether the
 * option is selected, whether it is free, and whether it can be bought more than once, along with
 * its price as a string, its id and its ordinal uniqId, which starts at 0.
 */
package com.taobao.detail.domain.base;

import java.io.Serializable;

/**
 *  保障说明模型
 */
public class ServiceUnit implements Serializable, Cloneable {

	
	
	/**
	 * desc:保障说明是否被选中
	 */
	private boolean selected;
	/**
	 * desc:保障说明的收费情况，true为免费，false为收费
	 */
	private boolean free;
	/**
	 * 是否可以多次选购
	 */
	private boolean multi;
	/**
	 * desc:购买保障的价格
	 */
	private String price;
	/**
	 * desc:保障说明的id
	 */
	private long serId;
	/**
	 * 标明此保障是第几个
	 */
	private long uniqId = 0;
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public boolean isFree() {
		return free;
	}
	
	public void setFree(boolean free) {
		this.free = free;
	}
	
	public boolean isMulti() {
		return multi;
	}

	public void setMulti(boolean multi) {

		this.multi = multi;
	}

	public String getPrice() {
		return price;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public long getSerId() {
		return serId;
	}
	
	public void setSerId(long serId) {
		this.serId = serId;
	}

	public long getUniqId() {
        return uniqId;
    }

    public void setUniqId(long uniqId) {
        this.uniqId = uniqId;
    }

    

    /**
     * Copies every field through Object.clone, so the copy shares the price String reference.
     * Because the class implements Cloneable, super.clone does not throw here and the result is
     * the copy rather than null.
     */
    @Override
	public ServiceUnit clone() {
		ServiceUnit unit = null;
		try {
			Object o = super.clone();
			unit = (o instanceof ServiceUnit ? (ServiceUnit) o : null);
		} catch (CloneNotSupportedException e) {
		}
		return unit;
	}
	
}
