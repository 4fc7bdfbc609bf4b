/*
 * Supplies a fixed separator row for the message list: createView inflates a static layout and
 * bindData ignores its model, so every row of this type looks the same.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.message.CommunityLineSeparateModel;

public class CommunityLineSeparateHolder implements ICommunityViewHolder<CommunityLineSeparateModel>{
	@Override
	public View createView(Context context, ViewGroup parent) {
		// attachToRoot is false, so the parent only supplies layout params and the list adds the
		// view itself.
		return LayoutInflater.from(context).inflate(R.layout.layout_community_line_separate_item, parent, false);
	}

	@Override
	public void bindData(int position, CommunityLineSeparateModel data) {
		//do nothing
	}
}
