/*
 * Shows a post's label and, when the post carries one, an extra link that routes through
 * BundlePlatform when tapped. bindData keeps the model for onClick and shows or hides the link
 * view together with its listener.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.postdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostInfoModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.util.StringUtil;

public class CommunityPostInfoHolder implements View.OnClickListener,ICommunityViewHolder<CommunityPostInfoModel> {
	private Context context;
	private CommunityPostInfoModel model;
	private TextView labelText;
	private TextView linkView;
	private View rootView;
	@Override
	public View createView(Context context, ViewGroup parent) {
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_post_info_item, parent, false);
		labelText = (TextView)rootView.findViewById(R.id.post_label_text);
		linkView = (TextView)rootView.findViewById(R.id.extra_link);
		return rootView;
	}

	@Override
	public void bindData(int position,CommunityPostInfoModel model) {
		this.model = model;
		// The label is set as is, so a null label leaves the text empty.
		labelText.setText(this.model.label);
		if ((StringUtil.isNotEmpty(this.model.linkText) && (StringUtil.isNotEmpty(this.model.linkUrl)))){//linkText和linkUrl都不为空才显示
			linkView.setText(this.model.linkText);
			linkView.setVisibility(View.VISIBLE);
			linkView.setOnClickListener(this);
		}else{
			// Clearing the text and the listener, as well as hiding the view, keeps a recycled row
			// from carrying the previous post's link.
			linkView.setText(null);
			linkView.setVisibility(View.GONE);
			linkView.setOnClickListener(null);
		}
	}

	@Override
	public void onClick(View v) {
		// The click is tracked only when a route is about to be made.
		if (model != null && model.linkUrl != null){
			CommunityUtUtil.trackClick("Page_CunCommunityPostDetail", "ClickUrl");
			BundlePlatform.route(context, model.linkUrl);
		}
	}
}
