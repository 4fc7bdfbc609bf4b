/*
 * Drives a community post detail screen. Each network request goes through a proxy class and
 * carries an integer request type. Results come back through onSuccess and onFailure, where a
 * switch on that type updates the shared PostDetailPageModel and tells the activity to refresh. UI
 * events posted on EventBus arrive in the onEventMainThread handlers, which usually pass a login
 * check before they open a dialog or send a request. The selectedComment and selectedReply fields
 * carry the chosen item from the dialog that starts a delete to the success branch that removes
 * it.
 */
package com.taobao.cun.bundle.community.control;

import android.app.Dialog;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.event.PostBigImgClickEvent;
import com.taobao.cun.bundle.community.helper.CommunityActionHelper;
import com.taobao.cun.bundle.community.helper.ModelConvertHelper;
import com.taobao.cun.bundle.community.helper.PostDetailModelHelper;
import com.taobao.cun.bundle.community.model.CommentBaseModel;
import com.taobao.cun.bundle.community.model.CommentModel;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.PostPermissionModel;
import com.taobao.cun.bundle.community.model.ReplyModel;
import com.taobao.cun.bundle.community.model.page.PostDetailPageModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityCommentProxy;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityCommonProxy;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.request.CommentAddRequest;
import com.taobao.cun.bundle.community.mtop.request.ReplyAddRequest;
import com.taobao.cun.bundle.community.mtop.response.CommentAddResponse;
import com.taobao.cun.bundle.community.mtop.response.CommentListResponse;
import com.taobao.cun.bundle.community.mtop.response.PostGetResponse;
import com.taobao.cun.bundle.community.mtop.response.ReplyAddResponse;
import com.taobao.cun.bundle.community.mtop.response.ReplyListResponse;
import com.taobao.cun.bundle.community.ui.activity.CommunityPostDetailActivity;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityReportType;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityReportItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityCommentModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityReplyLoadMoreModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityReplyModel;
import com.taobao.cun.bundle.community.util.CommunityUIUtil;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.ShareService;
import com.taobao.cun.bundle.share.model.CShareNormalModel;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getTarget returns the activity given to the constructor. onSuccess and onFailure check it for
 * null before using it, while the action methods call it directly.
 */
public class CommunityPostDetailControl extends WeakReferenceApiCallback<CommunityPostDetailActivity> {

  private String postId;
  
  private PostDetailPageModel pageModel;
  
  /**
   * Replaced on every successful post load (type 1) and pushed into pageModel, so the page model
   * and this field hold the same permission object.
   */
  private PostPermissionModel permissionModel = new PostPermissionModel();
  
  /**
   * Used as a set of comment ids already added to pageModel. The value is always "true", and
   * resetPage clears it together with the model.
   */
  private HashMap<String, String> loadedCommentIds = new HashMap<String, String>();
  
  /**
   * Set when a comment delete is requested. The delete confirm button and onSuccess type 9 both
   * read this field, not their own arguments, so it must still point at the same comment when the
   * response arrives.
   */
  private CommunityCommentModel selectedComment;
  
  /**
   * Set when a reply is clicked and read by onSuccess type 13 to remove that reply from pageModel.
   */
  private CommunityReplyModel selectedReply;
  
  /**
   * Holds at most one loading dialog. New ones are created only while this is null, and every
   * success or failure dismisses it and sets it back to null.
   */
  private Dialog loadingDialog;
  
  private Dialog actionDialog = null;
  private Dialog confirmDialog = null;
  private Dialog replyActionDialog = null;

  /**
   * Starts with a fresh page model and registers for EventBus events at once, so events can arrive
   * before any load call.
   */
  public CommunityPostDetailControl(CommunityPostDetailActivity activity, String postId) {
    super(activity);

    pageModel = new PostDetailPageModel();
    
    this.postId = postId;
    
    // greenrobot EventBus delivers to the public onEventMainThread methods on the main thread;
    // unregisterEvents is the matching call.
    EventBus.getDefault().register(this);
  }
  
