/*
 * Plain field holder for a post row with one picture; with no constructor or logic, every field
 * keeps Java's default (null, 0, false) until set.
 */
package com.taobao.cun.bundle.community.ui.adapter.model;

import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;

/**
 * A post row with its one picture at the side.
 */
public class CommunityLeftPostItemModel implements ICommunityItemModel {
	public String img;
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
