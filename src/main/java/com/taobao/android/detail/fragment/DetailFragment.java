/*
 * Shows and hides a page over the detail activity's main page, with a horizontal slide, action-bar
 * changes and page-tracking switches. The view is set GONE once the activity is created. show()
 * and hide() change visibility and, only on a real change, run onShow/onHide and then the tracking
 * enter/leave calls. The slide listeners post ShowMainPageEvent when the slide-out starts and
 * HideMainPageEvent when the slide-in ends. Tracking runs only for subclasses whose getPageName()
 * is non-empty, and goBack() lets a back press close a visible page.
 */
package com.taobao.android.detail.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.taobao.android.detail.event.definition.HideMainPageEvent;
import com.taobao.android.detail.event.definition.ShowMainPageEvent;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.view.widget.actionbar.TaoDetailActionBar;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.tao.detail.activity.DetailActivity;

import java.lang.ref.WeakReference;
import java.util.Properties;

/**
 * 详情页面Fragment基类
 */
public class DetailFragment extends Fragment {

    /**
     * Set in onActivityCreated and never cleared here.
     */
    protected boolean mInited = false;
    /**
     * True only while the slide-in runs: set when it starts and cleared ANIM_LEFT_IN_DURATION ms
     * later, so it is not a visibility flag.
     */
    protected boolean mIsShowing = false;

    public static final int ANIM_LEFT_IN_DURATION = 300;
    public static final int ANIM_RIGHT_OUT_DURATION = 300;

    /**
     * Both animations are built on first use and then reused, so their listeners keep the activity
     * seen at that time.
     */
    protected TranslateAnimation mAnimLeftIn; // 动画，左进，用于show()
    protected TranslateAnimation mAnimRightOut; // 动画，右出，用于hide()
    protected Properties mUtProps;

    /**
     * Action bar transparency saved by onShow and restored by onHide.
     */
    protected float mActionBarTransparency;

    /**
     * The view is hidden before the superclass call, so the page stays hidden until show() is
     * called.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mInited = true;
        View view = getView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        super.onActivityCreated(savedInstanceState);
    }

    public boolean isFragmentInited() {
        return mInited;
    }

    public boolean isFragmentShowing() {
        return mIsShowing;
    }

    /**
     * 使用某个fragment时需要重写此方法，返回fragment对应的pageName
     */
    public String getPageName() {
        return null;
    }

