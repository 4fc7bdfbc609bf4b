/*
 * Shows an animated strip of the current community's posts as one dynamic list component. bindData
 * asks for a post list only when the bound data's id differs from the last one seen. The reply
 * goes through a weakly held callback that converts each PostDetailModel and passes the list to
 * onPostsLoaded. onPostsLoaded caches the list, shows or hides the content wrapper, feeds the
 * posts to DynamicPostItemView and starts its animation. createView must run before either bind
 * path, because both use the views it finds.
 */
package com.taobao.cun.bundle.community.ui.dynamic.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.helper.ModelConvertHelper;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.model.CommunityPostItemModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.mtop.response.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;
import com.taobao.cun.bundle.community.ui.dynamic.parser.DynamicPostItemData;
import com.taobao.cun.bundle.community.ui.view.DynamicPostItemView;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CommunityDynamicPostItemHolder implements ICommunityViewHolder,
		IComponentHolder {

	private View rootView;
	private LinearLayout contentWrapper;
	private ImageView postImage;
	private DynamicPostItemView postContent;

	/**
	 * Starts at -1 so the first bind of any id other than -1 sends a request. Repeated binds of
	 * the same id reuse the cached postModels.
	 */
	private long lastPostId = -1;
	/**
	 * Filled only by onPostsLoaded. Until a reply arrives, bindData hides the content wrapper.
	 */
	private List<CommunityPostItemModel> postModels;

	@Override
	public void bind(int position, ICommunityItemModel model) {
		bindData(0, new ComponentDataWrapper(null, null), null);
	}

	@Override
	public View createView(Context context, ViewGroup parent) {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.layout_community_dynamic_list_item_holder, parent,
				false);
		contentWrapper = (LinearLayout) rootView
				.findViewById(R.id.content_wrapper);
		postImage = (ImageView) rootView.findViewById(R.id.post_img);
		postContent = (DynamicPostItemView) rootView
				.findViewById(R.id.post_content);
		return rootView;
	}

	@Override
	public void bindData(int position, ComponentDataWrapper dataWrapper,
			IComponentFeature feature) {
		DynamicPostItemData componentData = null;
		try {
			// If the data is not a DynamicPostItemData, the cast fails and is logged, and the bind
			// does nothing.
			componentData = (DynamicPostItemData) dataWrapper.getData();
		} catch (Exception e) {
			Logger.logException(e);
		}
		if (componentData != null) {
			if (lastPostId != componentData.id) {
				Logger.log("CommunityDynamicPostItemHolder", "reload post data");
				CommunityPostProxy.getPostList(0, CommunityInfoManager
						.getInstance().getCommunityId(), null, 0, 10, false, new PostListCallback(
						this));
				// Recorded as soon as the request is sent, not when it succeeds. A failed request
				// for this id is not retried on later binds.
				lastPostId = componentData.id;
			}
			if (postModels == null || postModels.size() == 0) {
				Logger.log("CommunityDynamicPostItemHolder", "cache null");
				contentWrapper.setVisibility(View.GONE);
			} else {
				contentWrapper.setVisibility(View.VISIBLE);
			}
			Logger.log("CommunityDynamicPostItemHolder", "bind Data");
		}

	}

	@Override
	public void release() {
	}

	public void onPostsLoaded(List<CommunityPostItemModel> postlist) {
		Logger.log("CommunityDynamicPostItemHolder", "onDataLoad");
		this.postModels = postlist;
		if (postlist == null || postlist.size() == 0) {
			contentWrapper.setVisibility(View.GONE);
		} else {
			contentWrapper.setVisibility(View.VISIBLE);
		}
		postContent.setDataModels(postlist);
		postContent.startAnim();
	}

	/**
	 * Holds the holder only weakly, so a holder dropped before the reply arrives is logged and
	 * skipped. onFailure and onRequest do nothing, so a failure leaves the wrapper's visibility as
	 * the last bind set it.
	 */
	class PostListCallback extends
			WeakReferenceApiCallback<CommunityDynamicPostItemHolder> {

		public PostListCallback(CommunityDynamicPostItemHolder holder) {
			super(holder);
		}

		@Override
		public void onSuccess(int action, Object response,
				Object... actionParams) {
			CommunityDynamicPostItemHolder holder = getReference();
			if (holder == null) {
				Logger.e("CommunityDynamicPostItemHolder", "holder null");
			} else {
				PostListResponse.PostListResponseData responseData = null;
				try {
					// A response of another type fails the cast and is logged. It is then handled
					// like a reply with no data.
					responseData = ((PostListResponse) response).getData();
				} catch (Exception e) {
					Logger.logException(e);
				}
				if (responseData == null) {
					Logger.e("CommunityDynamicPostItemHolder",
							"post_list,response data null");
				} else {
					List<PostDetailModel> itemList = responseData.items;
					List<CommunityPostItemModel> postList = new ArrayList<CommunityPostItemModel>();
					// Missing items become an empty list, so onPostsLoaded hides the wrapper
					// instead of getting null.
					if (itemList != null) {
						for (PostDetailModel item : itemList) {
							postList.add(ModelConvertHelper.convertPost(
									item, -1));
						}
					}
					holder.onPostsLoaded(postList);
				}
			}
		}

		@Override
		public void onFailure(int action, ResponseMessage errorMessage) {
		}

		@Override
		public void onRequest(int action, ApiExecutor executor) {
		}
	}
}
