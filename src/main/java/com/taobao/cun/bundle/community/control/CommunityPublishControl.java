/*
 * Drives the post-publishing screen by requesting the topic list, the category list and the post
 * submission, then routing each reply back to the activity by request code: 1 for categories, 2
 * for topics, 3 for publishing. The control is itself the network callback. When getTarget()
 * returns null, a reply does nothing beyond closing the dialog. A loading dialog is shown only
 * while a post is being submitted. Category requests are throttled by a time stamp that all
 * instances share.
 */
package com.taobao.cun.bundle.community.control;

import android.app.Dialog;

import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.helper.PublishModelHelper;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.mtop.response.model.CategoryModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityCategoryProxy;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityTopicProxy;
import com.taobao.cun.bundle.community.mtop.request.PostAddRequest;
import com.taobao.cun.bundle.community.mtop.response.CategoryListResponse;
import com.taobao.cun.bundle.community.mtop.response.PostAddResponse;
import com.taobao.cun.bundle.community.mtop.response.TopicListResponse;
import com.taobao.cun.bundle.community.ui.activity.CommunityPublishActivity;
import com.taobao.cun.bundle.community.util.CommunityUIUtil;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;

public class CommunityPublishControl extends WeakReferenceApiCallback<CommunityPublishActivity> {
	private String communityId;
	private Dialog loadingDialog;
	/**
	 * Static, so the throttle window is shared by every instance of this control; -1 means
	 * categories have never loaded successfully.
	 */
	private static long lastCategoryLoadTime = -1;
	/**
	 * Throttle window in milliseconds: 10 × 60 × 1000 = 600000, that is ten minutes.
	 */
	private static long categoryCacheDuration = 10 * 60 * 1000;

	public CommunityPublishControl(CommunityPublishActivity target) {
		super(target);
		communityId = CommunityInfoManager.getInstance().getCommunityId();
	}

	public String getCommunityId() {
		return communityId;
	}

	/**
	 * The field is cleared after dismissing so that the next publishPost builds a fresh dialog
	 * instead of reusing a closed one.
	 */
	private void dismissDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	public void loadTopicList() {
		// Request code 2 sends the reply to the topic branch of onSuccess; onFailure has no topic
		// branch, so a failed topic load changes nothing on screen.
		CommunityTopicProxy.listTopics(2, null, 0, 1000,
				this);
	}

	/**
	 * Example: after a successful load at time t, a call at t+5 minutes without ignoreDuration
	 * only logs a warning, while a call at t+11 minutes, or any call with ignoreDuration true,
	 * sends the request.
	 */
	public void loadCategoryList(boolean ignoreDuration) {
		if (ignoreDuration || lastCategoryLoadTime == -1
				|| System.currentTimeMillis() - lastCategoryLoadTime > categoryCacheDuration) {
			CommunityCategoryProxy.getCategoryList(
					1, communityId, null, this);
		} else {
			Logger.logWarn("CommunityPublishControl",
					"loadCategoryList,time too short");
		}
	}

	public void publishPost(PostAddRequest request) {
		ApiExecutor executor = CommunityPostProxy.addPost(
				3, request, this);
		// The dialog is built from this request's executor and only when none is open, so repeated
		// taps reuse the existing dialog.
		if (loadingDialog == null) {
			loadingDialog = CommunityUIUtil.createLoadingDialog(getTarget(),
					executor);
		}
	}

	/**
	 * Returns null when the account service reports no station.
	 */
	public String getStationId() {
		CunAddress.Station station = BundlePlatform.getService(AccountService.class).getStation();
		if(station != null) {
			return station.id;
		}

		return null;
	}

	@Override
	public void onFailure(int requestCode, ResponseMessage response) {
		// The dialog is closed on every reply, whatever its request code, before the activity is
		// checked.
		dismissDialog();

		CommunityPublishActivity a = getTarget();
		if (a != null) {
			switch (requestCode) {
			case 1:
				// A category failure passes null so that the activity handles the missing list
				// itself.
				a.onCategoryListLoad(null);
				break;
			case 3:
				// The error code is null when the response itself is null.
				CommunityUtUtil.traceFail("Publish", null, "101",
						response == null ? null : response.getErrorCode());
				MessageHelper.getInstance().showResponseWithFlag(a, response,
						true);
				break;
			}
		}
	}

	@Override
	public void onPrepare(int requestCode, ApiExecutor executor) {
	}

	@Override
	public void onSuccess(int requestCode, Object result, Object... orans) {
		dismissDialog();

		CommunityPublishActivity a = getTarget();
		if (a != null) {
			switch (requestCode) {
			case 1:
				if (result == null) {
					Logger.logError("CommunityPublishControl",
							"category,resule null");
				} else {
					CategoryListResponse.CategoryListResponseData data = ((CategoryListResponse) result)
							.getData();
					if (data == null) {
						Logger.logError("CommunityPublishControl",
								"category,response data null");
					} else {
						ArrayList<CategoryModel> categories = data.category_list;
						// The time stamp is set only for a non-empty list, so an empty result does
						// not start the throttle window and the next call fetches again.
						if (categories != null && categories.size() != 0) {
							lastCategoryLoadTime = System.currentTimeMillis();
						}
						// The raw list is stored even when empty or null; only the activity
						// receives the filtered version.
						CommunityStorageHelper.saveCategoryList(communityId,
								categories);
						a.onCategoryListLoad(PublishModelHelper.filterCategories(categories));
					}
				}
				break;
			case 2:
				if (result == null) {
					Logger.logError("CommunityPublishControl",
							"topic,result null");
				} else {
					TopicListResponse.TopicListResponseData data = ((TopicListResponse) result)
							.getData();
					if (data == null) {
						Logger.logError("CommunityPublishControl",
								"topic,response data null");
					} else {
						a.onTopicListLoad(data.tag_list);
					}
				}
				break;
			case 3:
				// The action from the response data goes to the activity before the success trace
				// is sent.
				a.onPublishSuccess(((PostAddResponse) result).getData().action);
				CommunityUtUtil.traceSuccess("Publish", null);
				break;
			}
		}
	}

}