  /**
   * Clears the loaded-id set along with the model; otherwise comments from a reload would be
   * filtered out as already seen.
   */
  public void resetPage() {
    pageModel.reset();
    loadedCommentIds.clear();
  }
  
  public void updatePostDetail(PostDetailModel model) {
    // A null model is ignored and the current post detail is kept.
    if (pageModel != null && model != null) {
      pageModel.setPostDetail(model);
    }
  }
  
  public PostDetailPageModel getPageModel() {
    return pageModel;
  }
  
  public String getPostId() {
    return postId;
  }
  
  private void dismissLoadingDialog() {
    // Nulling the field lets the next request create a new loading dialog.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  public void loadPostDetail() {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Resets before requesting, so the page and the comment-id set are empty when the type 1
    // result arrives.
    resetPage();
    
    CommunityPostProxy.getPost(1, postId, this);
  }
  
  public void approvePost() {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // The guard stops a second approve once isDigg is true. The model changes before the request
    // completes: a count of 5 shows 6 right away. Type 2 has no onSuccess branch, so this local
    // change is the only update.
    if (!pageModel.isDigg()) {
      CommunityPostProxy.approvePost(2, postId, this);
      
      pageModel.setDigg(true);
      pageModel.addDiggNum(1);
      
      getTarget().onActionDone(CommunityActionType.ACTION_POST_APPROVE, pageModel);
    }
  }
  
  public void topPost() {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Type 5 success sets the top flag to 1 and shows a toast.
    CommunityPostProxy.topPost(5, postId, this);
  }
  
  public void cancelTopPost() {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Type 6 success sets the top flag back to 0.
    CommunityPostProxy.cancelTopPost(6, postId, this);
  }
  
  public void deletePost() {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Type 4 success marks pageModel deleted and notifies the activity.
    CommunityPostProxy.deletePost(4, postId, this);
  }
  
