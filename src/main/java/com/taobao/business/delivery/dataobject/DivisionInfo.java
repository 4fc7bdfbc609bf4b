/*
 * Data object for one division entry: its name, code, postcode and a leaf marker. All four are
 * Strings that start null and are reached only through accessors. The four constants equal the
 * field names.
 */
package com.taobao.business.delivery.dataobject;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DivisionInfo implements IMTOPDataObject {
	public static final String DIVISIONNAME = "divisionName";
	public static final String ISLEAF = "isLeaf";
	public static final String DIVISIONCODE = "divisionCode";
	public static final String POST = "post";
	
	
	private String divisionName = null;//地址名称
	/**
	 * The leaf flag is stored as a String, not a boolean, so any check on it must compare text.
	 */
	private String isLeaf = null;//是否叶节点
	private String divisionCode = null;//地址code
	private String post = null;//邮编

	public String getDivisionName() {
		return divisionName;
	}

	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
	}

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getDivisionCode() {
		return divisionCode;
	}

	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}
	
}
