/*
 * Renders a section title row with an optional subtitle, arrow and tap target. createView caches
 * the child views and calls bind. bind sets the title and shows the subtitle only when it is not
 * blank. It makes the row clickable, with a visible arrow, only when summary is not blank. onClick
 * turns summary into a link by appending the title as a query parameter, then routes to it.
 */
package com.taobao.cun.bundle.personalcenter.view.holder;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;
import com.taobao.cun.bundle.personalcenter.model.component.TitleCellModel;
import com.taobao.cun.util.StringUtil;

/**
 * 一级Title项
 *
 */
public class TitleCellHolder implements View.OnClickListener, IViewHolder {

	private View rootView;
	private LinearLayout moreContent;
	private TextView titleText;
	private TextView moreText;
	private ImageView moreArrow;

	private TitleCellModel model;

	@Override
	public View createView(Context context, ICellModel cellModel,
			ViewGroup parentView) {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.layout_usercenter_component_title, parentView, false);
		moreContent = (LinearLayout) rootView.findViewById(R.id.more_content);
		titleText = (TextView) rootView.findViewById(R.id.title);
		moreText = (TextView) rootView.findViewById(R.id.more_text);
		moreArrow = (ImageView) rootView.findViewById(R.id.more_arrow);

		bind(cellModel);

		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (model != null) {
			Uri uri = Uri.parse(model.summary).buildUpon()
					.appendQueryParameter("title", model.title).build();
			BundlePlatform.route(v.getContext(), uri.toString());
		}
	}

	@Override
	public void bind(ICellModel cellModel) {
		if (cellModel != null) {
			model = (TitleCellModel) cellModel;
			titleText.setText(model.title);
			if (StringUtil.isNotBlank(model.subtitle)) {
				moreText.setText(model.subtitle);
				moreText.setVisibility(View.VISIBLE);
			} else {
				moreText.setVisibility(View.GONE);
			}
			if (StringUtil.isNotBlank(model.summary)) {
				rootView.setOnClickListener(this);
				moreArrow.setVisibility(View.VISIBLE);
			} else {
				// Clearing the listener matters when a holder that once had a non-blank summary is
				// rebound with a blank one.
				rootView.setOnClickListener(null);
				moreArrow.setVisibility(View.GONE);
			}
			// The arrow image comes from model.uri, or is cleared when that is null.
			if(model.uri != null) {
				moreArrow.setImageURI(model.uri);
			}else {
				moreArrow.setImageURI(null);
			}
		}
	}
}
