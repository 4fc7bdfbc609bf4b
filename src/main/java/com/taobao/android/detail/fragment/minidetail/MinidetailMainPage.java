/*
 * Shows a recommendation sheet for the current item in a dialog pinned to the top of the screen.
 * initView builds a vertical container holding the recommendation view at a fixed height and wraps
 * it in the dialog. show2 shows a loading state, switches page tracking to this page and requests
 * recommendations once the dialog is on screen. A successful result fills the view, moves state to
 * INITED and may append a banner below it, and state then decides whether later failures show an
 * error page or only hide the spinner. Every dismissal of the showing dialog ends in its dismiss
 * listener, which restores page tracking, clears shown and runs the pending one-shot callback.
 */
package com.taobao.android.detail.fragment.minidetail;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import anetwork.channel.http.NetworkStatusHelper;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.fragment.minidetail.helper.OnMinidetailItemClickListener;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.view.widget.minidetail.MinidetailView;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.cun.bundle.detail.R;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.recommend.business.RecommendBusiness;
import com.taobao.tao.recommend.common.Context;
import com.taobao.tao.recommend.common.IBusinessListener;
import com.taobao.tao.recommend.model.RecommendDataModel;
import com.taobao.tao.recommend.model.RecommendMainMeetingModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 方法调用的流程是这样的：
 * new MinidetailMainPage --> initView(activity) --> show2(itemId) --> requestRecommend(itemId) --> dismiss()
 */
public class MinidetailMainPage {

    /**
     * Scene key sent with every recommendation request.
     */
    private final String recommendScene = "REC_DETAIL_GOOD_DOUBLE11"; // 推荐接口
    /**
     * CREATED after initView, INITED after the first non-empty result; once INITED, failures keep
     * the list and only hide the loading view.
     */
    private State state;
    /**
     * Set in show2 before the dialog appears, cleared in the dismiss listener and in destroy;
     * isShowing reports this flag.
     */
    private boolean shown = false;
    /**
     * Built once on the first tracked entry and reused for every later show.
     */
    private Properties trackProperties;

    public static enum State {
        REFRESHING, INITED, CREATED;
    }

    private MinidetailSlideinWindow slideinWindow; // 预置容器
    private LinearLayout container;
    private Activity activity;

    private LinearLayout mainMeetingView; // 幕会图片view
    private String pageName; // 页面名称
    private OnDismissListener dismissListener; // 关闭事件回调
    /**
     * One-shot callback set by dismissWithCallback and cleared after it fires.
     */
    private OnDismissListener pendingDismissListener; // dismiss事件的回调接口

    /**
     * 297 dp in pixels, truncated; at density 3.0 this is 891 px.
     */
    private final int height = (int) (((float) 297) * CommonUtils.screenDensity); // minidetail高度
    /**
     * 100 dp in pixels; at density 2.0 an upward fling must pass 200 px.
     */
    private final float fillingUpThreshold = 100 * CommonUtils.screenDensity; // 上滑时触发关闭动作的临界值

    private MinidetailView minidetailView; // 推荐内容view
    private RecommendBusiness recommendBusiness; // 推荐请求业务

    public MinidetailMainPage(Activity activity) {
        initView(activity);
    }

