/*
 * Binds one row holding up to two category images side by side, sized from the component width.
 * Each image is half the width, its height is 0.416 of that half, and the separator matches that
 * height. A side with no category is hidden, and the separator shows only when both sides exist.
 * Clicks pass the tapped side's category to the model's click listener.
 */
package com.taobao.cun.bundle.community.ui.dynamic.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.dynamic.model.CommunityHomeCategoryModel;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;

public class CommunityHomeCategoryHolder implements OnClickListener,
		IComponentHolder {

	/**
	 * Set by bindData and read by onClick, so clicks refer to the most recently bound row.
	 */
	CommunityHomeCategoryModel categoryModel;
	/**
	 * 全宽
	 */
	int columnWidth;

	private ImageView leftImage;
	private TextView separator;
	private ImageView rightImage;

	@Override
	public View createView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.layout_community_home_category_item, parent, false);
		leftImage = (ImageView) convertView.findViewById(R.id.category_left);
		separator = (TextView) convertView.findViewById(R.id.separate);
		rightImage = (ImageView) convertView.findViewById(R.id.category_right);
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void bindData(int position, ComponentDataWrapper componentData,
			IComponentFeature feature) {
		// The wrapper's data must be a CommunityHomeCategoryModel, or this cast throws.
		categoryModel = (CommunityHomeCategoryModel) componentData.getData();
		// 全宽
		columnWidth = componentData.getWidth();
		// 列宽
		int singleWidth = columnWidth / 2;
		// 图片高宽比例
		int imageHeight = (int) ((columnWidth / 2)
				* 0.416F);

		ViewGroup.LayoutParams params = leftImage.getLayoutParams();
		params.width = singleWidth;
		params.height = imageHeight;
		leftImage.setLayoutParams(params);

		params = rightImage.getLayoutParams();
		params.width = singleWidth;
		params.height = imageHeight;
		rightImage.setLayoutParams(params);

		params = separator.getLayoutParams();
		params.height = imageHeight;
		separator.setLayoutParams(params);

		if (categoryModel.leftCategory != null) {
			leftImage.setVisibility(View.VISIBLE);
			// Resets to the default drawable before loading, so the reused view never keeps an
			// earlier binding's image in the meantime. The same drawable is also the load
			// fallback.
			leftImage.setImageResource(R.drawable.cmm_category_default);
			CommunityUtil.loadImage(leftImage, categoryModel.leftCategory.image, singleWidth,
					imageHeight, R.drawable.cmm_category_default);
		} else {
			leftImage.setVisibility(View.GONE);
		}

		if (categoryModel.rightCategory != null) {
			rightImage.setVisibility(View.VISIBLE);
			rightImage.setImageResource(R.drawable.cmm_category_default);
			CommunityUtil.loadImage(rightImage, categoryModel.rightCategory.image,
					singleWidth, imageHeight, R.drawable.cmm_category_default);
		} else {
			rightImage.setVisibility(View.GONE);
		}

		if (categoryModel.leftCategory != null && categoryModel.rightCategory != null) {
			separator.setVisibility(View.VISIBLE);
		} else {
			separator.setVisibility(View.GONE);
		}

	}

	@Override
	public void release() {
	}

	@Override
	public void onClick(View v) {
		// Both branches skip when the model has no listener. Only the two image ids are handled.
		int viewId = v.getId();
		if (viewId == R.id.category_left) {
			if (categoryModel.clickListener != null) {
				categoryModel.clickListener.onClick(categoryModel.leftCategory);
			}
		} else if (viewId == R.id.category_right) {
			if (categoryModel.clickListener != null) {
				categoryModel.clickListener.onClick(categoryModel.rightCategory);
			}
		}
	}

}
