/*
 * Shows one community post and its comment thread in a single scrolling list, with a bottom bar
 * for liking, jumping to comments and writing. onCreate reads the post from the intent and passes
 * it to CommunityPostDetailControl. It then builds the views and asks the control to load. The
 * callbacks onPostLoad, onCommentLoad, onCommentLoadError and onActionDone refresh the list and
 * the bar from the control's PostDetailPageModel. Writing swaps between a placeholder bar and a
 * real input; the publish button's tag holds the comment being replied to, or null for a new
 * comment. A global layout listener infers the soft keyboard from the visible window frame and
 * collapses the real input when the keyboard closes.
 */
package com.taobao.cun.bundle.community.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.control.CommunityPostDetailControl;
import com.taobao.cun.bundle.community.helper.CommunityActionHelper;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.helper.PostDetailModelHelper;
import com.taobao.cun.bundle.community.model.CommentBaseModel;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.page.PostDetailPageModel;
import com.taobao.cun.bundle.community.mtop.request.CommentAddRequest;
import com.taobao.cun.bundle.community.mtop.request.ReplyAddRequest;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityActionListModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityCommentModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityDashSeparateModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostContentModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostImgModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostInfoModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostTitleModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostUserModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityReplyLoadMoreModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityReplyModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunitySeparateModel;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityActionListProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunitySeparateProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.postdetail.CommunityCommentProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.postdetail.CommunityDashSeparateProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.postdetail.CommunityPostContentProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.postdetail.CommunityPostImgProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.postdetail.CommunityPostInfoProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.postdetail.CommunityPostTitleProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.postdetail.CommunityPostUserProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.postdetail.CommunityReplyLoadMoreProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.postdetail.CommunityReplyProvider;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.community.widget.GalleryPopView;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.TextTitleView;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;
import com.taobao.cun.util.Logger;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 社区帖子详情界面
 */
@TrackAnnotation(pageName="Page_CunCommunityPostDetail", spm="8201360")
public class CommunityPostDetailActivity extends FragmentActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener {

    private static final String TAG = "CommunityPostDetailActivity";

    /** 是否需要在评论首次加载后直接弹出评论输入框 */
    private boolean needShowComment = false;

    /**
     * Holds the page state for one post id; every refresh here reads its PostDetailPageModel, and
     * like, comment, reply and load requests all go through it.
     */
    private CommunityPostDetailControl postDetailControl;
    /** 标题 */
    private TextTitleView textTitleView;
    /** 标题栏右侧 更多 按钮 */
    private ImageView rightImageView;
    /** 内容 列表 */
    private XRecyclerView contentListView;

    /**
     * Bottom-bar widgets, refreshed from the page model in updateView and onActionDone.
     */
    private ImageView commentImgView;
    private TextView commentTextView;
    private ImageView approveImgView;
    private TextView approveTextView;

    private LinearLayoutManager manager;
    /**
     * Draws the post and its comments as a list of ComponentDataWrapper items; registerProvider
     * tells it which provider draws each model type.
     */
    private RecycleViewAdapter contentListAdapter;

    private LinearLayout approveContentView;
    private LinearLayout commentContentView;

    /** 术语：虚假的。表示点击弹出真正的输入框 */
    private RelativeLayout fadeInputContainer;
    /** 术语：虚假的。输入框默认内容 */
    private TextView fadeInputView;
    /** 真正输入框 */
    private EditText realInputView;
    private LinearLayout realInputContainer;
    /**
     * Title above the real input, switched between the comment and reply text by the two show
     * methods.
     */
    private TextView centerTitleView;
    /** 术语：虚假的。切换成 虚假输入框 */
    private ImageView cancelCommentView;
    /** 发表评论（或者回复）的按钮*/
    private ImageView addCommentView;
    /** 大图查看界面 */
    private GalleryPopView popView;

    /** 点击真正输入框后，可点击外部，表示取消编辑 **/
    private TextView realOutsideView;

    /** 监控键盘所需要的参数 **/
    private int keyboardHeight;
    /** 是否显示键盘 **/
    private boolean isShowKeyboard;
    /** 系统状态栏高度 **/
    private int statusBarHeight;
    /**
     * Root layout measured by the keyboard listener, which is attached in onCreate and removed in
     * onDestroy.
     */
    private FrameLayout layoutMainView;

