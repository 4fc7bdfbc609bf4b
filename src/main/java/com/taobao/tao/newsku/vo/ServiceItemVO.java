/*
 * Holds one service entry as plain public fields; subServiceList nests further entries of the same
 * type, so services can form a tree.
 */
package com.taobao.tao.newsku.vo;

import java.util.List;

public class ServiceItemVO {
	public String serviceId;
	public String name;
	public boolean isFree;
	public double priceText;
	public List<ServiceItemVO> subServiceList;
	
	public ServiceItemVO() {
		
	}
	
	public ServiceItemVO(String serviceId, String name, boolean isfree, double priceText,List<ServiceItemVO> childList) {
		this.serviceId = serviceId;
		this.name = name;
		this.isFree = isfree;
		this.priceText = priceText;
		this.subServiceList = childList;
	}

}
