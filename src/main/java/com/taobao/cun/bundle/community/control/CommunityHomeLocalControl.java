/*
 * Drives one local community home tab by loading cached and network data into a shared
 * HomeLocalPageModel and rendering it through the container returned by getContainer(). On refresh
 * it resets state, optionally loads an announcement entrance for configured areas, shows stored
 * categories and posts from a worker thread, and requests categories (code 1) and a page of posts
 * (code 2). onSuccess and onFailure receive the responses, save fresh data to storage, and update
 * or append the model. The category, post and cache paths each OR their bit into loadedFlags, and
 * once all three bits (7) are set during a pull-to-refresh the container is told the refresh has
 * finished.
 */
package com.taobao.cun.bundle.community.control;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.ann.AnnListCallback;
import com.taobao.cun.bundle.ann.AnnMessageListItem;
import com.taobao.cun.bundle.ann.AnnService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.helper.HomeModelHelper;
import com.taobao.cun.bundle.community.model.page.HomeLocalPageModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityCategoryProxy;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.response.CategoryListResponse;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.mtop.response.model.CategoryModel;
import com.taobao.cun.bundle.community.mtop.response.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityAnnModel;
import com.taobao.cun.bundle.community.ui.container.LocalHomeContainer;
import com.taobao.cun.bundle.community.ui.dynamic.model.CommunityHomeCategoryModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.publics.account.cunmin.AccountService;
import com.taobao.cun.bundle.publics.account.cunmin.CunAddress;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 社区主页Control类
 * </p>
 * .
 * <p>
 * 1. 每个tab页面一个Control => Local control
 * </p>
 */
public class CommunityHomeLocalControl extends WeakReferenceApiCallback<LocalHomeContainer> {
	
	/**
	 * Shared by the main-thread cache runnable and the network callbacks; its category and post
	 * states tell the cache path whether network data already arrived.
	 */
	private HomeLocalPageModel pageModel;
	private String communityId;
	
	/**
	 * Set by a failure of either request and passed to finishRefresh; only resetState clears it.
	 */
	private boolean requestFailed; // 本次刷新是否失败
	/** 已展示的帖子id，用于过滤分页中的重复帖子 */
	private HashMap<String, String> shownPostIds = new HashMap<String, String>();
	
	/** 标示各接口是否已经加载 */
	private int loadedFlags = 0;
	
	/** 展示公告入口时的地区码 */
	private String areaCode = null;
	/**
	 * Fixed at construction; refresh fetches the announcement entrance only when this is true.
	 */
	private boolean loadAnnouncement = false;
	
	/**
	 * Passed into every category list this class builds, from both the cache and the network, so
	 * clicks always reach CategoryClick.
	 */
	private CommunityHomeCategoryModel.OnClickCategory categoryClickListener;
	
	public CommunityHomeLocalControl(LocalHomeContainer dataManager,
			String communityId,  boolean loadAnnouncement) {
		super(dataManager);
		
		this.loadAnnouncement = loadAnnouncement;
		setCommunityId(communityId);
		
		// pageModel must exist before resetState runs, because resetState calls pageModel.reset().
		pageModel = new HomeLocalPageModel();
		categoryClickListener = new CategoryClick();
		
		resetState();
	}
	
	/**
	 * 设置当前主页展示的社区ID
	 */
	public void setCommunityId(String communityId) {
		this.communityId = communityId;
		Logger.d("CommunityHomeLocalControl", "current local communityId = " + communityId);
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
		resetState();
		
		// The announcement path never calls onRequestDone, so refresh completion does not wait for
		// it.
		if (loadAnnouncement) {
			// 共办家园。。入口
			loadAnnouncementEntrance();
		}
		
		// Runs alongside the network requests; the cache is only applied to sections the network
		// has not filled yet.
		loadCachedData();
		
		// 1.刷新推荐
		CommunityCategoryProxy.requestCategoryList(
				1, getCommunityId(), null,
				CommunityHomeLocalControl.this);
		// 2.刷新帖子
		loadPosts(false);
	}
	
