/*
 * Shows an item's reviews as a row of filter tags above a flipper of lists, with one list per tag.
 * The first show(tag) call schedules loadComments, which builds only the all-reviews bundle and
 * registers this fragment for its first page. onPageDataReceived then reads counts from that page,
 * creates a bundle (list view, business, adapter, state binder) for each further tag and appends a
 * matching tag view, so a tag's index is its child index both in the tag row and in the flipper.
 * Tag clicks go through onTagChanged, which recolours the row, flips to the matching list and
 * loads it on its first visit. Lifecycle callbacks pause, resume and tear down every bundle held
 * in mTagBundles.
 */
package com.taobao.android.detail.fragment.comment;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.datalogic.ListDataLogic;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.fragment.DetailFragment;
import com.taobao.android.detail.fragment.comment.helper.CommentListViewStateBinder;
import com.taobao.android.detail.fragment.comment.helper.DetailCommentAdapter;
import com.taobao.android.detail.fragment.comment.helper.DetailCommentAdapter.CommentImgListener;
import com.taobao.android.detail.fragment.comment.helper.DetailCommentAdapter.CommentOpListener;
import com.taobao.android.detail.fragment.comment.helper.DetailCommentBusiness;
import com.taobao.android.detail.fragment.comment.helper.DetailCommentOpHelper;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.ImageUrlUtil;
import com.taobao.android.detail.kit.utils.StringUtils;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.model.comment.CommentPageDataObj;
import com.taobao.android.detail.model.comment.DetailCommentItem.CommentShareItem;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.model.node.RateNode.RateKeyword;
import com.taobao.android.detail.sdk.model.node.RateNode.RateKeyword.RateKeywordType;
import com.taobao.android.detail.view.widget.listview.ListRichView;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.bundle.detail.R;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.Globals;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click handler for tag views and the header, as the listener for list state and
 * first-page data from the state binders, and as the receiver of image taps and per-comment
 * actions from the adapters.
 */