    /**
     * Main-looper handler, used only to delay the keyboard request when replying.
     */
    private Handler mHandler;

    /** 操作列表 **/
    private LinearLayout maskLayoutView;
    /**
     * Overflow menu list and its adapter, both rebuilt from scratch on each showActionListView
     * call.
     */
    private RecyclerView actionList;
    private RecycleViewAdapter actionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_community_postdetail_activity);

        getWindow().setBackgroundDrawable(null);
        layoutMainView = (FrameLayout) findViewById(R.id.layout_main);
        layoutMainView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // statusBarHeight stays 0 when the reflective lookup fails; then any positive height
        // difference counts as an open keyboard.
        statusBarHeight = getStatusBarHeight(this);

        // Only the exact string "true" turns on auto-opening of the comment input; any other
        // value, or no extra, leaves it off.
        String showCommentStr = getIntent().getStringExtra("postDetailShowComment");
        if(showCommentStr != null && showCommentStr.equals("true")) {
            this.needShowComment = true;
        }

        PostDetailModel postItemModel = null;
        // The model may arrive as a JSON string or as a Parcelable under the same key; JSON is
        // tried first, and the Parcelable is read only when no model was parsed.
        String jsonStr = getIntent().getStringExtra("postItemModel");
        if(jsonStr != null) {
            postItemModel = JSON.parseObject(jsonStr, PostDetailModel.class);
        }
        if(postItemModel == null) {
            postItemModel = (PostDetailModel) getIntent().getParcelableExtra("postItemModel");
        }

        String postIdStr = getIntent().getStringExtra("postId");
        // A post id or a model is required; with neither, the page shows an error toast, reports
        // failure code 104 and closes before any view is built.
        if(postIdStr == null && postItemModel == null) {
            Logger.logError(TAG, "no post model and no id");
            UIHelper.showTypedToast(this, 2,
                    getString(R.string.community_post_detail_params_error));
            CommunityUtUtil.traceFail("PostDetail", null,
                    "104", null);
            finish();
            return;
        }

        // When a model is present its id overrides the separate postId extra, so a mismatched pair
        // loads the model's post.
        String postId = postIdStr;
        if(postItemModel != null) {
            postId = postItemModel.id;
        }

        mHandler = new Handler(Looper.getMainLooper());
        // The control is created and seeded before initView, because initView ends with updateView
        // on the control's page model. A page model whose post detail is still null makes
        // updateView return early.
        postDetailControl = new CommunityPostDetailControl(this, postId);
        postDetailControl.updatePostDetail(postItemModel);

        initView();
        // Loading starts only after initView, so the views exist before any load callback reaches
        // updateView.
        postDetailControl.loadPostDetail();
    }

    /**
     * Finds and wires every view and registers the list providers. Then it collapses the input and
     * draws whatever the page model already holds.
     */
    public void initView() {
        textTitleView = (TextTitleView) findViewById(R.id.postdetail_title);
        rightImageView = textTitleView.getRightImageView();
        rightImageView.setOnClickListener(this);

        contentListView = (XRecyclerView) findViewById(R.id.content_list);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contentListView.setLayoutManager(manager);

        // Pull-to-refresh is off and onRefresh is empty; reaching the list end triggers onLoadMore
        // for the next comment page.
        contentListView.setLoadingMoreEnabled(true);
        contentListView.setPullRefreshEnabled(false);
        contentListView.setLoadingListener(this);

        contentListAdapter = new RecycleViewAdapter(this, contentListView);
        registerProvider();

        fadeInputContainer = (RelativeLayout) findViewById(R.id.fade_input_container);
        fadeInputContainer.setVisibility(View.VISIBLE);
        fadeInputView = (TextView) findViewById(R.id.fade_input_content);
        fadeInputView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tapping the placeholder logs a trace, then opens the real input only after the
                // login check completes.
                CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "InputComment");

                CommunityActionHelper actionHelper = new CommunityActionHelper();
                actionHelper.checkLogin(new CommunityActionHelper.IActionCallback(){
                    @Override
                    public void onComplete() {
                        showCommentRealInputContainer();
                    }
                });
            }
        });

        realInputContainer = (LinearLayout) findViewById(R.id.real_input_container);
        realInputContainer.setOnClickListener(this);
        realOutsideView = (TextView) findViewById(R.id.real_outside);
        realOutsideView.setOnClickListener(this);

        realInputView = (EditText) findViewById(R.id.real_input_content);
        // Switches the publish icon between its inactive and active image, depending on whether
        // the field is empty. addCommentView is looked up below; this code reads it only when the
        // text changes later.
        realInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (realInputView.getText() == null
                        || realInputView.getText().length() == 0) {
                    addCommentView.setImageResource(R.drawable.cmm_publish_un_icon);
                } else {
                    addCommentView.setImageResource(R.drawable.cmm_publish_icon);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The tag on this button is the reply target, set by the show methods and read in onClick.
        addCommentView = (ImageView) findViewById(R.id.add_comment);
        addCommentView.setOnClickListener(this);

        centerTitleView = (TextView) findViewById(R.id.center_view);
        cancelCommentView = (ImageView) findViewById(R.id.cancel_comment);
        cancelCommentView.setOnClickListener(this);

        commentContentView = (LinearLayout) findViewById(R.id.comment_content);
        commentContentView.setOnClickListener(this);

        commentImgView = (ImageView) findViewById(R.id.comment_img);
        commentTextView = (TextView) findViewById(R.id.comment_text);

        approveContentView = (LinearLayout) findViewById(R.id.approve_content);
        approveContentView.setOnClickListener(this);

        approveImgView = (ImageView) findViewById(R.id.approve_img);
        approveTextView = (TextView) findViewById(R.id.approve_text);

        // Starts with the placeholder bar visible and the real input hidden, with no focus and no
        // keyboard.
        hidRealInputContainer();
        updateView(postDetailControl.getPageModel());
    }

    /** 根据最新的界面Model，刷新UI */
    public void updateView(PostDetailPageModel pageModel) {

        // A page model without post detail, such as after a failed first load, leaves the views
        // untouched.
        if(pageModel.getPostDetail() == null) {
            // 第一次 loadpost 异常，那么返回
            Logger.logError(TAG, "item model null");
            return;
        }

        // A deleted post shows a toast, reports failure code 201 and requests the activity to
        // close.
        if(pageModel.isDeleted()) {
            Logger.logError(TAG, "post deleted");
            CommunityUtUtil.traceFail("PostDetail", null,
                    "201", null);
            UIHelper.showTypedToast(this, 2, "该帖子已被删除");
            finish();
        }

        // 更新 最近的赞同数
        if (pageModel.isDigg()) {
            // The like icon shows whether the current user has liked the post; both counts are set
            // as text from the page model.
            approveImgView.setImageResource(R.drawable.cmm_favor_new_icon);
        } else {
            approveImgView.setImageResource(R.drawable.cmm_favor_un_new_icon);
        }
        approveTextView.setText(pageModel.getDiggNum());

        // 更新 最近的评论数
        commentTextView.setText(pageModel.getCommentNum());

        //更新 内容列表
        contentListAdapter.setComponents(pageModel.getAllComponents());
        // The whole list is replaced and redrawn on every update rather than changed item by item.
        contentListAdapter.notifyDataSetChanged();
    }

    /**
     * 点击“回复”的时候，回调显示真正的输入框界面
     * @param comment
     */
    public void showReplyInputContainer(CommentBaseModel comment) {

        centerTitleView.setText(getString(R.string.community_real_reply_title));

        // Clears leftover text and sets the hint to "回复" plus the target's displayName before the
        // placeholder is swapped for the real input.
        realInputView.setText(null);
        realInputView.setHint("回复" + comment.displayName + "：");
        fadeInputContainer.setVisibility(View.GONE);
        realInputContainer.setVisibility(View.VISIBLE);
        realInputView.requestFocus();

        //这里把当前评论回复的model保存起来
        addCommentView.setTag(comment);

        // The keyboard request is posted 50 ms later on the main looper, unlike
        // showCommentRealInputContainer, which asks at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) realInputView.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                //显示键盘
                inputMethodManager.showSoftInput(realInputView, 0);
            }
        }, 50);
    }

    /** 点击进行评论输入框 */
    public void showCommentRealInputContainer() {

        centerTitleView.setText(getString(R.string.community_real_comment_title));

        // Empty text and hint; the null tag set below makes the next publish create a top-level
        // comment on the post.
        realInputView.setText(null);
        realInputView.setHint("");
        fadeInputContainer.setVisibility(View.GONE);
        realInputContainer.setVisibility(View.VISIBLE);
        realInputView.requestFocus();

        //评论帖子时不关联回复的model
        addCommentView.setTag(null);

        //显示键盘
        InputMethodManager inputMethodManager = (InputMethodManager) realInputView.
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(realInputView, 0);
    }

    /** 隐藏真正的输入框 */
    public void hidRealInputContainer() {
        // Also runs whenever the keyboard listener sees the keyboard close, so dismissing the
        // keyboard collapses the input. Typed text stays until a show method or a successful
        // comment clears it.
        fadeInputContainer.setVisibility(View.VISIBLE);
        realInputContainer.setVisibility(View.GONE);

        realInputView.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) realInputView.
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(realInputView.getWindowToken(), 0);
    }

    /**
     * 场景：在加载详情的时候，回调，刷新界面
     */
    public void onPostLoad(PostDetailPageModel pageModel) {
        // Comments are requested only after the post has been drawn; this first request passes
        // false, while onLoadMore passes true.
        updateView(pageModel);

        //加载评论
        postDetailControl.loadComments(false);
    }

    /**
     * 场景：加载评论的时候，回调，刷新界面
     */
    public void onCommentLoad(PostDetailPageModel pageModel, boolean hasMore, boolean showFirstPage) {
        contentListAdapter.setComponents(pageModel.getAllComponents());
        contentListAdapter.notifyDataSetChanged();

        // 第一次加载更新，加载后需要判断是否需要显示键盘
        if(showFirstPage) {
            CommunityUtUtil.traceSuccess("PostDetail", null);

            if(needShowComment) {
                showCommentRealInputContainer();
            }
        }

        // Ends the list's loading-more state on every result, so the footer can trigger again.
        contentListView.loadMoreComplete();

        // Once no more pages remain, loading more is switched off; nothing in this class turns it
        // back on.
        if(!hasMore) {
            contentListView.setLoadingMoreEnabled(false);
        }
    }

    /**
     * 场景：加载更多评论出现异常
     */
    public void onCommentLoadError() {
        // On failure only the footer is reset, and load-more stays enabled for another attempt.
        contentListView.loadMoreComplete();
    }

    /**
     * 操作执行完毕
     */
    public void onActionDone(CommunityActionType actionType, PostDetailPageModel pageModel) {
        // Each action refreshes only the widgets it touches; the menu actions also close the
        // overflow menu.
        switch (actionType) {
            case ACTION_COMMENT_DELETE:
                //更新 内容列表
                contentListAdapter.setComponents(pageModel.getAllComponents());
                contentListAdapter.notifyDataSetChanged();

                // 更新 最近的评论数
                commentTextView.setText(pageModel.getCommentNum());
                break;
            case ACTION_COMMENT_ADD:
                //更新 内容列表
                contentListAdapter.setComponents(pageModel.getAllComponents());
                contentListAdapter.notifyDataSetChanged();

                hidRealInputContainer();

                // After a new comment, the list jumps to the first comment without a toast, and
                // then the input text is cleared.
                scrollToFirstComment(false);

                realInputView.setText("");
                // 更新 最近的评论数
                commentTextView.setText(pageModel.getCommentNum());
                break;
            case ACTION_POST_DELETE:
                dismissActionListView();
                // 删除帖子，立即退出
                finish();
                break;
            case ACTION_POST_TOP:
                dismissActionListView();
                break;
            case ACTION_POST_CANCEL_TOP:
                dismissActionListView();
                break;
            case ACTION_POST_REPORT:
                dismissActionListView();
                break;
            case  ACTION_POST_APPROVE:
                approveTextView.setText(pageModel.getDiggNum());
                // A successful like always shows the filled icon; no case here sets it back.
                approveImgView.setImageResource(R.drawable.cmm_favor_new_icon);
                break;
            case ACTION_REPLY_ADD:
                // A new reply collapses the input and redraws the list, but does not scroll or
                // change the bar's comment count.
                hidRealInputContainer();
                contentListAdapter.setComponents(pageModel.getAllComponents());
                contentListAdapter.notifyDataSetChanged();
                break;
            case ACTION_REPLY_DELETE:
                contentListAdapter.setComponents(pageModel.getAllComponents());
                contentListAdapter.notifyDataSetChanged();
                break;
            case ACTION_REPLY_LOAD_MORE:
                contentListAdapter.setComponents(pageModel.getAllComponents());
                contentListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /** 大图更新回调 */
    public void onBigImgClick(List<String> imgList, String imgUrl) {
        // Nothing opens without a target URL and a non-empty list.
        if(imgUrl == null || imgList == null || imgList.size() == 0) {
            return;
        }

        CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail",
                "ViewImage");

        // A URL missing from the list gives -1 from indexOf and falls back to the first image; for
        // example, "c" in [a, b] opens at 0.
        int position = imgList.indexOf(imgUrl);
        if(position < 0 || position > imgList.size() - 1) {
            position = 0;
        }

        // The gallery view is created once and reused on later opens; onDestroy dismisses it.
        if(popView == null) {
            popView = new GalleryPopView(this);
        }

        popView.setUrls(imgList);
        popView.showGallery(textTitleView, position);
        // The callback only logs a trace with the post id.
        popView.setClickCallback(new GalleryPopView.ClickCallback() {
            @Override
            public void onAction(int position) {
                CommunityUtUtil.sendTraceWithParam("Page_CunCommunityPostDetail",
                        "parseQrcode", "postId", postDetailControl.getPostId());
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        Logger.logVerbose(TAG, "onLoadMore");
        // Passing true asks the control for the next comment page, unlike the first request in
        // onPostLoad.
        postDetailControl.loadComments(true);
    }

    /**
     * Closes the overflow menu when the report dialog appears.
     */
    public void onReportDialogShow() {
        dismissActionListView();
    }

    /** 取消展示操作列表 */
    public void dismissActionListView() {
        // Removes the current mask from the decor view; exceptions are logged instead of thrown.
        try {
            View view = getWindow().getDecorView();
            if(!(view instanceof ViewGroup)) {
                Logger.logVerbose(TAG, "not viewgroup");
                return;
            }

            ViewGroup decorView = (ViewGroup) view;
            // Stays null until the menu is first shown.
            if(maskLayoutView != null) {
                decorView.removeView(maskLayoutView);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onClick(final View view) {

        // The overflow button belongs to the title view and is matched by reference before any id
        // check.
        if(view == rightImageView) {
            showActionListView();
            return;
        }

        int id = view.getId();

        // 异步操作，每种操作需要各自检测 登录
        CommunityActionHelper actionHelper = new CommunityActionHelper();

        // Jumping to comments needs no login, and it toasts when no comment item is loaded.
        if(id == R.id.comment_content) {
            CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail",
                    "FixCommentPosition");
            // 不需要检测登录，直接跳转到最指定界面
            scrollToFirstComment(true);
        } else if(id == R.id.approve_content) {
            CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail",
                    "DiggPost");
            // Liking runs from the login callback, so it happens only once the user is logged in.
            actionHelper.checkLogin(new CommunityActionHelper.IActionCallback(){
                @Override
                public void onComplete() {
                    // 已经登录
                    postDetailControl.approvePost();
                }
            });
        } else if(id == R.id.add_comment) {
            // view is final because the callback may run after the login check; its tag decides
            // between a comment and a reply.
            actionHelper.checkLogin(new CommunityActionHelper.IActionCallback(){
                @Override
                public void onComplete() {
                    // 已经登录
                    Object target = view.getTag();
                    if(target == null) {
                        // No tag means a top-level comment on this post, with a null pid and the
                        // typed text.
                        if(checkComment(true)) {
                            CommentAddRequest commentAddRequest = new CommentAddRequest();
                            commentAddRequest.setObjId(postDetailControl.getPostId());
                            commentAddRequest.setPid(null);
                            commentAddRequest.setContent(realInputView.getText().toString());
                            postDetailControl.addComment(commentAddRequest);
                            CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "PublishComment");
                        }
                    } else {
                        CommentBaseModel comment = target == null?null:(CommentBaseModel) target;
                        // comment is non-null here, so checkComment receives false and shows the
                        // reply-specific empty message.
                        if(checkComment(comment == null)) {
                            ReplyAddRequest replyAddRequest = new ReplyAddRequest();
                            replyAddRequest.setObjId(postDetailControl.getPostId());
                            // The reply's pid is the parent comment's id. The target user's id and
                            // nick travel as a JSON string in extraInfo.
                            replyAddRequest.setPid(comment.id);
                            // 扩展域
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("targetUserId", comment.userId);
                            jsonObj.put("targetUserNick", comment.userNick);
                            replyAddRequest.setExtraInfo(jsonObj.toJSONString());
                            replyAddRequest.setContent(realInputView.getText().toString());
                            postDetailControl.addReply(replyAddRequest);
                            CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "PublishReply");
                        }
                    }
                }
            });
        } else if(id == R.id.cancel_comment || id == R.id.real_outside) {
            // The cancel icon and the area outside the input both collapse it.
            hidRealInputContainer();
        }
    }

    /**
     * 检测 内容是否符合要求
     * @param isComment 表示 评论或者回复
     */
    public boolean checkComment(boolean isComment) {
        String text = realInputView.getText().toString();
        // Whitespace-only text counts as empty: "  " trims to length 0, shows the comment or reply
        // error toast chosen by isComment, and returns false.
        if(text == null || text.trim().length() == 0) {
            if(isComment) {
                UIHelper.showTypedToast(this, 4,
                        getString(R.string.community_add_comment_error_none));
            } else {
                UIHelper.showTypedToast(this, 4,
                        getString(R.string.community_add_reply_error_none));
            }
            return false;
        }

        return true;
    }

    /**
     * 界面滑动到首个评论
     * @param toastIfFail 失败的时候，是否需要弹出提示
     */
    public void scrollToFirstComment(boolean toastIfFail) {
        // Works on the adapter's current components, so it finds only comments already loaded.
        List<ComponentDataWrapper> componentList = contentListAdapter.getComponents();
        if(componentList == null || componentList.size() == 0) {
            return;
        }
        int pos = PostDetailModelHelper.findCommentIndex(componentList);
        // findCommentIndex gives -1 when the list holds no comment item.
        if(pos == -1){
            if(toastIfFail) {
                UIHelper.showTypedToast(this, 3,
                        getString(R.string.community_goto_comment_none));
            }
        } else {
            if (null != manager) {
                // Offset 0 puts the comment's top at the top of the list.
                manager.scrollToPositionWithOffset(pos, 0);
            }
        }
    }

    // -------------------------------------------------------
    //               开始监听键盘相关代码
    // -------------------------------------------------------

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // heightDiff is the root height minus the visible frame height. With a 1920 px root
            // and a 72 px status bar, no keyboard gives a frame from 72 to 1920 and a diff of 72,
            // which is not above the bar. An 800 px keyboard moves the bottom to 1120, giving a
            // diff of 872, so the keyboard counts as shown.
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            layoutMainView.getWindowVisibleDisplayFrame(r);

            final int screenHeight = layoutMainView.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int heightDiff = screenHeight - (r.bottom - r.top);

            Logger.logVerbose(TAG, String.format("rect = %s,screenHeight = %d,heightDiff = %d",r,
                    screenHeight, heightDiff));

            // keyboardHeight is recorded once, from the first diff larger than the status bar; in
            // the example that is 872 - 72 = 800. It is only logged.
            if (keyboardHeight == 0) {
                if (heightDiff > statusBarHeight) {
                    keyboardHeight = heightDiff - statusBarHeight;
                }
            }
            // isShowKeyboard makes each handler fire once per transition instead of on every
            // layout pass.
            if (isShowKeyboard) {
                // Check if the was an decrease in the difference
                if (heightDiff <= statusBarHeight) {
                    isShowKeyboard = false;
                    onHideKeyboard();
                }
            } else {
                // Check if the was an increase in the difference
                if (heightDiff > statusBarHeight) {
                    isShowKeyboard = true;
                    onShowKeyboard();
                }
            }
        }
    };

    /**
     * Only logs the measured height.
     */
    private void onShowKeyboard() {
        Logger.logVerbose(TAG, "onShowKeyboard : keyboardHeight = " + keyboardHeight);
    }

    private void onHideKeyboard() {
        Logger.logVerbose(TAG, "onHideKeyboard : keyboardHeight = " + keyboardHeight);
        hidRealInputContainer();
    }

    /** 标题栏右侧的操作按钮列表 **/
    public void showActionListView() {

        CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "More");

        View view = getWindow().getDecorView();
        if(!(view instanceof ViewGroup)) {
            Logger.logVerbose(TAG, "not viewgroup");
            return;
        }

        // Menu width 146 and right margin 10 are converted with UIHelper.toPixels. The top margin
        // y + height places the list just under the overflow button, in window coordinates.
        int layoutWidth = 146;
        int rightMagin = 10;

        int width = rightImageView.getWidth();
        int height = rightImageView.getHeight();
        int[] location = new int[2];
        rightImageView.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];

        final ViewGroup decorView = (ViewGroup)view;

        // 空白布局，点击非操作区域，会取消显示
        maskLayoutView = new LinearLayout(this);
        maskLayoutView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Logger.logVerbose(TAG, "click layout");
                decorView.removeView(maskLayoutView);
            }
        });
        maskLayoutView.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                UIHelper.toPixels(layoutWidth, getResources()), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.rightMargin = UIHelper.toPixels(rightMagin, getResources());
        layoutParams.topMargin = y + height;

        // 操作按钮列表
        actionList = new RecyclerView(this);
        LinearLayoutManager actionLayoutManager = new LinearLayoutManager(this);
        actionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        actionList.setLayoutManager(actionLayoutManager);
        actionList.setBackgroundResource(R.drawable.cmm_action_list_bg);

        // 构造 操作按钮 model 列表
        List<ComponentDataWrapper> items = PostDetailModelHelper.buildActionItems(postDetailControl.getPageModel());

        actionAdapter = new RecycleViewAdapter(this, actionList);
        actionAdapter.registerProvider(ModelHelper.getClassName(CommunityActionListModel.class), CommunityActionListProvider.class);
        actionAdapter.setComponents(items);

        maskLayoutView.addView(actionList, layoutParams);
        decorView.addView(maskLayoutView);
        // 遮罩布局撑满全屏
        maskLayoutView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        maskLayoutView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(popView != null) {
            popView.dismiss();
            popView = null;
        }

        if(postDetailControl != null) {
            postDetailControl.unregisterEvents();
        }

        if(layoutMainView != null) {
            // Below API 16 only the older removeGlobalOnLayoutListener name exists; both calls
            // remove the listener added in onCreate.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                layoutMainView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            } else {
                layoutMainView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
    }

    /**
     * Reads the status_bar_height dimension id from the internal R$dimen class by reflection and
     * converts it to pixels. Any failure prints the stack trace and returns 0.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * Maps each list model's class name to the provider that draws it; a component type missing
     * here has no provider in this adapter.
     */
    private void registerProvider() {
        // 灰色 评论区域
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunityCommentModel.class), CommunityCommentProvider.class);
        // 虚线
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunityDashSeparateModel.class), CommunityDashSeparateProvider.class);
        // 文章内容
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunityPostContentModel.class), CommunityPostContentProvider.class);
        // 图片内容
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunityPostImgModel.class), CommunityPostImgProvider.class);
        // 动态信息 浏览量 赞同数 etc.
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunityPostInfoModel.class), CommunityPostInfoProvider.class);
        // 标题
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunityPostTitleModel.class), CommunityPostTitleProvider.class);
        // 用户标识（头像 时间 用户名）
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunityPostUserModel.class), CommunityPostUserProvider.class);
        // 回复加载更多
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunityReplyLoadMoreModel.class), CommunityReplyLoadMoreProvider.class);
        // 回复Item
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunityReplyModel.class), CommunityReplyProvider.class);
        // 分隔条块
        contentListAdapter.registerProvider(ModelHelper.getClassName(CommunitySeparateModel.class), CommunitySeparateProvider.class);
    }

}
