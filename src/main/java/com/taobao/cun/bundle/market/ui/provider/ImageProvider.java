/*
 * Provides a dynamic-list component that shows one image inside a full-width frame. bind prefers a
 * resource id over a drawable. It applies the given scale type, or else adjusts the image bounds
 * to keep its aspect. When neither image source is set, it collapses the frame with GONE.
 */
package com.taobao.cun.bundle.market.ui.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.cun.bundle.market.model.ImageData;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class ImageProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup parent) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		FrameLayout layout = new FrameLayout(context);
		layout.setLayoutParams(params);

		return new ImageHolder(context, layout);
	}

	public class ImageHolder extends BaseViewHolder<ImageData> {

		private ImageView image;
		private FrameLayout container;
		private Context context;

		public ImageHolder(Context context, FrameLayout container) {
			super(container);
			this.container = container;
			this.context = context;
			initImage();
		}

		public void initImage() {
			image = new ImageView(context);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			image.setLayoutParams(params);
			container.addView(image);
		}

		@Override
		public void bind(int position, ComponentDataWrapper<ImageData> wrapper,
				IComponentFeature feature) {
			ImageData data = wrapper.getData();
			// A resource id counts only when positive; with none and no drawable the holder hides
			// instead of showing an empty frame.
			if (data.resId <= 0 && data.drawable == null) {
				container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				container.setVisibility(View.GONE);
			} else {
				if (data.resId > 0) {
					image.setImageResource(data.resId);
				} else {
					image.setImageDrawable(data.drawable);
				}
				if (data.scaleType != null) {
					image.setScaleType(data.scaleType);
				} else {
					// Adjusting bounds lets a wrap-content height follow the drawable's aspect
					// ratio at full width.
					image.setAdjustViewBounds(true);
				}
				// A positive backgroundColor value is taken as a fixed pixel height for both the
				// image and the frame; zero or less leaves both wrapping their content.
				image.getLayoutParams().height = data.backgroundColor > 0 ? data.backgroundColor
						: ViewGroup.LayoutParams.WRAP_CONTENT;
				image.requestLayout();
				container.setVisibility(View.VISIBLE);
				container.getLayoutParams().height = data.backgroundColor > 0 ? data.backgroundColor
						: ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			// Runs on both branches so that the reset or the new height takes effect.
			container.requestLayout();
		}

		@Override
		public void recycle() {
		}

	}
}
