/*
 * Lists the kinds of community list rows, each with a label and an int value;
 * CommunityCommonAdapter reports the value as a row's view type, and CommunityHolderFactory
 * switches on the constant to pick a holder.
 */
package com.taobao.cun.bundle.community.ui.adapter.common;

/**
 * 列表Item类型
 *
 */
public enum CommunityItemType {

	/**
	 * Post-detail parts use -1 to -7 and list rows use 1 to 11, so no two constants share a value.
	 */
	PostUserModel("Comm_PostUserModel",-1),
    PostTitleModel("Comm_PostTitleModel",-2),
    PostContentModel("Comm_PostContentModel",-3),
    PostImgModel("Comm_PostImgModel",-4),
    PostInfoModel("Comm_PostInfoModel",-5),
    PostWhiteSeparateModel("Comm_PostWhiteSeparateModel",-6),
    PostGraySeparateModel("Comm_PostGraySeparateModel",-7),
    CommentModel("Comm_CommentModel",1),
    PostItemModel("Comm_PostItemModel",2),
    ActionListModel("Comm_ActionListModel",3),
    LoadMoreModel("Comm_LoadMoreModel",4),
    ReportItemModel("Comm_ReportItemModel",5),
    CategoryModel("Comm_CategoryModel",6),
    DynamicPostItemModel("Comm_DynamicPostItemModel",7),
    MessageItemModel("Comm_MessageItemModel",8),
    /**
     * From here on the labels drop the Comm_ prefix.
     */
    LineSeparateModel("LineSeparateModel",9),
    AnnEntranceModel("AnnEntranceModel",10),
    HotCommunityModel("HotCommunityModel",11);
	
	private String label;
	private int value;//通过value定义view的类型
	
	CommunityItemType(String l,int v){
		this.label = l;
		this.value = v;
	}
	
	public String getLabel(){
		return label;
	}
	
	public int getValue(){
		return value;
	}
}
