/*
 * Data holder for one topic (tag) in an MTOP response, shaped like CategoryModel but with int pid
 * and app_id and a String discuss_num.
 */
package com.taobao.cun.bundle.community.mtop.response.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TopicModel implements IMTOPDataObject{
	//id
	public String id;
	//父topic id
	public int pid;
	public boolean deleted;
	//名称
	public String name;
	public int app_id;
	//权重
	public int weight;
	public String discuss_num;
	public int child_tag_num;
	public String image;
	public int follower_num;
	//描述
	public String tag_desc;
	//区分
	public String display_name;
	public int type;
	//用户主题列表 是否关注了主题
	public boolean is_tag_followed;
	
}
