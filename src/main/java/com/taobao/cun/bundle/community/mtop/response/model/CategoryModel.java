/*
 * Data holder for one category in an MTOP response, implementing IMTOPDataObject, with public
 * fields only and no behaviour.
 */
package com.taobao.cun.bundle.community.mtop.response.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CategoryModel implements IMTOPDataObject{
	//id
	public String id;
	//父分类id
	public String pid;
	public boolean deleted;
	//名称
	public String name;
	public String app_id;
	//权重
	public int weight;
	public int discuss_num;
	public int child_category_num;
	public String image;
	//描述
	public String intro;
	
}