	/**
	 * 加载共办家园入口
	 */
	public void loadAnnouncementEntrance() {
		ConfigCenterService configCenterService = BundlePlatform.getService(ConfigCenterService.class);
		String communityModeratorAreaListStr = configCenterService.getConfig("announcement_open_list", null);
		
		final String communityModeratorSuggestEntrance = configCenterService.getConfig("announce_suggest_entrance", null);
		
		CunAddress.Station station = BundlePlatform.getService(AccountService.class).getStation();
		String currentAreaCode = null;
		String area = "";
		if (station != null) {
			currentAreaCode = station.areaCode;
			area = station.area == null ? "" : station.area;
		}
		
		// Missing or blank config, or a station with no area code, means no entrance is shown and
		// areaCode stays as it was.
		if (communityModeratorAreaListStr == null || communityModeratorAreaListStr.trim().length() == 0
				|| currentAreaCode == null || currentAreaCode.trim().length() == 0){
			return;
		}
		
		communityModeratorAreaListStr = communityModeratorAreaListStr.trim();
		final String areaName = area;
		// Items are matched exactly as split, e.g. config "110000,120000" with station area code
		// "120000" enables the entrance.
		List<String> communityModeratorAreaList = Arrays.asList(communityModeratorAreaListStr
				.split(","));
		if (communityModeratorAreaList != null && communityModeratorAreaList.contains(currentAreaCode)) {
			// Recorded so hideAnnouncementEntrance can later tell that the station moved to
			// another area.
			areaCode = currentAreaCode;
			BundlePlatform.getService(AnnService.class).getAnnList(1, "GOV_NEW", new AnnListCallback() {
				
				@Override
				public void onResult(boolean success, List<AnnMessageListItem> itemList, int pageIndex) {
					
					LocalHomeContainer container = getContainer();
					if (container == null) {
						return;
					}
					String empty = container.getContext().getString(R.string.community_news_entrance_title, areaName);
					String title = null;
					
					// An empty list, a null first item or a null title all fall back to the
					// area-based default title.
					if (itemList == null || itemList.size() == 0
							|| itemList.get(0) == null) {
						title = empty;
					}else {
						AnnMessageListItem item = itemList.get(0);
						title = item.title == null ? empty : item.title;
					}
					
					ComponentDataWrapper wrapper = HomeModelHelper
							.createAnnWrapper(new CommunityAnnModel(title, communityModeratorSuggestEntrance));
					pageModel.setAnnEntrance(wrapper);
					container.renderPage(pageModel);
					
				}
				
				@Override
				public void onError(ResponseMessage annError) {
					// A failed announcement request still shows the entrance, only with the
					// default title.
					LocalHomeContainer container = getContainer();
					if (container == null) {
						return;
					}
					String empty = container.getContext().getString(R.string.community_news_entrance_title, areaName);

					ComponentDataWrapper wrapper = HomeModelHelper.createAnnWrapper(new CommunityAnnModel(empty, communityModeratorSuggestEntrance));
					pageModel.setAnnEntrance(wrapper);
					container.renderPage(pageModel);
				}
			});
		}
	}
	
	/**
	 * 站点信息可能有变化，而共办家园的入口只对特定地区展示，
	 * 所以需要作一次校验。
	 */
	public void hideAnnouncementEntrance() {
		CunAddress.Station station = BundlePlatform.getService(AccountService.class).getStation();
		String newAreaCode = station != null ? station.areaCode : null;
		// Acts only when an entrance was enabled for some area and the current station code
		// differs, including when there is no station now.
		if (areaCode != null && ! areaCode.equals(newAreaCode)) {
			Logger.d("CommunityHomeLocalControl", "areaCode update,hidden ann entrance");
			pageModel.setAnnEntrance((ComponentDataWrapper) null);
			getContainer().renderPage(pageModel);
		}
	}
	
