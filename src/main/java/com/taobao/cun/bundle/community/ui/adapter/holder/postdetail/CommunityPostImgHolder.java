/*
 * Shows one full-width post image and reports taps as a PostBigImgClickEvent carrying the image
 * URL. The constructor reads the screen size once. createView caps the ImageView with that size,
 * and bindData loads the bound model's URL at screen-width bounds.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.postdetail;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.PostBigImgClickEvent;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostImgModel;
import com.taobao.cun.bundle.community.util.CommunityUtil;

import de.greenrobot.event.EventBus;

public class CommunityPostImgHolder implements View.OnClickListener, ICommunityViewHolder<CommunityPostImgModel> {
	private ImageView photoView;
	private Point screenSize;

	@SuppressWarnings("deprecation")
	public CommunityPostImgHolder(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenSize = new Point();
		// getSize fills screenSize with the default display's width and height in pixels, measured
		// once when this holder is built.
		windowManager.getDefaultDisplay().getSize(screenSize);
	}

	CommunityPostImgModel model;
	private View rootView;

	@Override
	public View createView(Context context, ViewGroup parent) {
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_post_photo_item, parent, false);
		photoView = (ImageView) rootView.findViewById(R.id.photo_item);
		photoView.setImageDrawable(null);
		int dimensionPixel = screenSize.x;
		photoView.setMaxWidth(dimensionPixel);
		// The height may reach five screen widths; on a screen 1080 px wide that is 5400 px.
		photoView.setMaxHeight(dimensionPixel * 5);
		
		photoView.setOnClickListener(this);
		
		return rootView;
	}

	@Override
	public void bindData(int position,CommunityPostImgModel model) {
		this.model = model;
		// Clearing first stops a reused view from showing the previous image while the new one
		// loads, or when url is null.
		photoView.setImageDrawable(null);
		if (this.model.url != null) {
			CommunityUtil.loadImage(photoView, this.model.url, screenSize.x,screenSize.x, -1);
		}
	}

	@Override
	public void onClick(View v) {
		// This posts the URL of the model from the last bindData, so bindData must have run before
		// any click.
		EventBus.getDefault().post(new PostBigImgClickEvent(this.model.url));
	}
}
