/*
 * Enumerates the kinds of row the personal-center list can hold, each paired with a label and an
 * integer exposed through getValue. Values run 0 to 6 in declaration order, matching each
 * constant's ordinal.
 */
package com.taobao.cun.bundle.personalcenter.model;

/**
 * @文件名:CellModelType.java
 */
public enum CellModelType {
	//用户信息
	UserInfoCellModel("UserInfoCellModel", 0),
	//分割线
	SeparateCellModel("SeparateCellModel", 1),
	//标题
	TitleCellModel("TitleCellModel", 2),
	// 功能
	BoxCellModel("BoxCellModel", 3),
	//村民地址
	VillagerAddressCellModel("VillagerAddressCellModel", 4),
	//村小二地址
	AgentAddressCellModel("AgentAddressCellModel", 5),
	//线
	LineModel("LineModel",6);

	private String label;
	private int value;

	private CellModelType(String label, int value) {
		this.label = label;
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}

}
