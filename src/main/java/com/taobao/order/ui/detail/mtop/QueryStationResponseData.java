/*
 * Plain holder for one station record returned by the station query. It carries the address, a
 * numeric id, a mobile number, a name and two account names, each with a getter and setter and no
 * logic of its own.
 */
package com.taobao.order.ui.detail.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryStationResponseData implements IMTOPDataObject {

	private String address;
	/**
	 * A primitive long, so it reads 0 when the response leaves it unset, while every String field
	 * here reads null.
	 */
	private long id;
	private String mobile;
	private String name;
	private String taobaoNick;
	private String userName;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
    public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTaobaoNick() {
		return taobaoNick;
	}
	public void setTaobaoNick(String taobaoNick) {
		this.taobaoNick = taobaoNick;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
