package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * Data for one information item with a picture: the post's first image beside its title.
 */
public class AgricultureInfoImgModel implements ICommunityItemModel {
	public PostDetailModel post;
	public String image;
	public String title;
	public String readCount;
	public String date;
	public String summary;
	public String author;
	public int topLevel;
	public IOnItemClick itemClickListener;
}
