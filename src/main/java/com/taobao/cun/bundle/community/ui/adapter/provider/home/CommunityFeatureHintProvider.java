/*
 * Shows a fixed hint row whose HTML-formatted text comes from a string resource, and opens the
 * community home screen when the hint is tapped. createHolder inflates the layout and builds a
 * holder that sets the text and the listener once in its constructor. bind and recycle do nothing,
 * so every row of this type looks the same regardless of its model.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.home;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.home.CommunityFeatureHintModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

/**
 * 提示信息Provider
 * */
public class CommunityFeatureHintProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup container) {
		View view  = LayoutInflater.from(context).inflate(R.layout.layout_community_feature_hint_item, container, false);
		return new CommunityFeatureHintHolder(context, view);
	}

	/**
	 * A static hint row: its text is set once at construction, so bind has nothing to update.
	 */
	class CommunityFeatureHintHolder extends BaseViewHolder<CommunityFeatureHintModel> implements View.OnClickListener {
		Context context;
		public CommunityFeatureHintHolder(Context context, View itemView) {
			super(itemView);
			this.context = context;
			initViews();
		}

		public void initViews() {
			TextView hintView = (TextView) itemView.findViewById(R.id.hint_title);
			// Html.fromHtml turns the markup in the resource into styled text. Only hintView
			// listens for taps, not the whole row.
			hintView.setText(Html.fromHtml(context.getString(R.string.community_feature_hint_content)));
			hintView.setOnClickListener(this);
		}

		@Override
		public void bind(int position, ComponentDataWrapper<CommunityFeatureHintModel> data, IComponentFeature builder) {

		}

		@Override
		public void recycle() {

		}

		@Override
		public void onClick(View view) {
			// Builds a route URL from the app id as the scheme, "community/home" as the authority
			// and tabIndex=1 as the query, then passes it to BundlePlatform.route with the
			// holder's context.
			String url = new Uri.Builder().scheme(CunAppContext.getAppId()).authority("community/home").appendQueryParameter("tabIndex", "1").build().toString();
			BundlePlatform.route(context, url);

		}
	}
}
