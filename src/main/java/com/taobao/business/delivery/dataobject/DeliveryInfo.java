/*
 * Serializable delivery address record with public String fields, accessors, a key-name constant
 * for each field, and two equality tests that check different sets of fields. compareTo and
 * compareToForPurchase each return 0 only when every field they check matches. They return -1 in
 * every other case, including a non-DeliveryInfo argument or an exception thrown while comparing.
 * The string constants spell exactly the field names.
 */
package com.taobao.business.delivery.dataobject;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DeliveryInfo implements Serializable,Comparable<Object>,IMTOPDataObject {

	private static final long serialVersionUID = 843208882367765349L;

	public static final String FULLNAME = "fullName";
	public static final String MOBILE = "mobile";
	public static final String POST = "post";
	public static final String DIVISIONCODE = "divisionCode";
	public static final String ADDRESSDETAIL = "addressDetail";
	public static final String PROVINCE = "province";
	public static final String CITY = "city";
	public static final String AREA = "area";
	public static final String STATUS = "status";
	public static final String DELIVERID = "deliverId";
	public static final String ADDRESSTYPE = "addressType";
	public static final String TOWN = "town";
	public static final String TOWNDIVISIONCODE = "townDivisionCode";
	
	public String fullName;		// 收货人姓名
	public String mobile;		// 联系方式
	public String post;			// 邮编
	public String divisionCode;	// 区域code
	public String addressDetail;// 地址详情
	public String province;      //省
	public String city;         //市
	public String area;         //区
	public String status;
	public String deliverId;
	/**
	 * Only addressType has a non-null default, "0"; every other field starts null.
	 */
	public String addressType = "0";
	public String town; //乡镇名称
	public String townDivisionCode; //乡镇code
	
	/**
	 * Checks fullName, post, divisionCode, addressDetail, status, town, deliverId and
	 * townDivisionCode, and ignores mobile, province, city, area and addressType. The result is
	 * only ever 0 or -1, so it works as an equality test rather than an ordering.
	 */
	@Override
	public int compareTo(Object o) {
		int result = -1;
		if(o instanceof DeliveryInfo){
			DeliveryInfo info = (DeliveryInfo)o;
			if(info != null){
				try {
					// Each equals is called on the argument's field, so a null there throws
					// NullPointerException, which the empty catch swallows, leaving -1. For
					// example, two otherwise identical records whose town is null on both sides
					// give -1, not 0. A null in this object's field only makes equals return
					// false.
					if(info.fullName.equals(this.fullName)&&info.post.equals(this.post)
							&&info.divisionCode.equals(this.divisionCode)&&info.addressDetail.equals(this.addressDetail)
							&&info.status.equals(this.status)
							&&info.town.equals(this.town)
							&&info.deliverId.equals(this.deliverId)
							&&info.townDivisionCode.equals(this.townDivisionCode)) {
						result = 0;	
					}
				} catch (Exception e) {
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Same 0/-1 contract as compareTo, but over fullName, mobile, addressDetail, province, town,
	 * city, area and deliverId. Post, divisionCode, status and townDivisionCode are not checked,
	 * so two records that differ only in post give 0 here and -1 from compareTo.
	 */
	public int compareToForPurchase(Object o) {
		int result = -1;
		if(o instanceof DeliveryInfo){
			DeliveryInfo info = (DeliveryInfo)o;
			if(info != null){
				try {
					// As in compareTo, a null field on the argument ends in a caught exception and
					// -1.
					if(info.fullName.equals(this.fullName)&&info.mobile.equals(this.mobile)&&info.addressDetail.equals(this.addressDetail)
							&&info.province.equals(this.province)&&info.town.equals(this.town)&&info.city.equals(this.city)&&info.area.equals(this.area)
							&&info.deliverId.equals(this.deliverId)) {
						result = 0;	
					}
				} catch (Exception e) {
				}
			}
		}
		
		return result;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getDivisionCode() {
		return divisionCode;
	}

	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDeliverId() {
		return deliverId;
	}

	public void setDeliverId(String deliverId) {
		this.deliverId = deliverId;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getTownDivisionCode() {
		return townDivisionCode;
	}

	public void setTownDivisionCode(String townDivisionCode) {
		this.townDivisionCode = townDivisionCode;
	}
	
}