    /**
     * Acts only on an existing view that is not visible, so repeated calls run onShow and tracking
     * once per change.
     */
    public void show() {
        View view = getView();
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            onShow();
            onUTPageEnter();
        }
    }

    /**
     * Acts only on a visible view; visibility goes to GONE first, then the action bar is restored,
     * the slide-out runs and tracking switches back.
     */
    public void hide() {
        View view = getView();
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            onHide();
            onUTPageLeave();
        }
    }

    /**
     * The current transparency is saved before being forced to 1.0, for onHide to restore; nothing
     * is saved when the host is not a DetailActivity.
     */
    protected void onShow() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DetailActivity) {
            TaoDetailActionBar taoActionBar = ((DetailActivity) activity).getDetailActionBar();
            if (taoActionBar != null) {
                mActionBarTransparency = taoActionBar.getTransparency();
                taoActionBar.setTransparency(1.0F);
                taoActionBar.hideImageTitle(true);
            }
        }
        onShowAnimation();
    }

    protected void onHide() {
        onHideAnimation();
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DetailActivity) {
            TaoDetailActionBar taoActionBar = ((DetailActivity) activity).getDetailActionBar();
            if (taoActionBar != null) {
                // Restores the value from the last onShow; if onShow never saved one, the field
                // still holds 0.
                taoActionBar.setTransparency(mActionBarTransparency);
            }
        }
    }

    protected void onShowAnimation() {
        View view = getView();
        if (view != null) {
            mIsShowing = true;
            if (mAnimLeftIn == null) {
                // Starts one screen width to the right (x = CommonUtils.screenWidth) and slides to
                // x = 0 over 300 ms.
                mAnimLeftIn = new TranslateAnimation(CommonUtils.screenWidth, 0.0F, 0.0F, 0.0F);
                mAnimLeftIn.setDuration(ANIM_LEFT_IN_DURATION);
                LeftInAnimationListenerImpl activityAdapter = new LeftInAnimationListenerImpl(getActivity());
                mAnimLeftIn.setAnimationListener(activityAdapter);
            }
            view.startAnimation(mAnimLeftIn);
            // Clears mIsShowing after the same 300 ms the animation lasts, independent of its
            // listener.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsShowing = false;
                }
            }, ANIM_LEFT_IN_DURATION);
        }
    }

    protected void onHideAnimation() {
        View view = getView();
        if (view != null) {
            if (mAnimRightOut == null) {
                // Slides from x = 0 to one screen width to the right; hide() has already set the
                // view GONE by the time this starts.
                mAnimRightOut = new TranslateAnimation(0.0F, CommonUtils.screenWidth, 0.0F, 0.0F);
                mAnimRightOut.setDuration(ANIM_RIGHT_OUT_DURATION);
                RightOutAnimationListenerImpl activityAdapter = new RightOutAnimationListenerImpl(getActivity());
                mAnimRightOut.setAnimationListener(activityAdapter);
            }
            view.startAnimation(mAnimRightOut);
        }
    }

    /**
     * Moves tracking from the activity's page to this fragment's page; skipped when getPageName
     * returns null or empty, as in this base class.
     */
    private void onUTPageEnter() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DetailActivity) {
            String pageName = getPageName();
            if (!TextUtils.isEmpty(pageName)) {
                TrackUtils.pageLeave((Activity) activity, ((DetailActivity) activity).getTrackedClassName(), (String) null);
                TrackUtils.pageEnter(activity, pageName, pageName, null);
                updateUTProperties((DetailActivity) activity, pageName);
            }
        }
    }

    /**
     * Reverse of onUTPageEnter: leaves the fragment page, re-enters the activity's tracked page
     * and updates that page's properties.
     */
    private void onUTPageLeave() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DetailActivity) {
            String pageName = getPageName();
            if (!TextUtils.isEmpty(pageName)) {
                TrackUtils.pageLeave((Activity) activity, pageName, (String) null);
                TrackUtils.pageEnter(activity, ((DetailActivity) activity).getTrackedClassName(), ((DetailActivity) activity).getTrackedPageName(),
                        null);
                updateUTProperties((DetailActivity) activity, ((DetailActivity) activity).getTrackedPageName());
            }
        }
    }

    /**
     * item_id and shop_id are gathered once and reused; if the activity has no model yet, nothing
     * is sent and building is tried again on the next call.
     */
    private void updateUTProperties(DetailActivity activity, String pageName) {
        if (mUtProps == null) {
            NodeBundleWrapper wrapper = activity.getModel();
            if (wrapper != null) {
                mUtProps = new Properties();
                if (!TextUtils.isEmpty(wrapper.getItemId())) {
                    mUtProps.put("item_id", wrapper.getItemId());
                }
                if (!TextUtils.isEmpty(wrapper.getShopId())) {
                    mUtProps.put("shop_id", wrapper.getShopId());
                }
            }
        }

        if (mUtProps != null) {
            TrackUtils.updatePageProperties(activity, pageName, mUtProps);
        }
    }

    public boolean onPageBack() {
        hide();
        return true;
    }

    /**
     * Returns false when there is no view or it is not visible, so the caller handles back itself;
     * otherwise it hides through onPageBack and returns its result.
     */
    public boolean goBack() {
        View view = getView();
        return view != null && view.getVisibility() == View.VISIBLE && onPageBack();
    }

    /**
     * Posts ShowMainPageEvent as soon as the slide-out starts.
     */
    static class RightOutAnimationListenerImpl implements TranslateAnimation.AnimationListener {
        private WeakReference<Context> contextRef;

        public RightOutAnimationListenerImpl(Context context) {
            // The weak reference lets the activity be collected while the cached animation still
            // holds this listener; events are skipped once it is gone.
            contextRef = new WeakReference(context);
        }

        @Override
        public void onAnimationStart(Animation animation) {
            Context context = contextRef.get();
            if (context != null) {
                EventCenter eventCenter = EventCenterCluster.getInstance(context);
                if (eventCenter != null) {
                    eventCenter.postEvent(new ShowMainPageEvent());
                }
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }


    /**
     * Posts HideMainPageEvent only after the slide-in finishes, and only while the activity is
     * still referenced.
     */
    static class LeftInAnimationListenerImpl implements TranslateAnimation.AnimationListener {
        private WeakReference<Context> contextRef;

        public LeftInAnimationListenerImpl(Context context) {
            contextRef = new WeakReference(context);
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Context context = contextRef.get();
            if (context != null) {
                EventCenter eventCenter = EventCenterCluster.getInstance(context);
                if (eventCenter != null) {
                    eventCenter.postEvent(new HideMainPageEvent());
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
