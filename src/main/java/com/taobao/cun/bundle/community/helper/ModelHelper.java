/*
 * Turns post data into list-item models and type-tagged wrappers, and builds the click listener
 * those items share. wrapData and refreshWrapper tag each wrapper with the runtime class name of
 * its data, so lookups by type elsewhere compare against getClassName of a model class.
 * createPostItem and createTopPostItem copy a PostDetailModel into one of the item models and
 * attach the listener from createItemClickListener. That listener either routes to another page
 * or, for a digg, updates the item model in place through applyDigg and rebinds its holder.
 */
package com.taobao.cun.bundle.community.helper;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.CommunityService;
import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityImagesPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityLeftPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTextPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTopPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.util.StringUtil;

import java.util.List;

public class ModelHelper {
	
	/**
	 * The type is the exact runtime class, so a subclass instance gets its own type string, not
	 * its parent's.
	 */
	public static ComponentDataWrapper wrapData(Object data) {
		return new ComponentDataWrapper(data, getTypeName(data));
	}
	
	/**
	 * Reuses the wrapper so a holder already bound to it sees the new data; a null wrapper is
	 * returned as null and data is ignored.
	 */
	public static ComponentDataWrapper refreshWrapper(ComponentDataWrapper wrapper, Object data) {
		if (wrapper != null) {
			wrapper.setData(data);
			wrapper.setType(getTypeName(data));
		}
		return wrapper;
	}
	
	/**
	 * data must be non-null, since its class is read directly.
	 */
	public static String getTypeName(Object data) {
		return data.getClass().getName();
	}
	
	public static String getClassName(Class<?> clazz) {
		return clazz.getName();
	}
	
	/**
	 * Only the first image is kept, so a post with three images shows one; with none, img is null.
	 * The showSeparator flag lands in showComment, and the source post and handler are kept so a
	 * click can pass them back.
	 */
	public static ICommunityItemModel createTopPostItem(PostDetailModel postDetail, IOnItemClick clickHandler, boolean showSeparator) {
		CommunityTopPostItemModel target = new CommunityTopPostItemModel();
		List<String> images = postDetail.getImageList();
		target.title = postDetail.title;
		if (images == null || images.size() == 0) {
			target.img = null;
		} else {
			target.img = images.get(0);
		}
		target.topicName = postDetail.communityName;
		target.time = postDetail.displayGmtCreate;
		target.count = parseCount(postDetail.readNum);
		target.top = postDetail.top;
		target.userNick = postDetail.userNick;
		target.commentNum = postDetail.commentNum;
		target.diggNum = postDetail.diggNum;
		target.isDigg = postDetail.isDigg;
		target.showComment = showSeparator;
		target.postDetailModel = postDetail;
		target.itemClickHandler = clickHandler;
		return target;
	}
	
	/**
	 * Picks the item model by image count: none gives a text item, exactly one gives a left-image
	 * item holding that image, and two or more give an images item holding the same list
	 * reference. Every branch copies the same shared fields, so a new field must be added to all
	 * three.
	 */
	public static ICommunityItemModel createPostItem(PostDetailModel postDetail, IOnItemClick clickHandler, boolean showSeparator) {
		ICommunityItemModel target = null;
		List<String> images = postDetail.getImageList();
		if (images == null || images.size() == 0) {
			CommunityTextPostItemModel temp = new CommunityTextPostItemModel();
			temp.title = postDetail.title;
			temp.summary = postDetail.summary;
			temp.topicName = postDetail.communityName;
			temp.time = postDetail.displayGmtCreate;
			temp.count = parseCount(postDetail.readNum);
			temp.top = postDetail.top;
			temp.userNick = postDetail.userNick;
			temp.commentNum = postDetail.commentNum;
			temp.diggNum = postDetail.diggNum;
			temp.isDigg = postDetail.isDigg;
			temp.showComment = showSeparator;
			temp.postDetailModel = postDetail;
			temp.itemClickHandler = clickHandler;
			target = temp;
		} else if (images.size() == 1) {
			CommunityLeftPostItemModel temp = new CommunityLeftPostItemModel();
			temp.img = images.get(0);
			temp.title = postDetail.title;
			temp.summary = postDetail.summary;
			temp.topicName = postDetail.communityName;
			temp.time = postDetail.displayGmtCreate;
			temp.count = parseCount(postDetail.readNum);
			temp.top = postDetail.top;
			temp.userNick = postDetail.userNick;
			temp.commentNum = postDetail.commentNum;
			temp.diggNum = postDetail.diggNum;
			temp.isDigg = postDetail.isDigg;
			temp.showComment = showSeparator;
			temp.postDetailModel = postDetail;
			temp.itemClickHandler = clickHandler;
			target = temp;
		} else {
			CommunityImagesPostItemModel temp = new CommunityImagesPostItemModel();
			temp.imgList = images;
			temp.title = postDetail.title;
			temp.summary = postDetail.summary;
			temp.topicName = postDetail.communityName;
			temp.time = postDetail.displayGmtCreate;
			temp.count = parseCount(postDetail.readNum);
			temp.top = postDetail.top;
			temp.userNick = postDetail.userNick;
			temp.commentNum = postDetail.commentNum;
			temp.diggNum = postDetail.diggNum;
			temp.isDigg = postDetail.isDigg;
			temp.showComment = showSeparator;
			temp.postDetailModel = postDetail;
			temp.itemClickHandler = clickHandler;
			target = temp;
		}
		return target;
	}
	
