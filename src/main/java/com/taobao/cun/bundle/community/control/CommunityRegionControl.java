/*
 * Builds the region tab of the community home from one HomeRegionPageModel that the fragment
 * redraws. Refresh shows a cached snapshot read in the background, sends three network requests
 * (activity components, region posts, nearby community list) and adds an announcement header when
 * the area allows it. Request codes double as bit flags, with 1, 2 and 4 for the requests and 8
 * for the cache, and onRequestDone ORs them to tell when a refresh is complete. The constructor
 * registers with EventBus to receive component clicks, so unregister must be called to release it.
 */
package com.taobao.cun.bundle.community.control;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.ann.AnnListCallback;
import com.taobao.cun.bundle.ann.AnnMessageListItem;
import com.taobao.cun.bundle.ann.AnnService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.helper.HomeModelHelper;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.RegionCommunityModel;
import com.taobao.cun.bundle.community.model.page.HomeRegionPageModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityCommonProxy;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.response.HomeActivityResponse;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.mtop.response.RegionCommunityListResponse;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityAnnModel;
import com.taobao.cun.bundle.community.ui.fragment.CommunityRegionFragment;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityRegionControl extends
		WeakReferenceApiCallback<CommunityRegionFragment> {

	private HomeRegionPageModel pageModel;
	private String regionId;
	private String communityId;

	// 小喇叭的areacode
	private String annAreaCode = null;

	/**
	 * Holds the reason for the most recent failed request in a refresh; when it is non-null, the
	 * finished refresh is reported and traced as failed. resetState clears it.
	 */
	private String failureReason = null;

	// 数据加载标志
	private int loadedFlags;

	/**
	 * resetState runs after the arguments are stored and overwrites regionId and communityId with
	 * the values from CommunityInfoManager.
	 */
	public CommunityRegionControl(CommunityRegionFragment target,
			String regionId, String communityId) {
		super(target);
		this.regionId = regionId;
		this.communityId = communityId;
		pageModel = new HomeRegionPageModel();

		resetState();

		EventBus.getDefault().register(this);
	}

	/**
	 * The new ids last only until the next refresh, because resetState reads them again from
	 * CommunityInfoManager.
	 */
	public void updateRegion(String regionId, String communityId) {
		this.regionId = regionId;
		this.communityId = communityId;
	}

	// 重置加载状态、区域信息及页面模型
	private void resetState() {
		loadedFlags = 0;
		failureReason = null;
		regionId = CommunityInfoManager.getInstance().getMyRegion();
		communityId = CommunityInfoManager.getInstance().getCommunityId();
		pageModel.reset();
	}

	public void refresh() {
		// The reset must come first so that loadedFlags starts at 0 before the cache read and the
		// three requests each report their bit; the announcement is not counted toward completion.
		resetState();
		loadAnnouncement();

		loadCachedData();

		CommunityCommonProxy.getActivity(1,
				"community_region_dynamic", this);
		loadPostList(false);

		CommunityCommonProxy.getRegionCommunityList(
				4, communityId,
				regionId, 0, this);
	}

	public void loadCachedData() {
		// Storage reads and parsing run on the serial pool, and the model update is posted to the
		// main looper.
		ThreadPool.executeSerially(new Runnable() {

			@Override
			public void run() {
				final String activityPage = CommunityStorageHelper
						.getActivityList(regionId);

				final ArrayList<ComponentDataWrapper> items = HomeModelHelper
						.parsePageSections(activityPage,
								"community_region_scene");

				final List<PostDetailModel> posts = CommunityStorageHelper
						.getPostList(regionId);

				final ComponentDataWrapper regionListWrapper = HomeModelHelper
						.buildRegionListWrapper(CommunityStorageHelper
								.getRegionCommunityList(buildRegionKey()));

				Handler h = new Handler(Looper.getMainLooper());
				h.post(new Runnable() {
					@Override
					public void run() {
						// Each slot takes the cached value only if the model does not already
						// report a network version, so a cache read that finishes late does not
						// overwrite fresh data.
						if (!pageModel.isUseAltItems()) {
							pageModel.setItems(items);
						}

						if (!pageModel.isLoadingMore()) {
							pageModel.setPosts(posts);
						}

						if (!pageModel.isUseFooter()) {
							pageModel.setDefaultFooter(regionListWrapper);
						}

						if (getTarget() != null) {
							getTarget().updateView(pageModel);
							// Bit 8 is reported only while the fragment is still present.
							onRequestDone(8);
						}
					}
				});
			}
		});
	}

	public void loadAnnouncement() {
		String areaCode = null;
		String areaName = null;

		ConfigCenterService sv = BundlePlatform
				.getService(ConfigCenterService.class);
		String validAreaCodesStr = sv.getConfig("announcement_open_list", null);
		String urlConf = sv.getConfig("announce_suggest_entrance", null);
		final String url;
		// When the config entry is blank, a fixed entrance address is used instead.
		if (StringUtil.isBlank(urlConf)) {
			url = "https://h5.example/app/ct4govrefer/www/gov-refer-list/index.html";
		} else {
			url = urlConf;
		}

		CunAddress.Station station = BundlePlatform.getService(AccountService.class)
				.getStation();
		if (station != null) {
			areaCode = station.areaCode;
			areaName = station.area;
			if (areaName == null) {
				// The area name falls back to an empty string so that the title format never
				// receives null.
				areaName = "";
			}
		}

		// Returns without a header when the allowed-area list is missing or blank, or when the
		// station has no area code, which includes having no station.
		if (validAreaCodesStr == null || validAreaCodesStr.trim().length() == 0
				|| areaCode == null || areaCode.trim().length() == 0) {
			return;
		}

		// Example: with the config value "110,120" and station area code "120", the list contains
		// the code and loading continues; with area code "130", the method returns.
		List<String> validAreaCodes = Arrays.asList(validAreaCodesStr.trim()
				.split(","));
		if (validAreaCodes == null || !validAreaCodes.contains(areaCode)) {
			return;
		}

		// The code is remembered so that checkAreaChanged can remove the header if the station's
		// area later changes.
		annAreaCode = areaCode;

		final String finalAreaName = areaName;
		AnnService annService = BundlePlatform.getService(AnnService.class);
		annService.loadMessages(1,
				"GOV_NEW", new AnnListCallback() {

					@Override
					public void onLoaded(boolean isFirstLoad,
							List<AnnMessageListItem> data, int requestCode) {
						if (getTarget() == null) {
							return;
						}
						String timeText = getTarget()
								.getContext()
								.getString(
										R.string.community_news_entrance_title,
										finalAreaName);
						String content = "";
						// With no messages, the entrance shows no time text and empty content.
						if (data == null || data.size() == 0 || data.get(0) == null) {
							timeText = null;
						}else{
							AnnMessageListItem item = data.get(0);
							// The first message's own time text replaces the default title only
							// when it is present.
							if(item.timeText != null){
								timeText = item.timeText;
							}
							content = item.title;
						}

						CommunityAnnModel annModel = new CommunityAnnModel(
								timeText, url, finalAreaName, content);
						ComponentDataWrapper annWrapper = ModelHelper
								.wrapData(annModel);

						pageModel.setHeader(annWrapper);
						getTarget().updateView(pageModel);
					}

					// On failure the entrance still appears, with the default title and empty
					// content.
					@Override
					public void onFailure(ResponseMessage response) {
						if (getTarget() == null) {
							return;
						}
						String timeText = getTarget()
								.getContext()
								.getString(
										R.string.community_news_entrance_title,
										finalAreaName);

						CommunityAnnModel annModel = new CommunityAnnModel(
								timeText, url, finalAreaName, "");
						ComponentDataWrapper annWrapper = ModelHelper
								.wrapData(annModel);
						pageModel.setHeader(annWrapper);
						getTarget().updateView(pageModel);
					}
				});
	}

	public void checkAreaChanged() {
		String areaCode = null;
		CunAddress.Station station = BundlePlatform.getService(AccountService.class)
				.getStation();
		if (station != null) {
			areaCode = station.areaCode;
		}

		// The header is cleared only if an announcement was set up earlier and the current area
		// code differs from it, including when it is now null.
		if (annAreaCode != null && !annAreaCode.equals(areaCode)) {
			Logger.logVerbose("CommunityRegionControl",
					"areaCode update,hidden ann entrance");
			pageModel.setHeader((ComponentDataWrapper) null);
			getTarget().updateView(pageModel);
		}
	}

	public void loadPostList(boolean isMore) {
		// A call with isMore false marks this load as a refresh; the page offset and size come
		// from the model.
		pageModel.setRefresh(!isMore);

		CommunityPostProxy.listPostByRegion(
				2, regionId, true,
				pageModel.getMorePostCount(), pageModel.getPageSize(), this);
	}

	// 页面数据全部完成,只在刷新时生效
	public void onRequestDone(int requestCode) {

		Logger.logVerbose("CommunityRegionControl", "flag = " + loadedFlags
				+ ",requestCode = " + requestCode);

		// Example: replies arriving as 8, 1, 2, 4 give 8, 9, 11, 15, and any order gives the same
		// total; a repeated code leaves the flags unchanged.
		loadedFlags |= requestCode;

		// Load-more replies also arrive here, but isRefresh is false for them, so onAllLoad runs
		// only for a refresh.
		if (loadedFlags == 15
				&& pageModel.isRefresh()) {
			if (getTarget() != null) {
				getTarget().onAllLoad(pageModel, failureReason != null);

				if (failureReason != null) {
					CommunityUtUtil.traceFail("CommunityHomeRegion",
							null, "101", failureReason);
				} else {
					CommunityUtUtil.traceSuccess("CommunityHomeRegion",
							null);
				}
			}
		}
	}

	// 区域tab动态化片区点击消息
	public void onEventMainThread(DynamicComponentMessage message) {
		Logger.logVerbose("CommunityRegionControl", "DynamicComponentMessage");
		// Only clicks from the region scene are handled; messages with any other bizName are
		// ignored.
		if (message.bizName != null
				&& "community_region_scene".equals(message.bizName)) {
			// The click is tracked by the component's id and its extra, the component type, and
			// its link is opened with its trace tags.
			// Componentid 3 with a blank spmCd gives the tag "Component3-".
			trackComponentClick(message.traceInfo.sourceId, message.extra);
			String spmCd = StringUtil.defaultIfBlank(message.traceInfo.traceKey, "");

			openComponentLink(message.targetUrl,
					"Component" + message.traceInfo.sourceId + "-" + spmCd,
					String.valueOf(message.traceInfo.position));
		}
	}

	public void trackComponentClick(int index, String contentType) {
		Map<String, String> params = new HashMap<String, String>();
		// A blank content type is tracked as "unknown".
		contentType = StringUtil.defaultIfBlank(contentType, "unknown");
		params.put("type", contentType);
		BundlePlatform.getService(TraceService.class).sendEventWithParams(
				"Page_CunCommunityRegion", "Component" + index, params);
	}

	private void openComponentLink(String url, String tag1, String tag2) {
		// Nothing opens when the URL is blank or no context is available; a parse or routing
		// exception is logged and not rethrown.
		if (StringUtil.isEmptyOrWhitespace(url) || getTarget() == null
				|| getTarget().getContext() == null) {
			return;
		}
		try {
			Uri uri = Uri.parse(url).buildUpon()
					.appendQueryParameter("spm",
							CommunityUtUtil.queryTrace(tag1, tag2)).build();
			BundlePlatform.route(getTarget().getContext(), uri.toString());
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	@Override
	public void onFailure(int requestCode, ResponseMessage response) {
		CommunityRegionFragment a = getTarget();
		if (a != null) {
			switch (requestCode) {
			case 2:
				// When several requests fail, only the last failure's reason is kept.
				failureReason = "getPostListFail_" + response.getErrorCode();
				// An error message appears only while loading more; a failed refresh is reported
				// through onAllLoad instead.
				if (!pageModel.isRefresh()) {
					MessageHelper.getInstance().showResponse(a.getActivity(),
							response);
				}
				a.onPostDataLoadError(false);
				break;
			case 1:
				failureReason = "getActivityFail_" + response.getErrorCode();
				break;
			case 4:
				failureReason = "getRegionCommunityFail_"
						+ response.getErrorCode();
				break;
			}

			// Failures also set their bit, so a refresh still reaches 15 and finishes.
			onRequestDone(requestCode);
		}
	}

	@Override
	public void onPrepare(int requestCode, ApiExecutor executor) {

	}

	@Override
	public void onSuccess(int requestCode, Object result, Object... orans) {
		CommunityRegionFragment a = getTarget();
		if (a != null) {
			switch (requestCode) {
			case 2:
				PostListResponse.PostListResponseData data = ((PostListResponse) result)
						.getData();
				boolean hasMore = data.has_more;
				ArrayList<PostDetailModel> posts = data.items;
				// Only a refresh, the first page, replaces the cached post list.
				if (pageModel.isRefresh()) {
					CommunityStorageHelper.savePostList(regionId, posts);
				}
				pageModel.loadMore(posts);
				a.onPostDataLoadSuccess(pageModel, hasMore);
				break;
			case 1:
				// The raw page is stored per region and parsed with the same scene name the cache
				// path uses, so cached and fresh items are built the same way.
				String activityPage = ((HomeActivityResponse) result).getData().page;
				CommunityStorageHelper.saveActivityList(regionId, activityPage);

				ArrayList<ComponentDataWrapper> items = HomeModelHelper
						.parsePageSections(activityPage,
								"community_region_scene");

				// After the fresh items are stored here, a late cache read no longer replaces
				// them.
				pageModel.setAltItems(items);
				a.updateView(pageModel);
				break;
			case 4:
				ArrayList<RegionCommunityModel> regionCommunities = ((RegionCommunityListResponse) result)
						.getData().regionCommunities;

				// The list is stored under the same key that loadCachedData reads.
				CommunityStorageHelper.saveRegionCommunityList(buildRegionKey(),
						regionCommunities);
				ComponentDataWrapper listWrapper = HomeModelHelper
						.buildRegionListWrapper(regionCommunities);

				pageModel.setFooter(listWrapper);
				a.updateView(pageModel);
				break;
			}

			onRequestDone(requestCode);
		}
	}

	private String buildRegionKey() {
		// Appends the non-blank region id and then the non-blank community id to form the storage
		// key used for the nearby community list.
		String regionKey = null;
		if (StringUtil.isNotBlank(regionId)) {
			regionKey += regionId;
		}

		if (StringUtil.isNotBlank(communityId)) {
			regionKey += communityId;
		}

		return regionKey;

	}

	public void unregister() {
		EventBus.getDefault().unregister(this);
	}
}
