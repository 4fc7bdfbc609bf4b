/*
 * Data holder for one comment in an MTOP response, with public fields only; the nested
 * ChildComment and ImageModel types also implement IMTOPDataObject.
 */
package com.taobao.cun.bundle.community.mtop.response.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CommentModel implements IMTOPDataObject{
	public String obj_id;
	public int r_comment_num;
	public int comment_num;
	public int digg_num;
	public String app_id;
	public String gmt_create;
	public String content;
	public String extra_info;
	public String id;
	//置顶
	public String top;
	/**
	 * deleted is held as a String here, unlike the boolean flags further down.
	 */
	public String deleted;
	//序号
	public String seq;
	//位置
	public String location;
	public String user_avatar;
	public String rid;
	public String pid;
	//用户Id
	public String user_id;
	//类型
	public String type;
	//发布时间
	public String display_gmt_create;
	//用户Nick
	public String user_nick;
	//是否点赞
	public boolean is_digg;
	public boolean can_delete;
	public boolean can_top;
	public boolean is_owner;
	public boolean is_hot;
	//是否支付宝v
	public String v_flag;
	//支付宝v文案描述
	public String v_desc;
	public boolean is_spam;
	
	/**
	 * Nested replies: items holds objects of the enclosing CommentModel type, paired with the
	 * has_more flag.
	 */
	public static class ChildComment implements IMTOPDataObject{
		public List<CommentModel> items;
		public boolean has_more;
	}
	
	public static class ImageModel implements IMTOPDataObject{
		public String url;
	}
}