    public void initView(Activity activity) {
        this.activity = activity;
        pageName = activity.getResources().getString(R.string.detail_minidetail_page_name);

        // 样式适配
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container = new LinearLayout(activity);
        container.setBackgroundColor(Color.TRANSPARENT);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(containerParams);

        // 推荐得整体view
        minidetailView = new MinidetailView(activity);
        minidetailView.setOnFilingUpListener(new MinidetailView.OnFilingUpListener() {
            @Override
            public void onFilingUp(float distance) {
                // 上滑超过一定位移，则关闭弹出层
                if (distance < -fillingUpThreshold) {
                    dismiss();
                }
            }
        });
        ViewGroup.LayoutParams minidetailParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        container.addView(minidetailView, minidetailParams);
        state = State.CREATED;


        // 用弹出窗口承载容器
        slideinWindow = new MinidetailSlideinWindow(activity);
        // The same params object sizes both the container and the dialog content: full width, with
        // height wrapping the content.
        slideinWindow.addContentView(container, containerParams);
        // Runs for any dismissal of the showing dialog, whether by swipe, banner click, dismiss,
        // dismissWithCallback or destroy.
        slideinWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                trackPageExit();
                shown = false;

                if (dismissListener != null) {
                    dismissListener.onDismiss2();
                }

                if (pendingDismissListener != null) {
                    pendingDismissListener.onDismiss2();
                    // Cleared so that the callback runs only once.
                    pendingDismissListener = null;
                }
            }
        });
    }

    public void setItemClickListener(OnMinidetailItemClickListener linstener) {
        if (minidetailView != null) {
            minidetailView.setOnItemClickListener(linstener);
        }
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * 请求推荐数据，并显示
     *
     * @param itemId 详情页当前商品的itemId
     */
    private void requestRecommend(final String itemId) {
        // 判断联网状态
        if (NetworkStatusHelper.isNetworkAvailable()) {
            // 判断登录状态
            if (DetailAdapterManager.getLoginAdapter().isLogin()) {
                // 封装业务所需参数
                Context context = new Context();
                // This context matters only when the business object is first created below; later
                // calls reuse that object and ignore it.
                context.mContext = activity;
                context.ttid = CommonUtils.getTtid();

                Map<String, Object> param = new HashMap<>();
                param.put("itemId", itemId);

                if (recommendBusiness == null) {
                    recommendBusiness = new RecommendBusiness(context);
                }
                // The callbacks check minidetailView because destroy may have cleared it before a
                // response arrives.
                recommendBusiness.requestRecommend(recommendScene, param, new IBusinessListener() {

                    @Override
                    public void onSuccess(Object recommendDataModel) {
                        if (minidetailView != null) {
                            RecommendDataModel dataModel = (RecommendDataModel) recommendDataModel;
                            // Only the first recommend group is shown, and only if it has an item
                            // list; an empty group list falls to the empty-data branch.
                            if (dataModel != null && dataModel.getModel() != null
                                    && dataModel.getModel().getResult() != null
                                    && dataModel.getModel().getResult().getRecommedResult() != null &&
                                    dataModel.getModel().getResult().getRecommedResult().size() > 0 && dataModel.getModel().getResult().getRecommedResult().get(0).getItemList() != null) {
                                minidetailView.setTitle(dataModel.getModel().getResult().getRecommedResult().get(0).getGroupTitle());
                                minidetailView.setData(dataModel.getModel().getResult().getRecommedResult().get(0).getItemList());
                                // The tag map is applied only when present and non-empty.
                                if (dataModel.getModel().getResult().getTagMap() != null && !dataModel.getModel().getResult().getTagMap().isEmpty()) {
                                    minidetailView.setTagMap(dataModel.getModel().getResult().getTagMap());
                                }
                                state = State.INITED;
                                // The banner is added at most once, and later successes keep the
                                // existing one.
                                if (mainMeetingView == null) {
                                    showMainMeeting(dataModel.getModel().getResult().getMainMeeting());
                                }

                            } else { // 返回的数据为空
                                // Before any data has arrived the whole view shows an error; after
                                // that the old list stays and only the loading view is hidden.
                                if (State.INITED != state) {
                                    minidetailView.setErrorInfo(activity.getResources().getString(R.string.detail_minidetail_error_tips));
                                } else {
                                    minidetailView.hideLoadingView(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(MtopResponse mtopResponse) {
                        try {
                            if (minidetailView != null) {
                                if (State.INITED != state) {
                                    minidetailView.setErrorInfo(activity.getResources().getString(R.string.detail_minidetail_error_tips));
                                } else {
                                    minidetailView.hideLoadingView(true);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {//没有登录
                // When the user is not logged in, the login tip is shown whatever the state, and
                // no request is sent.
                minidetailView.setErrorInfo(activity.getResources().getString(R.string.detail_minidetail_notlogin_tips));
            }
        } else {//没有网络
            // Without network, a first show gets an error page; a show after data was loaded keeps
            // the list, hides the spinner and shows a toast.
            if (State.INITED != state) {
                minidetailView.setErrorInfo(activity.getResources().getString(R.string.detail_minidetail_neterror_tips));
            } else {
                minidetailView.hideLoadingView(true);
                Toast.makeText(activity, activity.getResources().getString(R.string.detail_minidetail_neterror_tips), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showMainMeeting(final RecommendMainMeetingModel model) {
        // Needs a non-empty picture URL and a live container; otherwise no banner is added.
        if (model != null && !TextUtils.isEmpty(model.getPicUrl()) && container != null) {
            // Inflated without a parent, so the params given to addView below set its size.
            mainMeetingView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.detail_mini_minilist_main_meeting, null);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The image is requested at the banner's dimension-resource size.
            int width = activity.getResources().getDimensionPixelSize(R.dimen.detail_mini_minilist_meeting_width);
            int height = activity.getResources().getDimensionPixelSize(R.dimen.detail_mini_minilist_meeting_height);

            // 幕会
            AliImageView imageView = (AliImageView) mainMeetingView.findViewById(R.id.btn_meeting);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no target URL the click does nothing; otherwise the sheet is dismissed
                    // before navigating.
                    if (!TextUtils.isEmpty(model.getTargetUrl())) {
                        TrackUtils.trackClick(TrackType.BUTTON, "MDEnterActivityPage");
                        dismiss();
                        NavUtils.navigateTo(activity, model.getTargetUrl());
                    }
                }
            });

            ImageOption imageOption = new ImageOption.ImageOptionBuilder()
                    .setWidth(width)
                    .setHeight(height)
                    .build();

            DetailAdapterManager.getImageLoaderAdapter().loadImage(
                    model.getPicUrl(), imageView, imageOption);
            // Appended after the recommendation view, so the banner sits below it in the vertical
            // container.
            container.addView(mainMeetingView, lp);
        }
    }

    // 对外展示的接口之一
    public void show2(final String itemId) {
        // Requires the views from initView; after destroy minidetailView is null.
        minidetailView.showLoadingView();
        trackPageEnter();
        shown = true;


        // The listener is replaced on each call, so the request uses this call's itemId, and it
        // runs only once the dialog is on screen.
        slideinWindow.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                requestRecommend(itemId);
            }
        });

        slideinWindow.show();
    }

    // 对外展示的接口之一
    public void dismiss() {
        if (slideinWindow != null) {
            slideinWindow.dismiss();
        }
    }

    // 接口之一
    public void dismissWithCallback(OnDismissListener listener) {
        // A null listener makes the call do nothing, not even dismiss; a second call before the
        // dialog closes replaces the first listener.
        if (slideinWindow == null || listener == null) {
            return;
        }

        pendingDismissListener = listener;
        slideinWindow.dismiss();
    }

    /**
     * Reports the flag, not the dialog's own state: it is true from show2 until the dismiss
     * listener runs.
     */
    public boolean isShowing() {
        return shown;
    }

    // 内存回收
    public void destroy() {

        // 弹出窗口关闭
        if (slideinWindow != null) {
            slideinWindow.dismiss();
        }

        // 幕会对象回收
        if (mainMeetingView != null) {
            mainMeetingView.removeAllViews();
            mainMeetingView = null;
        }

        //minidatailView 回收
        if (minidetailView != null) {
            minidetailView.destroy();
            minidetailView = null;
        }

        // container回收
        if (container != null) {
            container.removeAllViews();
            container = null;
        }

        // 回调接口回收
        if (dismissListener != null) {
            dismissListener = null;
        }

        shown = false;

        // With the activity dropped, both tracking methods skip their work, since each checks it
        // first.
        activity = null;

    }

    /**
     * Callback type for both dismissal listeners, called from the dialog's dismiss listener.
     */
    public interface OnDismissListener {
        public void onDismiss2();
    }

    /**
     * 页面跳转的同时跳转到该页面, 埋点逻辑
     */
    private void trackPageEnter() {
        // Assumes the activity is a DetailActivity, or the casts fail; marks the host page as left
        // and this page as entered, then attaches item properties.
        if (activity != null && pageName != null) {
            TrackUtils.pageDisappear(activity, ((DetailActivity) activity).getTrackedClassName(), (String) null);
            TrackUtils.pageAppear(activity, pageName, pageName, null);
            trackPageWithProperties((DetailActivity) activity, pageName);
        }
    }

    /**
     * 离开当前页面，会回到之前进入的页面
     */
    private void trackPageExit() {
        // Reverses trackPageEnter: this page is marked left and the host page re-entered under its
        // tracked class and page names.
        if (activity != null && pageName != null) {
            TrackUtils.pageDisappear(activity, pageName, (String) null);
            TrackUtils.pageAppear(activity, ((DetailActivity) activity).getTrackedClassName(), ((DetailActivity) activity).getTrackedPageName(), null);
        }
    }

    private void trackPageWithProperties(DetailActivity activity, String pageName) {
        // Built from the activity's model on first use; if the model is null then, the next call
        // tries again, and empty ids are left out.
        if (trackProperties == null) {
            NodeBundleWrapper model;
            model = activity.getModel();
            if (model != null) {
                trackProperties = new Properties();
                if (!TextUtils.isEmpty(model.getItemId())) {
                    trackProperties.put("item_id", model.getItemId());
                }
                if (!TextUtils.isEmpty(model.getShopId())) {
                    trackProperties.put("shop_id", model.getShopId());
                }
            }
        }
        if (trackProperties != null) {
            TrackUtils.updatePageProperties(activity, pageName, trackProperties);
        }
    }

}
