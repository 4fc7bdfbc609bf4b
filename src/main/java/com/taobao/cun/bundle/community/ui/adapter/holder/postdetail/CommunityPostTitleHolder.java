/*
 * Shows a post's title and, below it, its topics joined as hashtags, and hides the topic line when
 * there are none. bindData stores the model first, because buildTopicText reads the field rather
 * than taking an argument.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.postdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostTitleModel;

public class CommunityPostTitleHolder implements ICommunityViewHolder<CommunityPostTitleModel> {
	private TextView titleView;
	private TextView topicView;
	private CommunityPostTitleModel model;
	private View rootView;
	
	/**
	 * For example, topics ["a", "b"] give "#a# #b# ", while a null or empty list gives "".
	 */
	public String buildTopicText() {
		StringBuilder builder = new StringBuilder();
		if (model.topics != null && model.topics.size() != 0){
			for (String topic : model.topics) {
				builder.append("#").append(topic).append("#").append(" ");
			}
		}
		return builder.toString();
	}

	@Override
	public View createView(Context context, ViewGroup parent) {
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_post_title_item, parent, false);
		titleView = (TextView) rootView.findViewById(R.id.post_title);
		topicView = (TextView) rootView.findViewById(R.id.post_topic);
		return rootView;
	}

	@Override
	public void bindData(int position,CommunityPostTitleModel model) {
		this.model = model;
		titleView.setText(this.model.title);
		String topicText = buildTopicText();
		// buildTopicText never returns null, and trimming drops the trailing space before the
		// emptiness check.
		if (topicText == null || topicText.trim().length() == 0) {
			topicView.setVisibility(View.GONE);
		} else {
			topicView.setVisibility(View.VISIBLE);
			// The topic text is built a second time here, which yields the same string as
			// topicText.
			topicView.setText(buildTopicText());
		}
	}
}
