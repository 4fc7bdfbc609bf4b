/*
 * Describes a custom button: an image resource, an optional second-state image, a content
 * description and a click listener that receives an ItemInfoViewModel. Instances come from the
 * two-argument constructor or from CustomBtnConfigBuilder. The builder's setters write into one
 * shared instance. inited reports whether the image and listener the button needs are both set.
 */
package com.taobao.tao.recommend.controller;

import com.taobao.tao.recommend.R;
import com.taobao.tao.recommend.core.viewmodel.ItemInfoViewModel;

public class CustomBtnConfig {

	public static final int RECOMEND_CUSTOMBTN_RES_FAV_STATE2 = R.drawable.recommend_favor_state2_bg;
	public static final int RECOMEND_CUSTOMBTN_RES_FAV = R.drawable.recommend_favor_bg;
	public static final int RECOMEND_CUSTOMBTN_RES_CART = R.drawable.recommend_cart_normal_bg;;

	private int mImgResId;
	private int mImgState2Res;
	private String mContentDescription;
	private OnClickListener mListener;

	public CustomBtnConfig() {
	}

	public CustomBtnConfig(int imgRes, OnClickListener listener) {
		this.mImgResId = imgRes;
		this.mListener = listener;
	}

	public int getImgResId() {
		return mImgResId;
	}

	public int getImgState2Res() {
		return mImgState2Res;
	}

	public String getContentDescription() {
		return mContentDescription;
	}

	public boolean inited() {
		// A resource id of 0 or less counts as unset, so a config with no image or no listener
		// reports false.
		return mImgResId > 0 && mListener != null;
	}

	public OnClickListener getListener() {
		return mListener;
	}

	public static class CustomBtnConfigBuilder {
		/**
		 * Each setter writes into this one object, and build returns it without copying, so setter
		 * calls made after build also change the config already returned.
		 */
		private CustomBtnConfig mCustomBtnConfig = new CustomBtnConfig();

		public CustomBtnConfigBuilder setImgRes(int imgRes) {
			mCustomBtnConfig.mImgResId = imgRes;
			return this;
		}

		public CustomBtnConfigBuilder setImgState2Res(int imgRes) {
			mCustomBtnConfig.mImgState2Res = imgRes;
			return this;
		}

		public CustomBtnConfigBuilder setContentDescription(
				String contentDescription) {
			mCustomBtnConfig.mContentDescription = contentDescription;
			return this;
		}

		public CustomBtnConfigBuilder setOnClickListener(OnClickListener listener) {
			mCustomBtnConfig.mListener = listener;
			return this;
		}

		public CustomBtnConfig build() {
			return mCustomBtnConfig;
		}

	}

	public interface OnClickListener {
		public void onClick(ItemInfoViewModel object);
	}

}