  public void reportPost(CommunityReportType reportType) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // The report code is turned into a string by concatenating with "". The "1" here is in the
    // same position where reportComment passes "2".
    CommunityCommonProxy.report(7, postId, "1", reportType.getCode() + "", null, this);
  }
  
  public void loadComments(boolean isFirstLoad) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // The load-more flag is the inverse of isFirstLoad, so a first load sets it to false.
    pageModel.setLoadMore(!isFirstLoad);
    
    // Sends the current comment count and the page size. After 20 comments have been added, the
    // next call sends 20 with the same page size.
    CommunityCommentProxy.listComments(8, 
        postId, pageModel.getCommentCount(), pageModel.getPageSize(), this);
  }
  
  public void reportComment(String commenId, CommunityReportType reportType) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Result type 10 only notifies the activity and shows a toast; the page model is not changed.
    CommunityCommonProxy.report(10, 
        commenId, "2", reportType.getCode() + "", null, this);
  }
  
  public void addComment(CommentAddRequest request) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // The returned executor is passed to the loading dialog. The dialog is created only if none is
    // held, and the type 11 callback dismisses it.
    ApiExecutor executor = CommunityCommentProxy.addComment(11, 
        request, this);
    
    if (loadingDialog == null) {
      loadingDialog = CommunityUIUtil.createLoadingDialog(getTarget(), executor);
    }
  }
  
  public void addReply(ReplyAddRequest request) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Type 12 success adds the returned reply with addLocalReply.
    ApiExecutor executor = CommunityCommentProxy.addReply(12, 
        request, this);
    
    if (loadingDialog == null) {
      loadingDialog = CommunityUIUtil.createLoadingDialog(getTarget(), executor);
    }
  }
  
  public void loadReplies(String commentId) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Paging is per comment: it sends the number of replies already held for that comment id and
    // the default page size, not getPageSize.
    ApiExecutor executor = CommunityCommentProxy.listReplies(14, 
        postId, commentId, pageModel.getReplyCount(commentId), pageModel.getDefaultPageSize(), this);
    
    if (loadingDialog == null) {
      loadingDialog = CommunityUIUtil.createLoadingDialog(getTarget(), executor);
    }
  }
  
  public void onEventMainThread(PostBigImgClickEvent event) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Passes the whole post image list with the clicked URL, so the activity gets both the gallery
    // and the image that was tapped.
    String imgUrl = event.imageUrl;
    
    List<String> imgUrls = pageModel.getImageList();
    getTarget().onBigImgClick(imgUrls, imgUrl);
  }
  
  public void onEventMainThread(ActionEvent event) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    final CommunityActionType type = event.type;
    final ICommunityItemModel item = event.item;
    
    // A new helper for each event. checkLogin runs the given callback's onComplete, which holds
    // the real action.
    final CommunityActionHelper helper = new CommunityActionHelper();
    switch (type) {
      case ACTION_SHOW_POST_REPORT_DIALOG:
        // onReportDialogShow is called before the login check, so it happens even if the report
        // dialog never opens.
        getTarget().onReportDialogShow();
        
        CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "ReportPost");
        
        helper.checkLogin(new CommunityActionHelper.IActionCallback() {
          
          @Override
          public void onComplete() {
            dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
            showActionDialog(CommunityActionType.ACTION_POST_REPORT, postId);
          }
        });
      break;
      case ACTION_SHOW_COMMENT_REPORT_DIALOG:
        getTarget().onReportDialogShow();
        
        helper.checkLogin(new CommunityActionHelper.IActionCallback() {
          
          @Override
          public void onComplete() {
            dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
            // item is final in the handler, so the callback can cast it when login completes.
            CommunityCommentModel comment = (CommunityCommentModel)item;
            showActionDialog(CommunityActionType.ACTION_COMMENT_REPORT, comment.id);
          }
        });
      break;
      case ACTION_POST_REPORT:
        // Closes the report dialog before sending the report.
        dismissActionDialog();
        
        CommunityReportItemModel reportItem = (CommunityReportItemModel)item;
        reportPost(reportItem.reportType);
        
        HashMap<String, String> params = new HashMap<String, String>();
        // The trace records the label of the chosen report type.
        params.put("name", reportItem.reportType.getLabel());
        CommunityUtUtil.sendTraceWithParams("Page_CunCommunityPostDetail", "SelectReportType", params);
      break;
      case ACTION_COMMENT_REPORT:
        dismissActionDialog();
        
        CommunityReportItemModel commentReportItem = (CommunityReportItemModel)item;
        // Passes the report item's content field as the comment id to report.
        reportComment(commentReportItem.content, commentReportItem.reportType);
        
        HashMap<String, String> statParams = new HashMap<String, String>();
        statParams.put("name", commentReportItem.reportType.getLabel());
        CommunityUtUtil.sendTraceWithParams("Page_CunCommunityPostDetail", "SelectReportType", statParams);
      break;
      case ACTION_POST_TOP:
        CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "TopPost");
        
        helper.checkLogin(new CommunityActionHelper.IActionCallback() {
          
          @Override
          public void onComplete() {
            topPost();
          }
        });
      break;
      case ACTION_POST_CANCEL_TOP:
        CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "CancelTopPost");
        
        helper.checkLogin(new CommunityActionHelper.IActionCallback() {
          
          @Override
          public void onComplete() {
            cancelTopPost();
          }
        });
      break;
      case ACTION_POST_DELETE:
        CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "DeletePost");
        
        helper.checkLogin(new CommunityActionHelper.IActionCallback() {
          
          @Override
          public void onComplete() {
            // Deleting a post needs a confirm dialog first; deletePost runs only from its OK
            // button.
            showDeletePostConfirm();
          }
        });
      break;
      case ACTION_COMMENT_DELETE:
        // A null item skips both the trace and the confirm.
        if (item != null) {
          CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "DeleteComment");
          
          // Stored before the login check so the confirm callback and the later type 9 success
          // both use this comment.
          selectedComment = (CommunityCommentModel)item;
          helper.checkLogin(new CommunityActionHelper.IActionCallback() {
            
            @Override
            public void onComplete() {
              dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
              showCommentDeleteConfirm(selectedComment);
            }
          });
        }
      break;
      case ACTION_CLICK_PHONE:
        CommunityUtUtil.sendTraceWithParam("Page_CunCommunityPostDetail", "ClickPhone", "postId", 
            getPostId());
      break;
      case ACTION_CLICK_REPLY:
        if (item != null) {
          // Stored so the type 13 success can remove this reply if the user deletes it.
          selectedReply = (CommunityReplyModel)item;
          helper.checkLogin(new CommunityActionHelper.IActionCallback() {
            
            @Override
            public void onComplete() {
              dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
              showReplyActions(selectedReply);
            }
          });
        }
      break;
      case ACTION_REPLY_ADD:
        if (item != null) {
          CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "InputReply");
          
          final CommunityCommentModel model = (CommunityCommentModel)item;
          helper.checkLogin(new CommunityActionHelper.IActionCallback() {
            
            @Override
            public void onComplete() {
              dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
              // Opens reply input aimed at the comment: its id goes first and its user nick last,
              // with the two middle values null.
              getTarget().showReplyInputContainer(new CommentBaseModel(model.id, null, null, model.userNick));
            }
          });
        }
      break;
      case ACTION_REPLY_LOAD_MORE:
        CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "LoadMoreReply");
        
        // The load-more item's text field is used as the comment id whose replies are fetched.
        CommunityReplyLoadMoreModel model = (CommunityReplyLoadMoreModel)item;
        loadReplies(model.text);
      break;
      case ACTION_SHARE:
        CommunityUtUtil.sendTraceWithParam("Page_CunCommunityPostDetail", "ClickShare", "postId", 
            getPostId());
        
        // Called before sharing, as for the report dialogs.
        getTarget().onReportDialogShow();
        
        sharePost();
      break;
      default:
      break;
    }
  }
  
  private void sharePost() {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    PostDetailModel postModel = pageModel.getPostDetail();
    // Nothing is shared until the post detail has loaded.
    if (postModel != null) {
      String imgUrl = null;
      
      List<String> imgUrls = postModel.getImageList();
      // A null or empty image list falls back to a fixed image URL; otherwise the first image is
      // used.
      if (imgUrls == null || imgUrls.size() == 0) {
        imgUrl = "https://cdn.example/tps/TB1VxRXOFXXXXX5XXXXXXXXXXXX-443-443.png";
      } else {
        imgUrl = imgUrls.get(0);
      }
      
      ShareService shareService = (ShareService)BundlePlatform.getService(ShareService.class);
      ShareContent shareContent = new ShareContent();
      
      shareContent.channel = 111;
      shareContent.scene = 6;
      
      shareContent.title = "我在农村淘宝发现了一个好玩的";
      shareContent.content = postModel.title;
      shareContent.imgUrl = imgUrl;
      
      // Extra request parameters: a nested requestMap carries the post id next to the app id and
      // page name.
      HashMap<String, Object> extend = new HashMap<String, Object>();
      extend.put("appId", "YOUR_APP_ID");
      extend.put("pageName", "community/postdetail");
      
      HashMap<String, String> requestMap = new HashMap<String, String>();
      requestMap.put("postId", postModel.id);
      extend.put("requestMap", requestMap);
      
      shareContent.requestParams = extend;
      
      // The share model repeats the post title and the chosen image.
      CShareNormalModel shareModel = new CShareNormalModel();
      shareModel.title = postModel.title;
      shareModel.imgUrl = imgUrl;
      shareContent.shareModel = shareModel;
      
      // Passes null as the third argument.
      shareService.share(getTarget(), shareContent, null);
    }
  }
  
  public void showReplyActions(final CommunityReplyModel reply) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // The reply's author gets a delete dialog, and anyone else gets a reply dialog. In both cases
    // a new dialog is built only if none is currently showing.
    if (reply.isOwner) {
      if (replyActionDialog == null || !replyActionDialog.isShowing()) {
        replyActionDialog = CommunityUIUtil.createDeleteDialog(getTarget(), new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
            dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
            replyActionDialog.dismiss();
            
            // Each button carries an Integer tag: 1 starts the action and 2 only clears the dialog
            // field.
            int which = (Integer)v.getTag();
            if (1 == which) {
              CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "DeleteReply");
              
              // Result type 13 goes through onSuccess, which removes selectedReply, not this
              // reply.
              ApiExecutor executor = CommunityCommentProxy
                  .deleteReply(13, reply.id, CommunityPostDetailControl.this);
              
              if (loadingDialog == null) {
                loadingDialog = CommunityUIUtil.createLoadingDialog(getTarget(), executor);
              }
            } else if (2 == which) {
              replyActionDialog = null;
            }
          }
        });
        replyActionDialog.show();
      }
    } else {
      if (replyActionDialog == null || !replyActionDialog.isShowing()) {
        replyActionDialog = CommunityUIUtil.createReplyDialog(getTarget(), reply.userNick, new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
            dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
            replyActionDialog.dismiss();
            
            int which = (Integer)v.getTag();
            if (1 == which) {
              CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "InputReply");
              
              // Targets the reply's pid and passes the reply author's id and nick, so the new
              // reply is addressed to that user.
              getTarget().showReplyInputContainer(new CommentBaseModel(reply.pid, reply.userId, reply.userNick, reply.userNick));
            } else if (2 == which) {
              replyActionDialog = null;
            }
          }
        });
        replyActionDialog.show();
      }
    }
  }
  
  public void showDeletePostConfirm() {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Tells the activity a dialog is opening before the confirm is shown.
    getTarget().onReportDialogShow();
    
    confirmDialog = UIHelper.showConfirmDialog(getTarget(), null, 
        getTarget().getString(R.string.community_dialog_post_delete_title), 
        getTarget().getString(R.string.community_dialog_delete_cancel), 
        new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
            dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
            if (confirmDialog != null) {
              confirmDialog.dismiss();
              confirmDialog = null;
            }
          }
        }, 
        getTarget().getString(R.string.community_dialog_delete_ok), 
        new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
            dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
            // The null check stops a second tap from sending delete again, because the field is
            // cleared on the first tap.
            if (confirmDialog != null) {
              confirmDialog.dismiss();
              confirmDialog = null;
              
              deletePost();
            }
          }
        });
  }
  
  public void showCommentDeleteConfirm(CommunityCommentModel item) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // A null comment shows no dialog.
    if (item != null) {
      confirmDialog = UIHelper.showConfirmDialog(getTarget(), null, 
          getTarget().getString(R.string.community_dialog_comment_delete_title), 
          getTarget().getString(R.string.community_dialog_delete_cancel), 
          new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
              dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
              if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
              }
            }
          }, 
          getTarget().getString(R.string.community_dialog_delete_ok), 
          new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
              dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
              if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
                
                // Deletes selectedComment, which the event handler set, rather than the item
                // parameter; the two are the same object when called from there.
                ApiExecutor executor = CommunityCommentProxy
                    .deleteComment(9, selectedComment.id, 
                        CommunityPostDetailControl.this);
                
                if (loadingDialog == null) {
                  loadingDialog = CommunityUIUtil.createLoadingDialog(getTarget(), executor);
                }
              }
            }
          });
    }
  }
  
  public void showActionDialog(CommunityActionType type, String id) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // Report items are built for the given action type and id; choosing one posts an ActionEvent
    // back into this class.
    List<ComponentDataWrapper> data = PostDetailModelHelper.buildReportItems(type, id, this);
    actionDialog = CommunityUIUtil.createReportDialog(getTarget(), data);
  }
  
  public void dismissActionDialog() {
    // Dismisses only a showing dialog and keeps the field, so a later dismiss does nothing
    // harmful.
    if (actionDialog != null && actionDialog.isShowing()) {
      actionDialog.dismiss();
    }
  }
  
  @Override
  public void onFailure(int requestType, ResponseMessage responseMessage) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // The loading dialog is cleared first, so it closes even when the activity is gone.
    dismissLoadingDialog();
    
    CommunityPostDetailActivity target = getTarget();
    if (target != null) {
      // Shows the server message before any request-specific handling.
      MessageHelper.getInstance().showResponseWithFlag(target, responseMessage, true);
      
      switch (requestType) {
        case 1:
          CommunityUtUtil.traceFail("PostDetail", null, "101", 
              responseMessage == null ? null : responseMessage.getErrorCode());
        break;
        case 8:
          // A comment-list failure is traced as a post detail failure only on the first page, but
          // the activity is told about every comment load error.
          if (pageModel.isFirstPage()) {
            CommunityUtUtil.traceFail("PostDetail", null, "101", 
                responseMessage == null ? null : responseMessage.getErrorCode());
          }
          target.onCommentLoadError();
          break;
        case 11:
          CommunityUtUtil.traceFail("PublishComment", null, "101", 
              responseMessage == null ? null : responseMessage.getErrorCode());
        break;
        case 12:
          CommunityUtUtil.traceFail("PublishReply", null, "101", 
              responseMessage == null ? null : responseMessage.getErrorCode());
          break;
        default:
        break;
      }
    }
  }

  @Override
  public void onPrepare(int requestType, ApiExecutor executor) {
    
  }

  @Override
  public void onSuccess(int requestType, Object response, Object... args) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    // As in onFailure, the loading dialog is always cleared, whatever the request type.
    dismissLoadingDialog();
    
    CommunityPostDetailActivity target = getTarget();
    if (target != null) {
      switch (requestType) {
      case 1: {
          // Each branch casts the response to the type that matches its request.
          PostGetResponse.PostGetResponseData data = ((PostGetResponse)response).getData();
          
          PostDetailModel model = data.discuss;
          permissionModel = ModelConvertHelper.toPostPermission(data.permissionInfo);
          // Permissions are applied even when the post itself is null.
          pageModel.setPermission(permissionModel);
          
          Logger.logVerbose("CommunityPostDetailControl", "permission = " + permissionModel);
          // A null post skips onPostLoad, so the activity is not told about a missing post.
          if (model != null) {
            pageModel.setPostDetail(model);
            target.onPostLoad(pageModel);
          }
          
          break;
        }
      case 5: {
          // The top flag uses 1 for topped and 0 for not topped, as case 6 shows.
          pageModel.setTop(1);
          target.onActionDone(CommunityActionType.ACTION_POST_TOP, pageModel);
          
          UIHelper.showTypedToast(target, 4, target.getString(R.string.community_top_success_tips));
          break;
        }
      case 6: {
          pageModel.setTop(0);
          target.onActionDone(CommunityActionType.ACTION_POST_CANCEL_TOP, pageModel);
          UIHelper.showTypedToast(target, 4, target.getString(R.string.community_un_top_success_tips));
          break;
        }
      case 4: {
          pageModel.setDeleted(true);
          target.onActionDone(CommunityActionType.ACTION_POST_DELETE, pageModel);
          UIHelper.showTypedToast(target, 4, target.getString(R.string.community_delete_success_tips));
          break;
        }
      case 7: {
          target.onActionDone(CommunityActionType.ACTION_POST_REPORT, pageModel);
          UIHelper.showTypedToast(target, 4, target.getString(R.string.community_report_success_tips));
          break;
        }
      case 8: {
          CommentListResponse.CommentListResponseData data = ((CommentListResponse)response).getData();
          
          // A null item list skips both the merge and the activity callback.
          List<CommentModel>  models = data.items;
          boolean hasMore = data.has_more;
          
          if (models != null) {
            // Only unseen ids are added. If the set holds a and b and the page returns b and c,
            // only c is added.
            List<CommentModel> newModels = filterNewComments(models);
            pageModel.addComments(newModels);
            
            target.onCommentLoad(pageModel, hasMore, pageModel.isFirstPage());
          }
          
          break;
        }
      case 11: {
          CommentAddResponse.CommentAddResponseData data = ((CommentAddResponse)response).getData();
          
          CommunityUtUtil.traceSuccess("PublishComment", null);
         
          CommentModel model = data.commentModel;
          UIHelper.showTypedToast(target, 4, target.getString(R.string.community_add_success_tips));
          
          // Updates the count and the list locally instead of reloading comments.
          pageModel.addCommentNum(1);
          
          pageModel.addComment(model);
          
          target.onActionDone(CommunityActionType.ACTION_COMMENT_ADD, pageModel);
          break;
        }
      case 9: {
          // Removes the comment kept in selectedComment and lowers the count by one.
          pageModel.removeComment(selectedComment);
          pageModel.addCommentNum(-1);
          
          target.onActionDone(CommunityActionType.ACTION_COMMENT_DELETE, pageModel);
          UIHelper.showTypedToast(target, 4, target.getString(R.string.community_delete_success_tips));
          
          break;
        }
      case 10: {
          target.onActionDone(CommunityActionType.ACTION_COMMENT_REPORT, pageModel);
          UIHelper.showTypedToast(target, 4, target.getString(R.string.community_report_success_tips));
          break;
        }
      case 12: {
          ReplyAddResponse.ReplyAddResponseData data = ((ReplyAddResponse)response).getData();
          
          CommunityUtUtil.traceSuccess("PublishReply", null);
          
          ReplyModel replyModel = data.replyModel;
          // Adds the new reply returned by the server without requesting the reply list again.
          pageModel.addLocalReply(replyModel);
          
          target.onActionDone(CommunityActionType.ACTION_REPLY_ADD, pageModel);
          break;
        }
      case 13: {
          pageModel.removeReply(selectedReply);
          target.onActionDone(CommunityActionType.ACTION_REPLY_DELETE, pageModel);
          UIHelper.showTypedToast(target, 4, target.getString(R.string.community_delete_success_tips));
          break;
        }
      case 14: {
        ReplyListResponse.ReplyListResponseData data = ((ReplyListResponse)response).getData();
        List<ReplyModel> replies = data.items;
          
          // The hasMore flag is passed with the replies so the model can tell whether more can be
          // loaded for that comment.
          pageModel.addReplies(replies, data.hasMore);
          target.onActionDone(CommunityActionType.ACTION_REPLY_LOAD_MORE, pageModel);
          break;
        }
      default:
          break;
      }
    }
  }
  
  // Keeps only comments whose ids have not been loaded before and remembers them.
  private List<CommentModel> filterNewComments(List<CommentModel> srcModels) {
    dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
    List<CommentModel> result = new ArrayList<CommentModel>();
    
    // Null or empty input returns an empty list.
    if (srcModels != null && srcModels.size() != 0) {
      for (CommentModel model : srcModels) {
        String isLoaded = loadedCommentIds.get(model.id);
        if (isLoaded == null) {
          result.add(model);
          // The id is stored straight away, so a duplicate inside the same page is dropped too:
          // the page a, a gives one a.
          loadedCommentIds.put(model.id, "true");
        }
      }
    }
    
    return result;
  }
  
  public void unregisterEvents() {
    // Stops delivery to the onEventMainThread handlers that the constructor registered.
    EventBus.getDefault().unregister(this);
  }
}
