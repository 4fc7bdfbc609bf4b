/*
 * Data holder for a hot community entry; fastjson's JSONField annotations map the snake_case keys
 * discuss_images and discuss_count onto camelCase fields.
 */
package com.taobao.cun.bundle.community.mtop.response.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class HotCommunityModel implements IMTOPDataObject{
	
	/**
	 * 主键Id
	 */
	@JSONField(name = "id")
	public String id;
	
	/**
	 * 主题名字
	 */
	@JSONField(name = "name")
	public String name;
	
	/**
	 * 最近图片的url列表
	 */
	@JSONField(name = "discuss_images")
	public List<String> discussImages;
	
	/**
	 * 社区的主题数
	 */
	@JSONField(name = "discuss_count")
	public int discussCount;
}
