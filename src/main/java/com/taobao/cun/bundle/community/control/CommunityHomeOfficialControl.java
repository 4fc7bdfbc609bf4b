/*
 * Drives the official community home tab through a shared HomeOfficialPageModel, loading
 * activities (code 1), optional categories (code 2), a page of posts (code 4) and hot communities
 * (code 8) over the network plus a cache pass (bit 16). refresh first reads the category switch
 * from config, since it decides whether categories are requested and cached and which completion
 * mask onRequestDone waits for. onSuccess and onFailure update the model, save fresh data to
 * storage and bind it through the container from getContainer(). The instance registers with the
 * default EventBus at construction to handle community dynamic-component clicks on the main
 * thread, and stays registered until unregisterEventBus is called.
 */
package com.taobao.cun.bundle.community.control;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.helper.HomeModelHelper;
import com.taobao.cun.bundle.community.model.page.HomeOfficialPageModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityCategoryProxy;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityCommonProxy;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.response.CategoryListResponse;
import com.taobao.cun.bundle.community.mtop.response.HomeActivityResponse;
import com.taobao.cun.bundle.community.mtop.response.HotCommunityListResponse;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.mtop.response.model.CategoryModel;
import com.taobao.cun.bundle.community.mtop.response.model.HotCommunityModel;
import com.taobao.cun.bundle.community.mtop.response.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.container.OfficialHomeContainer;
import com.taobao.cun.bundle.community.ui.dynamic.model.CommunityHomeCategoryModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 社区主页Control类
 * </p>
 * .
 * <p>
 * 1. 每个tab页面一个Control => Official control
 * </p>
 */
public class CommunityHomeOfficialControl extends WeakReferenceApiCallback<OfficialHomeContainer> {
	
	/**
	 * Shared by the main-thread cache runnable and the network callbacks; section states tell the
	 * cache path whether network data already arrived.
	 */
	private HomeOfficialPageModel pageModel;
	private String communityId;
	
	/** 推荐入口加载与否 */
	private boolean isLoadCategory = false;

	/**
	 * Set by any failure and passed to onRefreshComplete; only resetState clears it.
	 */
	private boolean requestFailed = false; // 本次刷新是否失败
	
	private CommunityHomeCategoryModel.OnClickCategory categoryClickListener;
	
	/** 已展示的帖子id，用于过滤分页中的重复帖子 */
	private HashMap<String, String> shownPostIds = new HashMap<String, String>();
	
	/** 标示接口是否已经加载 */
	private int loadedFlags = 0;
	

	public CommunityHomeOfficialControl(OfficialHomeContainer dataManager,
			String communityId) {
		super(dataManager);
		
		this.communityId = communityId;
		
		// pageModel must exist before resetState, which calls pageModel.reset().
		pageModel = new HomeOfficialPageModel();
		categoryClickListener = new CategoryClick();
		
		resetState();
		// The default EventBus keeps a reference to this instance until unregisterEventBus runs.
		EventBus.getDefault().register(this);
	}

	/**
	 * 设置当前主页展示的社区ID
	 */
	public void setCommunityId(String communityId) {
		this.communityId = communityId;
	}

	/**
	 * 获取当前主页展示的社区ID
	 */
	public String getCommunityId() {
		return communityId;
	}

	/**
	 * 重置状态
	 */
	public void resetState() {
		loadedFlags = 0;
		requestFailed = false;
		pageModel.reset();
		shownPostIds.clear();
	}
	
	/**
	 * 刷新
	 */
	public void refresh() {
		// Must run before the cache load and requests, both of which branch on isLoadCategory.
		loadCategoryConfig();
		resetState();

		loadCachedData();
		
		CommunityCommonProxy.requestActivity(
				1, "community_official_dynamic", CommunityHomeOfficialControl.this);
		
		if (isLoadCategory) {
			CommunityCategoryProxy.requestCategoryList(
					2, getCommunityId(), null,
					CommunityHomeOfficialControl.this);
		}
		
		loadPosts(false);
		
		// Request code 8 is also the hot-community bit in loadedFlags.
		CommunityCommonProxy.requestHotCommunities(8, "0", this);
	}
	
