/*
 * Builds the ordered wrapper lists that the post detail screen renders: the post body, the action
 * menu, a comment's replies and the report choices. Each list is a sequence of
 * ModelHelper.wrapData results, so each entry's type is its model's class name, and
 * findCommentIndex can locate the first comment entry by that name. buildDetailItems lays out a
 * user header, a dashed separator, the title, the mixed text and image content, then info and
 * spacers. buildReplyItems merges local and remote replies before converting them.
 */
package com.taobao.cun.bundle.community.helper;

import com.taobao.cun.bundle.community.control.CommunityPostDetailControl;
import com.taobao.cun.bundle.community.model.CommentModel;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.PostPermissionModel;
import com.taobao.cun.bundle.community.model.ReplyModel;
import com.taobao.cun.bundle.community.model.mix.IItemModel;
import com.taobao.cun.bundle.community.model.mix.ImageItemModel;
import com.taobao.cun.bundle.community.model.mix.SeparateModel;
import com.taobao.cun.bundle.community.model.mix.TextItemModel;
import com.taobao.cun.bundle.community.model.page.PostDetailPageModel;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityReportType;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityActionListModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityReportItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityCommentModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityDashSeparateModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostContentModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostImgModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostInfoModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostTitleModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostUserModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunitySeparateModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostDetailModelHelper {
	
	/**
	 * Returns null for a null post. Otherwise it returns at least six entries in fixed order:
	 * user, dashed separator, title, any content entries, a separator of 15, info, then a
	 * separator of 16. Code that indexes into this list depends on that order.
	 */
	public static List<ComponentDataWrapper> buildDetailItems(PostDetailModel postDetailModel) {
		if (postDetailModel == null) {
			return null;
		}
		List<ComponentDataWrapper> target = new ArrayList<ComponentDataWrapper>();
		CommunityPostUserModel userModel = new CommunityPostUserModel(postDetailModel.userNick,
				postDetailModel.userAvatar, postDetailModel.displayGmtCreate, postDetailModel.communityName, postDetailModel.communityId);
		target.add(ModelHelper.wrapData(userModel));
		target.add(ModelHelper.wrapData(new CommunityDashSeparateModel()));
		CommunityPostTitleModel postTitleModel = new CommunityPostTitleModel(postDetailModel.title,
				postDetailModel.getTopicNameList());
		target.add(ModelHelper.wrapData(postTitleModel));
		List<IItemModel> itemModels = MixContentHelper.buildSeparatedItems(postDetailModel);
		List<ComponentDataWrapper> contentItems = buildContentItems(itemModels);
		// Content is optional; a null or empty result just puts the separator directly after the
		// title.
		if (contentItems != null && contentItems.size() != 0) {
			target.addAll(contentItems);
		}
		target.add(ModelHelper.wrapData(new CommunitySeparateModel(15, "#f9f9f9")));
		CommunityPostInfoModel infoModel = new CommunityPostInfoModel(postDetailModel.catName, 
				postDetailModel.extLink, postDetailModel.extLinkLabel, postDetailModel.id);
		target.add(ModelHelper.wrapData(infoModel));
		target.add(ModelHelper.wrapData(new CommunitySeparateModel(16)));
		return target;
	}
	
	/**
	 * Maps each mixed content piece to a display model in the same order. Pieces of any other type
	 * are dropped, so the output can be shorter than the input.
	 */
	private static List<ComponentDataWrapper> buildContentItems(List<IItemModel> models) {
		if (models == null) {
			return null;
		}
		List<ComponentDataWrapper> target = new ArrayList<ComponentDataWrapper>();
		for (IItemModel itemModel : models) {
			if (itemModel instanceof TextItemModel) {
				TextItemModel txtModel = (TextItemModel) itemModel;
				target.add(ModelHelper.wrapData(new CommunityPostContentModel(txtModel.text)));
			} else if (itemModel instanceof ImageItemModel) {
				ImageItemModel imgModel = (ImageItemModel) itemModel;
				target.add(ModelHelper.wrapData(new CommunityPostImgModel(imgModel.imageUrl)));
			} else if (itemModel instanceof SeparateModel) {
				// Same separator as the one after the content, so gaps inside the post match it.
				target.add(ModelHelper.wrapData(new CommunitySeparateModel(15, "#f9f9f9")));
			}
		}
		return target;
	}
	
	/**
	 * Never returns null; with no page model or no permission the list is empty. Entries are added
	 * in a fixed order: delete, report, pin, cancel pin, share.
	 */
	public static List<ComponentDataWrapper> buildActionItems(PostDetailPageModel postDetailModel) {
		List<ComponentDataWrapper> result = new ArrayList<ComponentDataWrapper>();
		if (postDetailModel == null || postDetailModel.getPermission() == null) {
			return result;
		}
        // Delete shows if the permission allows it or the viewer owns the post, so an owner gets
        // it even without canDeleteDiscuss.
        if (postDetailModel.getPermission().canDeleteDiscuss || postDetailModel.isOwner()) {
        	result.add(ModelHelper.wrapData(new CommunityActionListModel("删除",
    				CommunityActionType.ACTION_POST_DELETE)));
        }
        if (postDetailModel.getPermission().canReport) {
        	result.add(ModelHelper.wrapData(new CommunityActionListModel("举报",
    				CommunityActionType.ACTION_SHOW_POST_REPORT_DIALOG)));
        }
        // Pin and cancel pin test opposite sides of getTop, so at most one of the two appears: a
        // top of 0 can offer pin, and a top of 1 can offer cancel.
        if (postDetailModel.getPermission().canTopDiscuss && postDetailModel.getTop() <= 0) {
        	result.add(ModelHelper.wrapData(new CommunityActionListModel("置顶",
    				CommunityActionType.ACTION_POST_TOP)));
        }
        if (postDetailModel.getPermission().canCancelTopDiscuss && postDetailModel.getTop() > 0) {
        	result.add(ModelHelper.wrapData(new CommunityActionListModel("取消置顶",
    				CommunityActionType.ACTION_POST_CANCEL_TOP)));
        }
        // Share is offered only when the post and its content list are both present.
        if (postDetailModel.getPostDetail() != null && postDetailModel.getPostDetail().getContentList() != null) {
        	result.add(ModelHelper.wrapData(new CommunityActionListModel("分享",
    				CommunityActionType.ACTION_SHARE)));
        }
		return result;
	}
	
	/**
	 * Returns an empty list when there is no comment, no child comment, or neither reply list.
	 * Otherwise it returns one wrapper per merged reply, each converted with the same permission
	 * model.
	 */
	public static List<ComponentDataWrapper> buildReplyItems(CommentModel comment, PostPermissionModel permissionModel) {
		List<ComponentDataWrapper> result = new ArrayList<ComponentDataWrapper>();
		if (comment == null || comment.childComment == null 
				|| (comment.childComment.localReplys == null && comment.childComment.replys == null)) {
			return result;
		}
		List<ReplyModel> localReplys = comment.childComment.localReplys;
		List<ReplyModel> remoteReplys = comment.childComment.replys;
		List<ReplyModel> allReplys = mergeReplies(localReplys, remoteReplys);
		for (ReplyModel reply : allReplys) {
			result.add(ModelHelper.wrapData(ModelConvertHelper.toCommunityReplyModel(reply, permissionModel)));
		}
		return result;
	}
	
	// Remote replies first, then local replies whose id is not already present.
	private static List<ReplyModel> mergeReplies(List<ReplyModel> localReplys, List<ReplyModel> remoteReplys) {
		// When only one list exists it is returned as is, not copied, and its own duplicates are
		// kept.
		if (localReplys == null) {
			return remoteReplys;
		}
		if (remoteReplys == null) {
			return localReplys;
		} else {
			List<ReplyModel> result = new ArrayList<ReplyModel>();
			// Keyed by reply id; the value is only a marker. Remote ids win, so remote [a, b] and
			// local [b, c] give [a, b, c] with the remote b. A repeated id inside either list is
			// also dropped after its first copy.
			HashMap<String, String> repliesMap = new HashMap<String, String>();
			for (ReplyModel reply : remoteReplys) {
				if (repliesMap.get(reply.id) == null) {
					result.add(reply);
					repliesMap.put(reply.id, "true");
				}
			}
			for (ReplyModel reply : localReplys) {
				if (repliesMap.get(reply.id) == null) {
					result.add(reply);
					repliesMap.put(reply.id, "true");
				}
			}
			return result;
		}
	}
	
	/**
	 * Always returns four entries in the order AD, SEX, COPY, SENSITIVE_INFO, each carrying the
	 * same action type and id; control is not read.
	 */
	public static List<ComponentDataWrapper> buildReportItems(CommunityActionType actionType, String id, CommunityPostDetailControl control) {
		List<ComponentDataWrapper> result = new ArrayList<ComponentDataWrapper>();
		CommunityReportItemModel adReport = new CommunityReportItemModel(actionType, CommunityReportType.REPORT_TYPE_AD, id);
		CommunityReportItemModel sexReport = new CommunityReportItemModel(actionType, CommunityReportType.REPORT_TYPE_SEX, id);
		CommunityReportItemModel copyReport = new CommunityReportItemModel(actionType, CommunityReportType.REPORT_TYPE_COPY, id);
		CommunityReportItemModel sensitiveInfoReport = new CommunityReportItemModel(actionType, CommunityReportType.REPORT_TYPE_SENSITIVE_INFO, id);
		result.add(ModelHelper.wrapData(adReport));
		result.add(ModelHelper.wrapData(sexReport));
		result.add(ModelHelper.wrapData(copyReport));
		result.add(ModelHelper.wrapData(sensitiveInfoReport));
		return result;
	}
	
	/**
	 * Returns the index of the first wrapper whose type is exactly the CommunityCommentModel class
	 * name, or -1 for a null or empty list or no match. Null wrappers are skipped, but every other
	 * wrapper needs a non-null type.
	 */
	public static int findCommentIndex(List<ComponentDataWrapper> list) {
		int result = -1;
		if (list == null || list.size() == 0) {
			return result;
		}
		int size = list.size();
		for (int i = 0; i < size; i++) {
			ComponentDataWrapper wrapper = list.get(i);
			if (wrapper == null) {
				continue;
			}
			String type = wrapper.getType();
			if (type.equals(ModelHelper.getClassName(CommunityCommentModel.class))) {
				return i;
			}
		}
		return result;
	}
	
}
