/*
 * Plain holder whose public fields a row view reads directly: the picture addresses, the same post
 * fields as the other post rows, the source post and a click handler.
 */
package com.taobao.cun.bundle.community.ui.adapter.model;

import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;

import java.util.List;

/**
 * A post row with a strip of its pictures.
 */
public class CommunityImagesPostItemModel implements ICommunityItemModel {
	/**
	 * Picture addresses in list order; null until set, as nothing here makes a default list.
	 */
	public List<String> imgList;
	public String title;
	public String summary;
	public String topicName;
	public String time;
	public int count;
	public int top;
	public String userNick;
	public int commentNum;
	public int diggNum;
	public boolean isDigg;
	public boolean showComment;
	public PostDetailModel postDetailModel;
	public IOnItemClick itemClickHandler;
}
