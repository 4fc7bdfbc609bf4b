/*
 * Public-field model read by the text item holder, which shows title, date and readCount, flags
 * the title when topLevel is positive, and on click passes post to itemClickListener.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

public class AgricultureInfotextModel implements ICommunityItemModel {
	public PostDetailModel post;
	public String title;
	public String readCount;
	public String date;
	public String summary;
	public String author;
	public int topLevel;
	public IOnItemClick itemClickListener;
}