	/**
	 * Returns 0 for null, blank or non-numeric text, and any parse failure is swallowed. For
	 * example "42" gives 42 and "1.2k" gives 0. " 12 " passes the blank check but fails parseInt
	 * because of the spaces, so it also gives 0.
	 */
	private static int parseCount(String str) {
		int result = 0;
		if (str == null || str.trim().length() == 0) {
			return result;
		}
		try {
			result = Integer.parseInt(str);
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Called after each handled click with the click type, position and wrapper; the receiver
	 * decides what to record.
	 */
	public static interface ITraceCallback {
		public void onItemTrace(int type, int position, ComponentDataWrapper wrapper);
	}
	
	/**
	 * tracer may be null. The listener branches on type: 4 applies a digg after login, 5 opens the
	 * post detail with comments shown after login, 1 and 3 open the same detail URL at once, and 2
	 * opens the post's community page.
	 */
	public static IOnItemClick createItemClickListener(final ITraceCallback tracer) {
		return new IOnItemClick() {

			@Override
			public void onItemClick(int type, final int position, final PostDetailModel postDetail, final ComponentDataWrapper wrapper, final IComponentHolder holder) {
				dex2jar2.b(dex2jar2.a() ? 1 : 0);
				// Needs both holder and wrapper, because the wrapper's model is changed and then
				// rebound into the holder; without them this type does nothing but trace.
				if (4 == type) {
					if (holder != null && wrapper != null) {
						ActionHelper.getInstance().checkLogin(new ActionHelper.IActionCallback() {

							@Override
							public void onComplete() {
								dex2jar2.b(dex2jar2.a() ? 1 : 0);
								// The local count and flag change first so the rebind below shows
								// the digg at once; queryPosts is given no callback, so its
								// outcome is not handled here.
								applyDigg(wrapper);
								BundlePlatform.getService(CommunityService.class).queryPosts(1, postDetail.id, (ApiCallback) null);
								holder.bind(position, wrapper, null);
							}
						});
						
					}
				} else if (5 == type) {
					ActionHelper.getInstance().checkLogin(new ActionHelper.IActionCallback() {

						@Override
						public void onComplete() {
							dex2jar2.b(dex2jar2.a() ? 1 : 0);
							// The whole post is serialized to JSON and carried as a query
							// parameter, which Uri.Builder encodes, so the detail page can rebuild
							// it without another lookup.
							String content = JSON.toJSONString(postDetail);
							String url = new Uri.Builder().scheme(CunAppContext.getAppId()).authority("community/postdetail")
							.appendQueryParameter("postItemModel", content)
							.appendQueryParameter("postDetailShowComment", "true")
							.build().toString();
							BundlePlatform.route(BundlePlatform.getContext(), url);
						}
						
					});
				} else if (3 == type) {
					String content = JSON.toJSONString(postDetail);
					String url = new Uri.Builder().scheme(CunAppContext.getAppId()).authority("community/postdetail")
					.appendQueryParameter("postItemModel", content)
					.build().toString();
					BundlePlatform.route(BundlePlatform.getContext(), url);
				} else if (2 == type) {
					Uri.Builder target = new Uri.Builder();
					// Without both community id and name there is nowhere to go, and this return
					// also skips the tracer below.
					if (StringUtil.isBlank(postDetail.communityId) || StringUtil.isBlank(postDetail.communityName)) {
						return;
					}
					String url = target.scheme(CunAppContext.getAppId()).authority("community/sub")
							.appendQueryParameter("communityId", postDetail.communityId)
							.appendQueryParameter("communityName", postDetail.communityName)
							.build().toString();
					BundlePlatform.route(BundlePlatform.getContext(), url);
				} else if (1 == type) {
					String content = JSON.toJSONString(postDetail);
					String url = new Uri.Builder().scheme(CunAppContext.getAppId()).authority("community/postdetail")
					.appendQueryParameter("postItemModel", content)
					.build().toString();
					BundlePlatform.route(BundlePlatform.getContext(), url);
				}
				// For types 4 and 5 this runs right after checkLogin is called, whether or not its
				// onComplete has run yet. An unknown type still reaches the tracer.
				if (tracer != null) {
					tracer.onItemTrace(type, position, wrapper);
				}
			}
			
		};
	}
	
	/**
	 * Marks the item as dugg and adds one to its count, in place, for whichever of the four post
	 * item types the wrapper holds; any other data is left as is. wrapper must be non-null.
	 */
	public final static void applyDigg(ComponentDataWrapper wrapper) {
		Object model = wrapper.getData();
		if (model instanceof CommunityImagesPostItemModel) {
			CommunityImagesPostItemModel temp = (CommunityImagesPostItemModel) model;
			temp.isDigg = true;
			temp.diggNum++;
		} else if (model instanceof CommunityLeftPostItemModel) {
			CommunityLeftPostItemModel temp = (CommunityLeftPostItemModel) model;
			temp.isDigg = true;
			temp.diggNum++;
		} else if (model instanceof CommunityTextPostItemModel) {
			CommunityTextPostItemModel temp = (CommunityTextPostItemModel) model;
			temp.isDigg = true;
			temp.diggNum++;
		} else if (model instanceof CommunityTopPostItemModel) {
			CommunityTopPostItemModel temp = (CommunityTopPostItemModel) model;
			temp.isDigg = true;
			temp.diggNum++;
		}
	}
	
}