	public void loadCategoryConfig() {
		ConfigCenterService configCenterService = BundlePlatform.getService(ConfigCenterService.class);
		String switchStr = configCenterService.getConfig("show_official_category", "false");
		
		// Only "true", ignoring case and surrounding spaces, turns categories on; the default
		// "false" or any other value turns them off.
		if (switchStr != null && switchStr.trim().equalsIgnoreCase("true")) {
			isLoadCategory = true;
		}else {
			isLoadCategory = false;
		}
		Logger.d("CommunityHomeOfficialControl", "isLoadCategory = " + isLoadCategory);

	}

	/**
	 * 加载本地缓存数据：活动标签、推荐标签、帖子列表和热门社区
	 */
	public void loadCachedData() {
		ThreadPool.execute(new Runnable() {
			@Override
			public void run() {

				final String currentCommunityId = getCommunityId();
				final List<ComponentDataWrapper> activityList = HomeModelHelper
						.buildActivityList(CommunityStorageHelper
								.getActivityPage(currentCommunityId));
				// With categories off nothing is built, and the main-thread step below may set a
				// null category list.
				final List<ComponentDataWrapper> categories = isLoadCategory ? HomeModelHelper
						.buildCategoryList(CommunityStorageHelper.getCategories(currentCommunityId),
								categoryClickListener) : null;
				final List<ComponentDataWrapper> postList = HomeModelHelper
						.buildPostList(CommunityStorageHelper.getPosts(currentCommunityId),
								4);

				// Hot communities are read from storage without a community id, so one cached list
				// serves every community.
				final ComponentDataWrapper banner = HomeModelHelper
						.buildHotCommunities(CommunityStorageHelper.getHotCommunities());

				new Handler(Looper.getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						// 1. 填充活动标签，如果接口没有请求下来更新
						if (pageModel.getActivityState() == 1
								&& pageModel.getActivities() == null) {
							pageModel.setActivities(activityList, 1);
						}

						// 2. 填充推荐标签
						if (pageModel.getCategoryState() == 1
								&& pageModel.getCategories() == null) {
							pageModel.setCategories(categories, 1);
						}

						// 3. 填充帖子列表
						if (pageModel.getPostState() == 1
								&& pageModel.getPosts() == null) {
							pageModel.setPosts(postList, 1);
						}

						// 4. 填充热门社区
						if (pageModel.getHotCommunityState() == 1
								&& pageModel.getHotCommunities() == null) {
							pageModel.setHotCommunities(banner, 1);
						}
						
						if (getContainer() != null){
							getContainer().bindPageData(pageModel);
							// Bit 16 is set only if a container still exists when the cache is
							// applied.
							onRequestDone(16);
						}
					}
				});

			}
		});
	}
	
	/**
	 * 加载帖子列表 isLoadMore = false表示刷新
	 */
	public void loadPosts(boolean isLoadMore) {
		// Refreshing makes the post response replace the list and the stored cache; load-more
		// appends.
		pageModel.setRefreshing(!isLoadMore);
		CommunityPostProxy.requestPostList(4,
				getCommunityId(), null, pageModel.getPageNo(), pageModel.getPageSize(), true, this);
	}
	
	/**
	 * 外部对接口通知已经加载完成
	 */
	public void onRequestDone(int loadFlag) {
		Logger.d("CommunityHomeOfficialControl", "flag = " + loadedFlags + ",requestCode = " + loadFlag);
		// The mask is 31 (1|2|4|8|16) with categories on and 29 without bit 2; e.g. with
		// categories off, bits 16, 1, 4, 8 give 29 and trigger onRefreshComplete while refreshing.
		loadedFlags = loadedFlags | loadFlag;
		
		// 活动(1)、分类(2)、帖子(4)、热门社区(8)、缓存(16)
		if (isLoadCategory){
			if (loadedFlags == 31 && pageModel.isRefreshing()) {
				getContainer().onRefreshComplete(pageModel, requestFailed);
			}
		}else {
			if (loadedFlags == 29 && pageModel.isRefreshing()) {
				getContainer().onRefreshComplete(pageModel, requestFailed);
			}
		}
	}
	
	/**
	 * 处理社区场景下的动态组件消息
	 */
	public void onEventMainThread(DynamicComponentMessage msg) {
		Logger.d("CommunityHomeOfficialControl", "DynamicComponentMessage");

		// Only messages for "community_scene" are handled; every other scene is ignored.
		if (msg.scene == null) {
			return;
		}
		if ("community_scene".equals(msg.scene)) {
			// 事件上报
			CommunityUtUtil.trackComponentClick(msg.component.id, msg.trackParams);
			// A null component name becomes "", e.g. id 12 gives the trace name "Component12-".
			String arg2 = StringUtil.defaultIfNull(msg.component.name, "");
			openTrackedUrl(msg.url, "Component" + msg.component.id + "-" + arg2,
					String.valueOf(msg.component.position));
		}
	}
	
	/**
	 * 打开追踪链接
	 */
	private void openTrackedUrl(String url, String traceName, String traceParam) {
		// Silently does nothing on an empty url or when no container or context is available.
		if (StringUtil.isEmpty(url) || getContainer() == null || getContainer().getContext() == null) {
			return;
		}
		try {
			Uri uri = Uri.parse(url);
			// Appends an spm query parameter built from the trace name and position before opening
			// the link.
			uri = uri.buildUpon()
					.appendQueryParameter("spm", CommunityUtUtil.buildSpm(traceName, traceParam))
					.build();
			BundlePlatform.openUrl(getContainer().getContext(), uri.toString());
		
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * 接口请求失败
	 */
	@Override
	public void onFailure(int requestCode, ResponseMessage errMsg) {
		OfficialHomeContainer container = getContainer();
		if (container != null) {
			// A failure of any request still counts as done below, so the refresh ends and reports
			// requestFailed.
			requestFailed = true;
			switch (requestCode) {
			
			case 4: // 帖子
				//提示错误
				if (!pageModel.isRefreshing()) {
					MessageHelper.getInstance().showError( container.getContext(), errMsg);
				}
				// 帖子加载失败,列表可以继续加载
				container.onLoadComplete(false);
				break;

			default:
				break;
			}

			onRequestDone(requestCode);
		}

	}

	@Override
	public void onRequestStart(int requestCode, ApiExecutor executor) {
	}

	@Override
	public void onSuccess(int requestCode, Object result, Object... objs) {
		OfficialHomeContainer container = getContainer();
		if (container != null) {
			switch (requestCode) {
			// 活动标签
			case 1:
				// Null result or null data still marks the activity request done so the refresh
				// can complete.
				if (result == null) {
					Logger.d("CommunityHomeOfficialControl", "activity,result null");

					onRequestDone(requestCode);
					return;
				}

				HomeActivityResponse.HomeActivityResponseData activityData = ((HomeActivityResponse) result)
						.getData();
				if (activityData == null) {
					Logger.d("CommunityHomeOfficialControl", "activity,data null");

					onRequestDone(requestCode);
					return;
				}

				String jsonArrayStr = activityData.page;
				// The raw page string is saved for the next cache load and built into activity
				// wrappers here.
				CommunityStorageHelper.saveActivityPage(getCommunityId(), jsonArrayStr);
				ArrayList<ComponentDataWrapper> dataWrappers = HomeModelHelper
						.buildActivityList(jsonArrayStr);
				pageModel.setActivities(dataWrappers, 2);
				container.bindPageData(pageModel);
				
				break;

			// 1. 推荐
			case 2:
				// Null result or null data still marks the category request done so the refresh
				// can complete.
				if (result == null) {
					Logger.e("CommunityHomeOfficialControl", "category,resule null");

					onRequestDone(requestCode);
					return;
				}

				CategoryListResponse.CategoryListResponseData distributorDatas = ((CategoryListResponse) result)
						.getData();
				if (distributorDatas == null) {
					Logger.e("CommunityHomeOfficialControl","category,response data null");

					onRequestDone(requestCode);
					return;
				}
				
				List<CategoryModel> categories = distributorDatas.category_list;
				CommunityStorageHelper.saveCategories(getCommunityId(), categories);
				ArrayList<ComponentDataWrapper> categoryWrappers = HomeModelHelper
						.buildCategoryList(categories, categoryClickListener);
				pageModel.setCategories(categoryWrappers, 2);
				container.bindPageData(pageModel);
				
				break;
				
			// 2. 帖子列表
			case 4:
				if (result == null) {
					Logger.e("CommunityHomeOfficialControl", "post_list,resule null");

					onRequestDone(requestCode);
					return;
				}

				PostListResponse.PostListResponseData dTrackingDatas = ((PostListResponse) result)
						.getData();
				if (dTrackingDatas == null) {
					Logger.e("CommunityHomeOfficialControl","post_list,response data null");

					onRequestDone(requestCode);
					return;
				}
				boolean hasMore = dTrackingDatas.has_more;

				// The page advances before items are handled and only when the server reports
				// more, so the next loadPosts asks for the following page.
				if (hasMore) {
					pageModel.nextPage();
				}
				
				List<PostDetailModel> posts = dTrackingDatas.items;
				if (posts != null) {
					// Filtering happens before saving, so the stored cache holds only posts not
					// already shown.
					posts = filterDuplicatePosts(posts);
					List<ComponentDataWrapper> itemDatas = HomeModelHelper
							.buildPostList(posts,
									3);
					if (pageModel.isRefreshing()) {
						CommunityStorageHelper.savePosts(getCommunityId(), posts);
						pageModel.setPosts(itemDatas, 2);
					} else {
						pageModel.appendPosts(itemDatas);
					}
					container.onPageLoadComplete(pageModel, hasMore);
				} else {
					// With no items, a refresh stores null posts and empties the model's list; the
					// page is then both completed and rebound.
					if (pageModel.isRefreshing()){
						CommunityStorageHelper.savePosts(getCommunityId(), posts);
						pageModel.setPosts(null, 2);
					}
					container.onPageLoadComplete(pageModel, hasMore);
					container.bindPageData(pageModel);
				}
				break;
				
			case 8:
				// Uses break instead of return, so a missing result still reaches onRequestDone
				// below and sets bit 8.
				if (result == null || ((HotCommunityListResponse) result).getData() == null) {
					Logger.e("CommunityHomeOfficialControl", "hot_communities,response data null");
					break;
				}
				List<HotCommunityModel> communities = ((HotCommunityListResponse) result)
						.getData().hotCommunities;
				CommunityStorageHelper.saveHotCommunities(communities);
				ComponentDataWrapper wrapper = HomeModelHelper.buildHotCommunities(communities);
				// Only stored in the model; no bind call is made for this section here.
				pageModel.setHotCommunities(wrapper, 2);
				
				break;
			default:
				break;
			}
			
			onRequestDone(requestCode);
		}
	}
	
	/**
	 * 有可能分页的时候会取到重复的帖子， 我们在这里过滤， 以获取真实的想要的分页
	 */
	public List<PostDetailModel> filterDuplicatePosts(List<PostDetailModel> list) {
		// Returns a new list, never null; ids are recorded as items are accepted, so duplicates
		// within one batch are dropped too, e.g. seen {a} and input [a, b, b] give [b].
		List<PostDetailModel> posts = new ArrayList<PostDetailModel>();
		if (list != null && list.size() != 0) {
			for (PostDetailModel  item: list) {
				if (shownPostIds.get(item.id) == null) {
					posts.add(item);
					shownPostIds.put(item.id, "true");
				}
			}
		}
		
		return posts;
	}
	
	/**
	 * Counterpart of the registration in the constructor; without it the default EventBus keeps
	 * this instance and keeps calling onEventMainThread.
	 */
	public void unregisterEventBus(){
		 EventBus.getDefault().unregister(this);
	}
	
	class CategoryClick implements CommunityHomeCategoryModel.OnClickCategory {
		@Override
		public void onCategoryClick(CategoryModel model) {
			if (model != null) {
				// Builds an app-scheme link with authority "community/list" carrying the current
				// community id and the clicked category's name and id.
				String url = new Uri.Builder()
						.scheme(CunAppContext.getAppScheme())
						.authority("community/list")
						.appendQueryParameter("communityId",
								CommunityHomeOfficialControl.this.getCommunityId())
								.appendQueryParameter("title", model.name)
								.appendQueryParameter("categoryId", model.id).build()
								.toString();
				
				BundlePlatform.openUrl(getContainer().getContext(), url);
				
				HashMap<String, String> commonTrackParams = new HashMap<String, String>();
				// The "official" scene separates these clicks from the local tab's identical
				// tracking call.
				commonTrackParams.put("scene", "official");
				CommunityUtUtil.trackClick("Page_CunCommunityHome", "Category",
						commonTrackParams);
			}
			
		}
	}
}
