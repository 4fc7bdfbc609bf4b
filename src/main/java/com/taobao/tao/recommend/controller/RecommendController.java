/*
 * Older single-item controller that picks or builds a view holder for the current viewModel and
 * keeps it in viewHolder for prepare. updateCurrentViewModel and setEventListener must be called
 * before getView. With a recycled tagged view and a null viewModel, the type check throws and the
 * catch returns a blank View.
 */
package com.taobao.tao.recommend.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar0;
import com.taobao.tao.recommend.core.factory.ViewHolderFactory;
import com.taobao.tao.recommend.core.viewholder.RecommendViewHolder;

@Deprecated
public class RecommendController extends BaseController {

	public RecommendController(Context context) {
		super(context);
	}

	private ViewHolderFactory factory = new ViewHolderFactory();

	@Override
	public View getView(View rootView, ViewGroup parent) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		try {
			if (rootView != null && rootView.getTag() != null && rootView.getTag() instanceof RecommendViewHolder) {
				viewHolder = (RecommendViewHolder) rootView.getTag();
				// Only newly made holders get eventAdapter. A reused holder of the same type keeps
				// the listener it already had.
				if (!viewHolder.getViewType().equals(viewModel.getViewType())) {
					viewHolder = factory.make(mContext, viewModel);
					if (viewHolder != null) {
						viewHolder.setEventListener(eventAdapter);
						rootView = viewHolder.getView();
						rootView.setTag(viewHolder);
					} else {
						rootView = new View(mContext);
					}
				}
			} else {
				viewHolder = factory.make(mContext, viewModel);
				if (viewHolder != null) {
					viewHolder.setEventListener(eventAdapter);
					rootView = viewHolder.getView();
					rootView.setTag(viewHolder);
				} else {
					rootView = new View(mContext);
				}
			}
		} catch (Exception e) {
			rootView = new View(mContext);
		}
		return rootView;
	}

	@Override
	public void destory() {

	}

}