	/**
	 * 加载本地缓存数据
	 */
	public void loadCachedData() {
		ThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				
				// The community id is read when the worker runs, so it follows any setCommunityId
				// call made after loadCachedData was invoked.
				final String currentCommunityId = getCommunityId();
				final List<ComponentDataWrapper> categoryList = HomeModelHelper
						.buildCategoryList(CommunityStorageHelper.getCategories(currentCommunityId),
								categoryClickListener);
				final List<ComponentDataWrapper> postList = HomeModelHelper.buildPostList(CommunityStorageHelper.getPosts(currentCommunityId), 3);

				// Storage reads and wrapper building happen off the main thread; model updates and
				// rendering are posted back to the main looper.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					
					@Override
					public void run() {
						// 1. 填充推荐和帖子,如果接口已经请求下来就不需要用缓存覆盖了
						if (pageModel.getCategoryState() == 1
								&& pageModel.getCategories() == null) {
							pageModel.setCategories(categoryList, 1);
						}
						
						if (pageModel.getPostState() == 1
								&& pageModel.getPosts() == null) {
							pageModel.setPosts(postList, 1);
						}
						
						if (getContainer() != null){
							getContainer().renderPage(pageModel);
							// Bit 4 is only set when a container still exists, so without one the
							// refresh can never reach 7.
							onRequestDone(4);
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
		// Refreshing makes a post response replace the list and the stored cache; load-more makes
		// it append.
		pageModel.setRefreshing(!isLoadMore);
		
		CommunityPostProxy.requestPostList(2,
				getCommunityId(), null, pageModel.getPageNo(),
				pageModel.getPageSize(), true, CommunityHomeLocalControl.this);
	}
	
	/**
	 * 外部对单个接口通知已经加载完成
	 */
	public boolean onRequestDone(int loadFlag) {
		Logger.d("CommunityHomeLocalControl", "flag = " + loadedFlags + ",requestCode = " + loadFlag);
		// ORing keeps repeated notifications harmless; e.g. category 1, cache 4, posts 2 give 1,
		// 5, then 7. After the first refresh the bits stay at 7, so load-more calls return true
		// but only call finishRefresh while refreshing.
		loadedFlags =  loadedFlags | loadFlag;
		
		// 分类(1)、帖子(2)、缓存(4)都已加载
		if (loadedFlags == 7 && pageModel.isRefreshing()) {
			getContainer().finishRefresh(pageModel, requestFailed);
		}
		
		return loadedFlags == 7;
	}
	
	@Override
	public void onRequestStart(int requestCode, ApiExecutor executor) {
	}

	/**
	 * 接口请求失败
	 */
	@Override
	public void onFailure(int requestCode, ResponseMessage errMsg) {
		final LocalHomeContainer container = getContainer();
		if (container != null) {
			// A failure of either request still counts as done below, so the refresh finishes and
			// reports requestFailed.
			requestFailed = true;
			switch (requestCode) {
			
			case 2: // 帖子列表
				//提示错误
				if (!pageModel.isRefreshing()) {
					MessageHelper.getInstance().showError( container.getContext(), errMsg);
				}
				// 帖子加载失败,列表可以继续加载
				container.finishLoadMore(false);
				break;

			default:
				break;
			}

			onRequestDone(requestCode);
		}

	}

	@Override
	public void onSuccess(int requestCode, Object result, Object... objs) {
		LocalHomeContainer container = getContainer();
		if (container != null) {
			switch (requestCode) {
			// 1. 推荐
			case 1:
				// A null result or null data still marks the request done so the refresh can
				// complete.
				if (result == null) {
					Logger.e("CommunityHomeLocalControl", "category,resule null");

					onRequestDone(requestCode);
					return;
				}

				CategoryListResponse.CategoryListResponseData distributorDatas = ((CategoryListResponse) result)
						.getData();
				if (distributorDatas == null) {
					Logger.e("CommunityHomeLocalControl","category,response data null");

					onRequestDone(requestCode);
					return;
				}
				
				List<CategoryModel> categories = distributorDatas.category_list;
				// Saved for the next loadCachedData call on this community id.
				CommunityStorageHelper.saveCategories(getCommunityId(), categories);
				ArrayList<ComponentDataWrapper> dataWrappers = HomeModelHelper
						.buildCategoryList(categories, categoryClickListener);
				pageModel.setCategories(dataWrappers, 2);
				container.renderPage(pageModel);
				break;

			// 2. 帖子列表
			case 2:
				if (result == null) {
					Logger.e("CommunityHomeLocalControl", "post_list,resule null");

					onRequestDone(requestCode);
					return;
				}

				PostListResponse.PostListResponseData dTrackingDatas = ((PostListResponse) result)
						.getData();
				if (dTrackingDatas == null) {
					Logger.e("CommunityHomeLocalControl","post_list,response data null");

					onRequestDone(requestCode);
					return;
				}
				boolean hasMore = dTrackingDatas.has_more;

				// The page number is advanced before the items are handled, and only when the
				// server reports more, so the next loadPosts asks for the following page.
				if (hasMore) {
					// 还有更多数据时翻页
					pageModel.nextPage();
				}
				
				List<PostDetailModel> posts = dTrackingDatas.items;
				if (posts != null) {
					// Filtering happens before saving, so the stored cache holds only posts not
					// already shown.
					posts = filterDuplicatePosts(posts);
					List<ComponentDataWrapper> itemDatas = HomeModelHelper
							.buildPostList(posts, 3);
					if (pageModel.isRefreshing()) {
						CommunityStorageHelper.savePosts(getCommunityId(), posts);
						pageModel.setPosts(itemDatas, 2);
						
					} else {
						pageModel.appendPosts(itemDatas);
					}
					container.appendPage(pageModel, hasMore);
				} else {
					// With no items, a refresh clears both the stored posts and the model's list;
					// load-more leaves the list unchanged.
					if (pageModel.isRefreshing()){
						CommunityStorageHelper.savePosts(getCommunityId(), null);
						pageModel.setPosts(null, 2);
					}
					container.appendPage(pageModel, hasMore);
				}
				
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
		// inside one batch are dropped too, e.g. seen {a} and input [a, b, b] give [b]. HashMap
		// accepts a null id, so only the first post with a null id passes.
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
	
	public void onDestroy() {
		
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
								CommunityHomeLocalControl.this.getCommunityId())
								.appendQueryParameter("title", model.name)
								.appendQueryParameter("categoryId", model.id).build()
								.toString();
				
				BundlePlatform.openUrl(getContainer().getContext(), url);
				HashMap<String, String> commonTrackParams = new HashMap<String, String>();
				// The "local" scene separates these clicks from the official tab's identical
				// tracking call.
				commonTrackParams.put("scene", "local");
				CommunityUtUtil.trackClick("Page_CunCommunityHome", "Category",
						commonTrackParams);
			}
			
		}
	}
	
}
