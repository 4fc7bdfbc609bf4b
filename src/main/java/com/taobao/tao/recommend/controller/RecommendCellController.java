/*
 * Binds one recommendation view model to a list cell view. It reuses the convertView's tagged
 * holder when its view type matches, and otherwise asks ViewHolderFactory for a new holder.
 * getView must run before prepare, because it sets the holder that prepare fills with data and the
 * listener.
 */
package com.taobao.tao.recommend.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar3;
import com.taobao.tao.recommend.core.factory.ViewHolderFactory;
import com.taobao.tao.recommend.core.viewholder.ItemContainerViewHolder;
import com.taobao.tao.recommend.core.viewholder.RecommendViewHolder;
import com.taobao.tao.recommend.core.viewmodel.RecommendViewModel;
import com.taobao.tao.recommend.listener.EventListener;

public class RecommendCellController {
	private Context mContext;
	private CustomBtnConfig mCustomBtnContig;
	private RecommendViewHolder mViewHolder;
	private RecommendViewModel mViewModel;

	private ViewHolderFactory factory = new ViewHolderFactory();

	public RecommendCellController(Context context, RecommendViewModel viewModel) {
		this.mContext = context;
		this.mViewModel = viewModel;
	}

	public void setCustomBtnContig(CustomBtnConfig customBtnContig) {
		this.mCustomBtnContig = customBtnContig;
	}

	public View getView(View convertView, ViewGroup parent) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		try {
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag() instanceof RecommendViewHolder) {
				mViewHolder = (RecommendViewHolder) convertView.getTag();

				// A holder of another view type cannot show this model, so a new holder and view
				// replace the recycled ones.
				if (!mViewHolder.getViewType().equals(mViewModel.getViewType())) {
					mViewHolder = factory.make(mContext, mViewModel);

					if (mViewHolder != null) {
						// Container holders get the custom button config, which is null if
						// setCustomBtnContig was never called.
						if (mViewHolder instanceof ItemContainerViewHolder) {
							((ItemContainerViewHolder) mViewHolder).registerCustomBtnConfig(mCustomBtnContig);
						}

						convertView = mViewHolder.getView();
						convertView.setTag(mViewHolder);
					} else {
						// A blank View stands in when the factory gives no holder, so the caller
						// never gets null back. prepare then skips the null holder.
						convertView = new View(mContext);
					}
				}
			} else {
				mViewHolder = factory.make(mContext, mViewModel);

				if (mViewHolder != null) {
					if (mViewHolder instanceof ItemContainerViewHolder) {
						((ItemContainerViewHolder) mViewHolder).registerCustomBtnConfig(mCustomBtnContig);
					}
					convertView = mViewHolder.getView();
					convertView.setTag(mViewHolder);
				} else {
					convertView = new View(mContext);
				}
			}
		} catch (Exception e) {
			// Any exception, for example from a recycled holder whose view type is null, also
			// yields a blank View.
			convertView = new View(mContext);
		}
		return convertView;
	}

	public void prepare(EventListener eventAdapter) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (mViewHolder != null && mViewModel != null) {
			mViewHolder.setEventListener(eventAdapter);
			mViewHolder.fillData(mViewModel);
		}
	}
}