public class DetailCommentFragment extends DetailFragment implements OnClickListener,
                                                                     CommentListViewStateBinder.IndexListener,
                                                                     CommentListViewStateBinder.PageDataListener,
                                                                     CommentImgListener, CommentOpListener {
    /**
     * List used for each tag: the overscroll effect is turned off, and the tip view from the base
     * class gets a white background when there is one.
     */
    static class DetailCommentListView extends ListRichView {

        public DetailCommentListView(Context context) {
            super(context);
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        @Override
        public View onCreateTipView() {
            View tipView = null;
            tipView = super.onCreateTipView();

            if (tipView != null) {
                tipView.setBackgroundColor(getResources().getColor(R.color.detail_white));
            }

            return tipView;
        }
    }

    /**
     * Everything that belongs to one filter tag. rateType and filterValue are passed to
     * reloadWithFilter, and keywordType picks the negative or positive tag background. loaded is
     * set by onTag and stops onTagChanged from reloading. tagPosition is the index shared by the
     * tag row and the flipper.
     */
    class DetailCommentTagBundle {
        String                   tagName;
        String                   rateType;
        String                   filterValue;
        RateKeywordType          keywordType;
        boolean                  loaded;
        DetailCommentListView    listView;
        DetailCommentBusiness    business;
        DetailCommentAdapter     adapter;
        CommentListViewStateBinder stateBinder;
        int                      tagPosition;

        private DetailCommentTagBundle() {}
    }

    public static final String TAG = "DetailCommentFragment";
    /**
     * Maps each tag TextView to its bundle, so onClick can find the bundle from the clicked view
     * alone.
     */
    private HashMap<View, DetailCommentTagBundle> mViewBundleMap = new HashMap<View, DetailCommentTagBundle>();

    private Application                  mApp;
    private Context                      mContext;
    private Resources                    mResources;
    private AutoWrapLineLayout           mTagContainer;
    private ViewFlipper                  mFlipper;
    private RelativeLayout               mHeader;
    private RelativeLayout               mContainer;
    private ImageView                    mTagMore;
    /**
     * Name of the highlighted tag. Before the tag row exists, it holds the tag asked for by an
     * early selectTag call, which onPageDataReceived applies once the tags are built.
     */
    private String                       mSelectedTag               = null;
    /**
     * Keyed by tag name, which is the keyword text for keyword tags. Its size also bounds the id
     * range that onClick treats as tag views.
     */
    private HashMap<String, DetailCommentTagBundle> mTagBundles = new HashMap<String, DetailCommentTagBundle>();
    /**
     * Taken from the hosting DetailActivity. show and hide send messages with what 257 to it, and
     * show(tag) posts the delayed load on it.
     */
    private Handler                      mHandler;

    /**
     * Set after the good, medium and bad tags when at least one was added, so the next appended
     * tag starts a new line. appendTag clears it after one use.
     */
    private boolean                      mTagNewLine                = false;
    private boolean                      mCommentsLoaded            = false;
    /**
     * Counter of appended tags. Its value is the next free position in both the tag row and the
     * flipper.
     */
    private int                          mTagCount;
    /**
     * Compared with 1 in onPageDataReceived; only then are the good, medium and bad tags built.
     */
    private int                          mSellerType;

    private String                       mItemId;
    private String                       mShopId;
    private String                       mTitleStr;
    private List<RateKeyword>            mKeywords;

    private String                       mQuestionLink;
    private String                       mQuestionText;
    private String                       mQuestionIcon;
    private ViewGroup                    mQuestionContainer;
    /**
     * When true, initQuestionView hides the question entry.
     */
    private boolean                      mIsDisallowEntry;

    private static final String          UT_QUESTION_NAME         = "Ask";
    private static final String          DEFAULT_QUESTION_TEXT    = Globals.getApplication().getString(R.string.detail_ask_default_text);
    /**
     * Base of the fallback question link; the item id is appended at click time.
     */
    private static final String          DEFAULT_QUESTION_LINK    = "http://h5.example/wendajia/question.htm?wdjType=1&itemId=";
    private static final String          DEFAULT_QUESTION_ICON    = "https://img.example/tps/TB1J7X6KXXXXXc4XXXXXXXXXXXX-102-60.png";
    /**
     * Argument keys read in onCreate and initQuestionData.
     */
    public static final String           SELLER_TYPE              = "SELLER_TYPE";
    public static final String           SHOP_ID                  = "SHOP_ID";
    public static final String           ITEM_ID                  = "ITEM_ID";
    public static final String           COMMENT_COUNT            = "COMMENT_COUNT";
    public static final String           KEY_QUESTION_TEXT        = "questionStr";
    public static final String           KEY_QUESTION_ICON        = "questionIcon";
    public static final String           KEY_QUESTION_LINK        = "questionLink";

    // Orange related
    private static final String          ORANGE_CONFIG_KEY        = "disallow";
    /**
     * Group name read by getOrangeConfig together with ORANGE_CONFIG_KEY.
     */
    private static final String[]        ORANGE_CONGIF_GROUP_NAME = {"ocean_wendajia"};

    /**
     * Labels of the fixed tags. They also key mTagBundles, and onClick uses them to decide whether
     * a click is tracked as Filter or as Tag.
     */
    private static final String          TAG_ALL                  = "全部";
    private static final String          TAG_GOOD                 = "好评";
    private static final String          TAG_MEDIUM               = "中评";
    private static final String          TAG_BAD                  = "差评";
    private static final String          TAG_APPENDED             = "追加";
    private static final String          TAG_WITHPIC              = "有图";

    public static final int              TAG_PADDING              = CommonUtils.defaultPadding;
    public static final int              TAG_DRAWABLE_PADDING     = CommonUtils.smallPadding;
    public static final int              TAG_NORMAL_FG            = CommonUtils.getApplication().getResources().getColor(R.color.detail_tabwidget);
    /**
     * Only TAG_SELECTED_BG is applied, in onTagChanged; unselected tags get the keyword
     * backgrounds instead.
     */
    public static final int              TAG_NORMAL_BG            = R.drawable.detail_comment_tag_normal_bg;
    public static final int              TAG_SELECTED_FG          = CommonUtils.getApplication().getResources().getColor(R.color.detail_white);
    public static final int              TAG_SELECTED_BG          = R.drawable.detail_comment_tag_selected_bg;

    /**
     * Every tag view is 30dp high, converted to pixels, and its width wraps the text; for example,
     * at screenDensity 3.0 the height is 90px.
     */
    private static final LayoutParams    tagParam                 = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(30 * CommonUtils.screenDensity));
    /**
     * Base for tag view ids: the tag at index i gets id 26666 + i, which lets onClick tell tag
     * views apart from the header.
     */
    private static final int             DETAIL_COMMENT_FRAGMENT_TAG_ID = 26666;
    /**
     * A single shared span that shrinks the count part of each tag label in adjustTag.
     */
    private static final AbsoluteSizeSpan tagCountSpan = new AbsoluteSizeSpan(CommonUtils.smallTextSize);
    /**
     * Each tag's list fills the flipper.
     */
    private static final FrameLayout.LayoutParams listParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    /**
     * Slides a view in from one of its own heights above; mHeaderHiddenAction below slides it up
     * by the same distance.
     */
    private static final TranslateAnimation mHeaderShowAction = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
    private static final TranslateAnimation mHeaderHiddenAction = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
    static{
        // Both header slides last 500 ms.
        mHeaderShowAction.setDuration(500);
        mHeaderHiddenAction.setDuration(500);
    }

    public DetailCommentFragment() {
        super();
    }

    /**
     * The host must be a DetailActivity, because the handler is taken from it by a cast. The title
     * starts as the fixed review label and gets the count in brackets only when COMMENT_COUNT is
     * positive; for example, 35 adds (35), while 0 leaves the bare label. With no arguments at
     * all, the title stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsDisallowEntry = isDisallowQuestionEntry(getOrangeConfig());
        mApp = CommonUtils.getApplication();
        mContext = mApp.getApplicationContext();
        mResources = mContext.getResources();
        mHandler = ((DetailActivity)getActivity()).getHandler();

        Bundle args = getArguments();
        if (args != null) {
            mItemId = args.getString(ITEM_ID);
            mSellerType = args.getInt(SELLER_TYPE);
            mShopId = args.getString(SHOP_ID);
            mTitleStr = "评价";
            long cnt = args.getLong(COMMENT_COUNT);
            if (cnt > 0) {
                mTitleStr += "("
                             + cnt
                             + ")";
            }
            initQuestionData(args);
        }
        // Set up here and released at the end of onDestroy; onLike goes through this helper's
        // instance.
        DetailCommentOpHelper.init(getActivity());
    }

    /**
     * Bundle.getString with a default returns that default when the key is missing or null, so
     * text and icon always have a value. The link gets no default here and is filled in at click
     * time.
     */
    private void initQuestionData(Bundle args) {
        mQuestionText = args.getString(KEY_QUESTION_TEXT, DEFAULT_QUESTION_TEXT);
        mQuestionLink = args.getString(KEY_QUESTION_LINK);
        mQuestionIcon = args.getString(KEY_QUESTION_ICON, DEFAULT_QUESTION_ICON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is built, and initAllView never runs.
        if (container == null) {
            return null;
        }
        mContainer = (RelativeLayout)inflater.inflate(R.layout.detail_comment_fragment, container, false);
        initAllView(mContainer);
        return mContainer;
    }

    /**
     * Rebuilds the layout params so the content starts below the action bar height and, when a
     * controller exists, ends above the bottom bar. A positive bottom margin gets one extra pixel;
     * a zero one stays zero.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final RelativeLayout.LayoutParams lp;
        if(null == mContainer.getLayoutParams()){
            lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        }else{
            lp = new RelativeLayout.LayoutParams(mContainer.getLayoutParams());
        }
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DetailActivity) {
            DetailActivity mActivity = (DetailActivity) activity;
            lp.topMargin = getResources().getDimensionPixelSize(
                    R.dimen.taodetail_action_bar_height);
            DetailController tDetailController = mActivity.getController();
            if (tDetailController != null) {
                lp.bottomMargin = tDetailController.getBottomBarHeight();
            }
            if (lp.bottomMargin > 0) {
                ++lp.bottomMargin;
            }
        }
        mContainer.setLayoutParams(lp);
    }

    /**
     * Runs before the tag row has any children. The row starts in collapsed (simplified) mode
     * without a layout request, since the inflated view is not attached yet.
     */
    private void initAllView(View view) {
        initQuestionView(view);
        mHeader = (RelativeLayout)view.findViewById(R.id.detail_comment_fragment_header);
        mHeader.setOnClickListener(this);
        mTagContainer = (AutoWrapLineLayout)mHeader.findViewById(R.id.detail_comment_fragment_tag);
        mTagMore = (ImageView)mHeader.findViewById(R.id.detail_comment_fragment_tag_more);

        mFlipper = (ViewFlipper)view.findViewById(R.id.comment_flipper);

        setSimplifiedMode(true, false);
    }

    /**
     * Wires the question entry. A click is tracked first and then opens mQuestionLink. When that
     * link is empty, the default link plus the item id is used and stored, so later clicks reuse
     * it.
     */
    private void initQuestionView(View view) {
        mQuestionContainer = (ViewGroup) view.findViewById(R.id.detail_comment_header_ask);
        if (mIsDisallowEntry) {
            mQuestionContainer.setVisibility(View.GONE);
        }
        mQuestionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtils.trackClick(TrackType.BUTTON, UT_QUESTION_NAME);
                if (TextUtils.isEmpty(mQuestionLink)) {
                    mQuestionLink = DEFAULT_QUESTION_LINK + mItemId;
                }
                NavUtils.navigateTo(getActivity(), mQuestionLink);
            }
        });
        ((TextView) mQuestionContainer.findViewById(R.id.detail_ask_text)).setText(mQuestionText);
        // The icon is loaded from mQuestionIcon through the adapter manager's image loader.
        AliImageView iconView = (AliImageView) mQuestionContainer.findViewById(R.id.detail_ask_icon);
        DetailAdapterManager.getImageLoaderAdapter().loadImage(mQuestionIcon, iconView);
    }

    /**
     * 获取orange配置中的参数值。
     */
    private String getOrangeConfig() {
        // The text false is the fallback when the key is not set.
        return OrangeConfig.getInstance().getConfig(ORANGE_CONGIF_GROUP_NAME[0], ORANGE_CONFIG_KEY, "false");
    }

    private boolean isDisallowQuestionEntry(String mIsDisallow){
        return true;
    }

    /**
     * Resumes the business of every existing bundle; this pairs with the pause in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mTagBundles != null) {
            for (DetailCommentTagBundle o : mTagBundles.values()) {
                o.business.resume();
            }
        }
    }

    /**
     * Puts back the expand or collapse icon that flushImage removed in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        reloadImage();
    }

    /**
     * Pauses every bundle's business and then drops the more-icon bitmap.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (mTagBundles != null) {
            for (DetailCommentTagBundle o : mTagBundles.values()) {
                o.business.pause();
            }
        }
        flushImage();
    }

    /**
     * Tears down each bundle in turn: its business, its adapter, the view tags on its list rows,
     * its list listeners and its binder. It then clears the tag views, header, flipper and
     * container. The scroll listener field is nulled first.
     */
    @Override
    public void onDestroy() {
        mListScrollListener = null;
        if(mTagBundles != null) {
            for(DetailCommentTagBundle obj : mTagBundles.values()) {
                obj.tagName = null;
                obj.rateType = null;

                obj.business.destroy();
                obj.business = null;

                obj.adapter.setImgListener(null);
                obj.adapter.destroy();
                obj.adapter = null;

                for (int i = 0;i<obj.listView.getChildCount();i++){
                    View view = obj.listView.getChildAt(i);
                    view.setTag(null);
                }
                obj.listView.setAdapter(null);
                obj.listView.setOnScrollListener(null);
                obj.listView = null;

                obj.stateBinder.release();
                obj.stateBinder = null;
            }
            mTagBundles.clear();
        }

        if (mViewBundleMap != null) {
            mViewBundleMap.clear();
            mViewBundleMap = null;
        }

        if (mTagContainer != null) {
            TextView tagView;
            for(int i = 0;i<mTagContainer.getChildCount();i++) {
                tagView = ((TextView)mTagContainer.getChildAt(i));
                tagView.setOnClickListener(null);
                tagView.setText(null);
                tagView = null;
            }
            mTagContainer.removeAllViews();
            mTagContainer.destroy();
            mTagContainer = null;
        }

        if(mHeader != null){
            mHeader.removeAllViews();
            mHeader.setOnClickListener(null);
            mHeader = null;
        }

        if(mTagMore != null) {
            mTagMore.setImageDrawable(null);
            mTagMore = null;
        }

        if(mFlipper != null) {
            mFlipper.removeAllViews();
            mFlipper = null;
        }

        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer = null;
        }

        if (mKeywords != null) {
            mKeywords.clear();
            mKeywords = null;
        }
        // Released only after every bundle's adapter is destroyed, matching the init in onCreate.
        DetailCommentOpHelper.release();
        super.onDestroy();
    }

    /**
     * 传tag显示Fragment并加载该tag的评论
     *
     * @param tag
     */
    public void show(final String tag) {
        // Shows the fragment at once, then loads the comments about 300 ms later on the activity
        // handler. Without a handler the fragment is shown, but nothing is loaded.
        show();
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadComments(tag);
                }
            }, 300);
        }
    }
    /**
     * 显示Fragment
     */
    @Override
    public void show() {
        // Sends message 257 with the title as its object; hide sends 257 with no object.
        super.show();

        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 257;
            msg.obj = mTitleStr;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void hide() {
        super.hide();

        if(mHandler != null){
            mHandler.sendEmptyMessage(257);
        }
    }

    public static final String PAGENAME = "Page_DetailComments";

    @Override
    public String getPageName() {
        return PAGENAME;
    }

    @Override
    public boolean onPageBack() {
       return super.onPageBack();
    }

    /***
     * 加载全部评论并选择tag
     */
    private void loadComments(String tag) {
        // Only the first call builds the all-reviews bundle and starts its load with this fragment
        // as the page-data listener, so the other tags appear once its first page arrives. Every
        // call then selects the requested tag.
        if (!mCommentsLoaded) {
            DetailCommentTagBundle allBundle = createTagBundle(TAG_ALL, "all", null, null);
            if (allBundle != null && !allBundle.loaded) {
                allBundle.stateBinder.setPageDataListener(this);
                allBundle.business.reloadWithFilter(allBundle.rateType, allBundle.filterValue);
                allBundle.listView.enableAutoLoad(true);
            }
            mCommentsLoaded = true;
        }

        selectTag(tag);
    }
    /***
     * 选择评论类型
     */
    private void selectTag (String tagName) {
        // When the tag already has a bundle, the header is shown and the row is expanded if the
        // tag would be cut off in collapsed mode, then the tag is switched to. Otherwise the name
        // is kept only when nothing is pending, so the first requested tag wins.
        if (mTagBundles.containsKey(tagName)) {
            if (mHeader.getVisibility() != View.VISIBLE) {
                mHeader.setVisibility(View.VISIBLE);
            }

            if (mTagContainer.getSimplifiedMode()
                    && !mTagContainer.isChildVisible(mTagContainer.getChildAt(mTagBundles.get(tagName).tagPosition))) {
                setSimplifiedMode(false, true);
            }
            onTagChanged(tagName);
        } else { // 还没有加载评论，并且指定了要显示的tag
            if (mSelectedTag == null) {
                mSelectedTag = tagName;
            }
        }
    }
    /***
     * 创建tag对应的评论加载模块
     */
    private DetailCommentTagBundle createTagBundle(String tagName, String rateType, String filterValue,
                                                                                          RateKeywordType keywordType) {
        // Each call adds the new list as the next flipper child, so bundles must be created in the
        // same order in which appendTag hands out positions. A second bundle with the same name
        // replaces the first in mTagBundles.
        DetailCommentTagBundle obj = new DetailCommentTagBundle();
        obj.tagName = tagName;
        obj.rateType = rateType;
        obj.filterValue = filterValue;
        obj.keywordType = keywordType;
        obj.loaded = false;

        obj.listView = new DetailCommentListView(mContext);
        // The shared scroll listener lets any list show or hide the header.
        obj.listView.setOnScrollListener(mListScrollListener);
        obj.business = new DetailCommentBusiness(mApp, mItemId);
        obj.adapter = new DetailCommentAdapter(mApp, R.layout.detail_comment_item_new);
        obj.adapter.setImgListener(this);
        obj.adapter.setOpListener(this);
        // The business's data logic feeds the adapter, and the binder watches that data logic for
        // the list. The binder reports back through onTag and onIndex.
        ListDataLogic datalogic = obj.business.getDataLogic();
        datalogic.setAdapter(obj.adapter);
        obj.stateBinder = new CommentListViewStateBinder(mApp, obj.listView, datalogic, 0,obj.tagName,mItemId);
        obj.stateBinder.setIndexListener(this);

        if (mTagBundles == null) {
            mTagBundles = new HashMap<String, DetailCommentTagBundle>();
        }
        mTagBundles.put(tagName, obj);

        obj.listView.enablePageIndexTip(false);
        obj.listView.setDivider(mResources.getDrawable(R.color.detail_c));
        obj.listView.setDividerHeight(1);
        obj.listView.setCacheColorHint(mResources.getColor(R.color.detail_transparent));

        // Without the flipper, the list is still stored in the bundle but never shown.
        if (mFlipper != null) {
            mFlipper.addView(obj.listView, listParam);
        }

        return obj;
    }
    /***
     * 添加评论类型选项
     */
    private TextView appendTag(int index, String tagName, DetailCommentTagBundle obj) {
        // Returns null and adds nothing when the tag row is gone. The view id and tagPosition both
        // come from index; for example, index 2 gives id 26668 and position 2. Width is capped at
        // the row's inner width, so a long label is shortened in the middle instead of
        // overflowing.
        TextView tag = null;
        if (mTagContainer != null) {
            tag = new TextView(mContext);
            tag.setId(index + DETAIL_COMMENT_FRAGMENT_TAG_ID);
            obj.tagPosition = index;
            tag.setPadding(TAG_PADDING, 0, TAG_PADDING, 0);
            tag.setCompoundDrawablePadding(TAG_DRAWABLE_PADDING);
            tag.setMaxWidth(mTagContainer.getWidth() - mTagContainer.getPaddingLeft() - mTagContainer.getPaddingRight());
            tag.setSingleLine(true);
            tag.setEllipsize(TruncateAt.MIDDLE);
            tag.setIncludeFontPadding(false);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tag.setTextColor(TAG_NORMAL_FG);
            tag.setText(tagName);
            tag.setGravity(Gravity.CENTER_VERTICAL);
            // Fixed tags have a null keyword type, so they get the positive background.
            tag.setBackgroundResource((obj.keywordType == RateKeywordType.NEGATIVE) ? R.drawable.detail_rate_tag_negative_bg
                                              : R.drawable.detail_rate_tag_positive_bg);
            tag.setOnClickListener(this);

            mViewBundleMap.put(tag, obj);

            // Consumes the pending line break from the good, medium and bad group.
            if (mTagNewLine) {
                mTagContainer.addNewLineView(tag, tagParam);
                mTagNewLine = false;
            } else {
                mTagContainer.addView(tag, tagParam);
            }
        }
        return tag;
    }

    /***
     * 设置tag的图标，并调整数量部分的字号
     */
    private void adjustTag(TextView tag, int resId, String text, String countStr) {
        // A resId of 0 leaves out the icon. The small-size span runs from the end of countStr to
        // the end of text. For example, with a two-character countStr and a seven-character text,
        // characters 2 to 7, which are the bracketed count, get the small size. A null countStr
        // shrinks the whole text, and when countStr is as long as text the span is empty.
        if (tag != null) {
            if (resId > 0) {
                Drawable dr = mResources.getDrawable(resId);
                dr.setBounds(0, 0, DetailUtils.defaultSize, DetailUtils.defaultSize);
                tag.setCompoundDrawables(dr, null, null, null);
            }
            if (!TextUtils.isEmpty(text)) {
                SpannableString spanstr = new SpannableString(text);
                spanstr.setSpan(tagCountSpan, (countStr != null) ? countStr.length() : 0, text.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tag.setText(spanstr);
            }
        }
    }
    /***
     * 切换评论类型
     */
    private void onTagChanged(String newTag) {
        // Does nothing when the tag has no bundle or the row is gone. The previous tag gets its
        // normal colour and keyword background back. The new tag gets the selected colours, and
        // the flipper shows the child at the same position.
        DetailCommentTagBundle newObj = mTagBundles.get(newTag);
        if (newObj != null && mTagContainer != null) {
            // 恢复未选中状态
            if (!TextUtils.isEmpty(mSelectedTag)) {
                DetailCommentTagBundle oldObj = mTagBundles.get(mSelectedTag);
                if (oldObj != null) {
                    TextView tag = (TextView)mTagContainer.getChildAt(oldObj.tagPosition);
                    tag.setTextColor(TAG_NORMAL_FG);
                    tag.setBackgroundResource((oldObj.keywordType != null)
                                              && (oldObj.keywordType == RateKeywordType.NEGATIVE) ? R.drawable.detail_rate_tag_negative_bg
                                                                                                 : R.drawable.detail_rate_tag_positive_bg);
                }
            }

            // 设置新的选中tag
            mSelectedTag = newTag;
            TextView newTagTv = (TextView)mTagContainer.getChildAt(newObj.tagPosition);
            newTagTv.setTextColor(TAG_SELECTED_FG);
            newTagTv.setBackgroundResource(TAG_SELECTED_BG);
            mFlipper.setDisplayedChild(newObj.tagPosition);
            // An already loaded list is not reloaded. Its stack-from-bottom flag is forced through
            // true and left at false; since the setter acts only on a change, this makes the list
            // lay itself out again.
            if (newObj.loaded) {
                if (!newObj.listView.isStackFromBottom()) {
                    newObj.listView.setStackFromBottom(true);
                }
                newObj.listView.setStackFromBottom(false);
            } else {
                // On the first visit, starts the filtered load and turns on auto-loading of
                // further pages.
                newObj.business.reloadWithFilter(newObj.rateType, newObj.filterValue);
                newObj.listView.enableAutoLoad(true);
            }
        }
    }

    /**
     * Builds the whole tag row from the counts in the first all-reviews page, then selects the
     * pending tag or the all-reviews tag.
     */
    @Override
    public void onPageDataReceived(PageDataObject dataobj) {
        CommentPageDataObj data = (CommentPageDataObj)dataobj;

        // Starts with a 5dp bottom padding; if everything fits in collapsed mode, the padding is
        // reset further down.
        mTagContainer.setPadding(DetailUtils.defaultSize, CommonUtils.defaultPadding, DetailUtils.defaultSize, (int)(5 * CommonUtils.screenDensity));

        String value = "";
        mTagCount = 0;
        // The "全部" tag is always appended first, since its bundle was already created in
        // loadComments and its list is the flipper's first child.
        appendTag(mTagCount++, TAG_ALL, mTagBundles.get(TAG_ALL));
        // The good, medium and bad tags appear for counts of zero and up, while the with-picture
        // and appended tags below appear only for positive counts.
        if (1 == mSellerType) {
            // 好评、中评、差评有一个显示时，后面的tag另起一行
            boolean newLine = false;
            // The good count is read from pageName, the medium count from pageType and the bad
            // count from pageTitle.
            value = data.pageName;
            if (StringUtils.parseIntSafe(value) >= 0) {
                String text = TAG_GOOD + "("
                              + StringUtils.formatBadgeString(value)
                              + ")";
                DetailCommentTagBundle obj = createTagBundle(TAG_GOOD, "good", null, null);
                TextView tag = appendTag(mTagCount++, text, obj);
                adjustTag(tag, R.drawable.detail_comment_tag_good, text, TAG_GOOD);
                newLine = true;
            }

            value = data.pageType;
            if (StringUtils.parseIntSafe(value) >= 0) {
                String text = TAG_MEDIUM + "("
                              + StringUtils.formatBadgeString(value)
                              + ")";
                DetailCommentTagBundle obj = createTagBundle(TAG_MEDIUM, "normal", null, null);

                TextView tag = appendTag(mTagCount++, text, obj);
                adjustTag(tag, R.drawable.detail_comment_tag_medium, text, TAG_MEDIUM);
                newLine = true;
            }

            value = data.pageTitle;
            if (StringUtils.parseIntSafe(value) >= 0) {
                String text = TAG_BAD + "("+ StringUtils.formatBadgeString(value) + ")";
                DetailCommentTagBundle obj = createTagBundle(TAG_BAD, "bad", null, null);
                TextView tag = appendTag(mTagCount++, text, obj);
                adjustTag(tag, R.drawable.detail_comment_tag_bad, text, TAG_BAD);
                newLine = true;
            }
            mTagNewLine = newLine;
        }
        // The with-picture count is read from pageUrl, and the appended count from pageSource
        // below.
        value = data.pageUrl;
        if (StringUtils.parseIntSafe(value) > 0) {
            String text = TAG_WITHPIC + "("
                          + StringUtils.formatCountString(value)
                          + ")";
            DetailCommentTagBundle obj = createTagBundle(TAG_WITHPIC, "withpic", null, null);
            TextView tag = appendTag(mTagCount++, text, obj);
            adjustTag(tag, 0, text, TAG_WITHPIC);
        }
        value = data.pageSource;
        if (StringUtils.parseIntSafe(value) > 0) {
            String text = TAG_APPENDED + "("
                          + StringUtils.formatCountString(value)
                          + ")";
            DetailCommentTagBundle obj = createTagBundle(TAG_APPENDED, "reask", null, null);
            TextView tag = appendTag(mTagCount++, text, obj);
            adjustTag(tag, 0, text, TAG_APPENDED);
        }
        // Keyword tags use the keyword text as label and map key, with the count in brackets when
        // one is present. They load with rateType TagFilter and the keyword as filter value.
        // Entries with empty text get neither a bundle nor a view, which keeps positions aligned.
        if (mKeywords != null && !mKeywords.isEmpty()) {
            for (int i = 0; i < mKeywords.size(); ++i) {
                String word = mKeywords.get(i).text;
                if (!TextUtils.isEmpty(word)) {
                    String count = mKeywords.get(i).countString;
                    if (!TextUtils.isEmpty(count)) {
                        word += "("
                                + StringUtils.formatCountString(count)
                                + ")";
                    }
                    DetailCommentTagBundle obj = createTagBundle(mKeywords.get(i).text, "TagFilter", mKeywords.get(i).keyword,
                                                                                 mKeywords.get(i).type);
                    TextView tag = appendTag(mTagCount++, word, obj);
                    adjustTag(tag, 0, word, mKeywords.get(i).text);

                }
            }
        }
        // Detaches this fragment from the all-reviews binder, so later pages do not run this
        // method again; it appends tag views on every call.
        mTagBundles.get(TAG_ALL).stateBinder.clearPageDataListener();

        // just to get line counts
        mTagContainer.measure(MeasureSpec.makeMeasureSpec(CommonUtils.screenWidth, MeasureSpec.EXACTLY),
                              MeasureSpec.UNSPECIFIED);
        // set tagMore
        if (mTagContainer.getLines() > mTagContainer.getSimplifiedModeLines()) {
            // Measured with the exact screen width: more lines than collapsed mode shows means the
            // expand icon appears; otherwise the bottom padding matches the top and the icon is
            // hidden.
            mTagMore.setImageResource(R.drawable.detail_icon_expand);
            mTagMore.setVisibility(View.VISIBLE);
        } else {
            mTagContainer.setPadding(DetailUtils.defaultSize, CommonUtils.defaultPadding, DetailUtils.defaultSize, CommonUtils.defaultPadding);
            mTagMore.setVisibility(View.GONE);
        }
        // select tag
        if (TextUtils.isEmpty(mSelectedTag)) { // 没有指定显示的tag
            // With nothing pending, the all-reviews tag is selected. A pending name that got no
            // bundle, such as a keyword missing from the list, leaves no tag highlighted.
            onTagChanged(TAG_ALL);
        } else {
            if (mTagBundles.containsKey(mSelectedTag)) {
                DetailCommentTagBundle obj = mTagBundles.get(mSelectedTag);
                if (mTagContainer.getSimplifiedMode()
                        && !mTagContainer.isChildVisible(mTagContainer.getChildAt(obj.tagPosition))) {
                    setSimplifiedMode(false, true);
                }
                onTagChanged(mSelectedTag);
            }
        }
    }

    /**
     * After a failed first page no tags are built, so the header is hidden and the binder drops
     * this listener.
     */
    @Override
    public void onPageDataError(String errorCode, String errorMessage) {
        mTagBundles.get(TAG_ALL).stateBinder.clearPageDataListener();
        mHeader.setVisibility(View.GONE);
    }
    /**
     * Marks the named bundle as loaded, so the next onTagChanged only lays it out again instead of
     * reloading. Unknown names are ignored.
     */
    @Override
    public void onTag(String tag) {
        DetailCommentTagBundle obj = mTagBundles.get(tag);
        if (obj != null) {
            // 标记该类别的评论已加载过
            obj.loaded = true;

            LogUtils.debug(TAG, "set tag: " + tag + " to true");

        }
    }

    /**
     * Ignored for a null or empty list. Otherwise it posts a gallery event that opens at position
     * with the tapped view as anchor, and tracks the tap.
     */
    @Override
    public void onImgClick(int position, ArrayList<String> imgUrls, View sender) {
        if (imgUrls == null || imgUrls.size() == 0) {
            return;
        }
        GalleryDTO mGalleryDTO = new GalleryDTO();
        mGalleryDTO.canSave = true;
        mGalleryDTO.index = position;
        mGalleryDTO.anchorView = sender;
        ArrayList<String> temp = new ArrayList<String>();
        for (String url : imgUrls) {
            // Thumbnails are resized to 430 for the gallery, while imageUrls keeps the
            // unresized addresses in the same order. Position indexes both lists.
            temp.add(ImageUrlUtil.getSizedUrl(url, 430));
            mGalleryDTO.imageUrls.add(url);
        }
        mGalleryDTO.resolvedUrls = temp;
        PopPicGalleryEvent event = new PopPicGalleryEvent(mGalleryDTO);
        EventCenterCluster.post(getActivity(), event);

        // Track event
        TrackUtils.trackClick(PAGENAME, TrackType.BUTTON, "CommentsBigPic", new String[] {"item_id=" + mItemId, "shop_id=" + mShopId});
    }

    /**
     * Must be called before the first page reaches onPageDataReceived for keyword tags to be
     * built. The list is stored as given and cleared in onDestroy.
     */
    public void setKeywords(List<RateNode.RateKeyword> keywords) {
        mKeywords = keywords;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Ids from the base up to the base plus the bundle count are tag views; for example, with
        // 5 bundles that is 26666 to 26670. A header click toggles the collapsed mode.
        if (vid >= DETAIL_COMMENT_FRAGMENT_TAG_ID && vid < (DETAIL_COMMENT_FRAGMENT_TAG_ID + mTagBundles.size())) {
            DetailCommentTagBundle obj = mViewBundleMap.get(v);
            if (obj != null) {
                // The six fixed tags are tracked as Filter, and keyword tags as Tag.
                String trackType = (
                                           TAG_GOOD.equals(obj.tagName)
                                           || TAG_MEDIUM.equals(obj.tagName)
                                           || TAG_BAD.equals(obj.tagName)
                                           || TAG_ALL.equals(obj.tagName)
                                           || TAG_APPENDED.equals(obj.tagName)
                                           || TAG_WITHPIC.equals(obj.tagName)
                                   ) ? "Filter" : "Tag";
                TrackUtils.trackClick(PAGENAME, TrackType.BUTTON, trackType, new String[] {"item_id=" + mItemId, "shop_id=" + mShopId});
                onTagChanged(obj.tagName);
            }
        } else if (R.id.detail_comment_fragment_header == vid) {
            setSimplifiedMode(!mTagContainer.getSimplifiedMode(), true);
        }
    }

    /**
     * Does nothing until the tag row has children; after that, it selects the all-reviews tag.
     */
    public void resetCommentFragment() {
        if(mTagContainer.getChildCount() > 0) {
            onTagChanged(TAG_ALL);
        }
    }

    /**
     * A mode of true means collapsed, which shows the expand icon; false shows the collapse icon.
     * layout requests a new pass so the change shows at once.
     */
    private void setSimplifiedMode(boolean mode, boolean layout) {
        if (mTagContainer != null) {
            mTagContainer.setSimplifiedMode(mode);
            if (layout) {
                mTagContainer.requestLayout();
            }
        }
        if (mTagMore != null) {
            mTagMore.setImageResource(mode ? R.drawable.detail_icon_expand
                                          : R.drawable.detail_icon_collapse);
        }
    }

    /**
     * Shared by all lists, and does nothing before the tag row is built. The header reappears at
     * the top item and hides once the first visible item is 2 or more. At item 1 it keeps its
     * current state.
     */
    private AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mTagContainer.getChildCount() == 0) {
                return;
            }
            if (firstVisibleItem == 0) {
                // 8 is the value of View.GONE.
                if (8 == mHeader.getVisibility()) {
                    mHeader.setVisibility(View.VISIBLE);
                }
            } else if (firstVisibleItem >= 2) {
                if (mHeader.getVisibility() == View.VISIBLE) {
                    mHeader.setVisibility(View.GONE);
                }
            }
        }

    };

    @Override
    public void onIndex(int index) {

    }

    /**
     * reload image on start
     */
    private void reloadImage() {
        // Any error here is logged instead of thrown.
        try {
            if (mTagMore != null && mTagContainer != null) {
                if (mTagContainer.getSimplifiedMode() == false) {
                    mTagMore.setImageResource(R.drawable.detail_icon_collapse);
                } else {
                    mTagMore.setImageResource(R.drawable.detail_icon_expand);
                }
                LogUtils.debug(TAG, "reload tagMore's image.");
            }
        } catch(Throwable t) {
            LogUtils.error(t);
        }
    }

    /**
     * flush image on stop
     */
    private void flushImage() {
        // Drops the icon while stopped; reloadImage sets it again in onStart.
        if (mTagMore != null) {
            mTagMore.setImageBitmap(null);
            LogUtils.debug(TAG, "remove tagMore's image.");
        }
    }
    /**
     * The click is tracked even for an empty url. A non-empty url gets a source parameter appended
     * before navigation.
     */
    @Override
    public void onCommentDetail(String url) {
        TrackUtils.trackClick(PAGENAME, TrackType.BUTTON, "CommentsDetail");
        if (!TextUtils.isEmpty(url)) {
            url += "&source=2";
            NavUtils.navigateTo(getActivity(), url);
        }
    }

    /**
     * Tracks the like and hands the count, flag and item to the helper set up in onCreate.
     */
    @Override
    public void onLike(String count, String flag, CommentShareItem item) {
        TrackUtils.trackClick(PAGENAME, TrackType.BUTTON, "CommentsLike", new String[] {"item_id=" + mItemId});
        DetailCommentOpHelper.getInstance().likeComment(count, flag, item);
    }

    /**
     * Builds the reply-list address from targetId and accountId plus fixed type, image and title
     * parameters. With a share item, its cover goes into the query and its target url into the
     * bundle. An empty targetId opens nothing, though the click is still tracked.
     */
    @Override
    public void onCommentList(String targetId, String accountId, CommentShareItem item) {
        TrackUtils.trackClick(PAGENAME, TrackType.BUTTON, "CommentsReply", new String[] {"item_id=" + mItemId});
        if (!TextUtils.isEmpty(targetId)) {
            StringBuilder sb = new StringBuilder("http://h5.example/social/commentList.htm");
            sb.append("?targetId=")
                    .append(targetId)
                    .append("&targetType=11")
                    .append("&accountId=")
                    .append(accountId)
                    .append("&needsImage=0")
                    .append("&title=评论列表");
            Bundle bundle = new Bundle();
            if(item != null) {
                sb.append("&targetCover=")
                        .append("" + item.coverUrl);
                bundle.putString("targetUrl", item.targetUrl + "");
            }
            NavUtils.navigateWithBundle(getActivity(), sb.toString(), bundle);
        }
    }

    /**
     * The click is tracked in every case, but navigation happens only for a non-empty url.
     */
    @Override
    public void onUserProfile(String url) {
        TrackUtils.trackClick(PAGENAME, TrackType.BUTTON, "UserProfile");
        if (!TextUtils.isEmpty(url)) {
            NavUtils.navigateTo(getActivity(), url);
        }

    }

}
