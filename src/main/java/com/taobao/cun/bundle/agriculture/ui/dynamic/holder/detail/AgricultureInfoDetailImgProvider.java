/*
 * Shows a single image on a detail page, sized against the screen width, and posts an event
 * carrying the image URL when the image is tapped. The holder reads the display size once in its
 * constructor. setupImageView caps the view at the screen width and at five times that for height.
 * bind clears the old drawable before loading the new URL at screen-width dimensions.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.detail;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.event.AgricultureBigImgClickEvent;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtil;
import com.taobao.cun.bundle.community.model.mix.ImageItemModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import de.greenrobot.event.EventBus;

public class AgricultureInfoDetailImgProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.cun_agriculture_holder_information__post_photo_item,
				viewGroup, false);
		return new CommunityPostImgHolder(context, view);
	}

	public class CommunityPostImgHolder extends BaseViewHolder<ImageItemModel> implements View.OnClickListener {
		ImageItemModel imageItem;
		private ImageView photoView;
		private Point screenSize;
		private View itemView;

		public CommunityPostImgHolder(Context context, View itemView) {
			super(itemView);
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			screenSize = new Point();
			// The size is measured only here, once per holder, so the caps reflect the display
			// when the holder was created.
			wm.getDefaultDisplay().getSize(screenSize);
			this.itemView = itemView;
			setupImageView();
		}

		public void setupImageView() {
			photoView = (ImageView) itemView.findViewById(R.id.photo_item);
			photoView.setOnClickListener(this);
			photoView.setImageDrawable(null);
			final int width = screenSize.x;
			photoView.setMaxWidth(width);
			photoView.setMaxHeight(width * 5);
		}

		@Override
		public void bind(int i, ComponentDataWrapper<ImageItemModel> componentDataWrapper,
				IComponentFeature iComponentFeature) {
			imageItem = componentDataWrapper.getData();
			// Clearing first stops a reused holder from showing the previous image while the new
			// one loads, and from showing it at all when the URL is null.
			photoView.setImageDrawable(null);
			if (imageItem.imageUrl != null) {
				AgricultureUtil.loadImage(photoView, imageItem.imageUrl, screenSize.x, screenSize.x, -1);
			}
		}

		@Override
		public void recycle() {

		}

		@Override
		public void onClick(View v) {
			// The listener is set on photoView in setupImageView, and the event carries whatever
			// URL the last bind stored.
			EventBus.getDefault().post(new AgricultureBigImgClickEvent(imageItem.imageUrl));
		}
	}
}
