package com.taobao.cun.bundle.community.ui.adapter.model;

import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;

/**
 * A post row without pictures: title, summary, community, time, read count and digg and comment counts.
 */
public class CommunityTextPostItemModel implements ICommunityItemModel {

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
