/*
 * Shows an item's full description page inside a hybrid web view, with an empty-state panel behind
 * it. onCreate reads the item id, URL and direct-load flag from the arguments, and onCreateView
 * inflates the layout and calls init() to look up the views. The page is loaded at most once,
 * either from init() when direct load is set or later through the public loadUrl(). The
 * empty-state icon is set again by onResume() and show(), and cleared by onPause(), hide(),
 * loadUrl() and onDestroy(). In a DetailActivity the container is margined to sit between the
 * action bar and the controller's bottom bar.
 */
package com.taobao.android.detail.fragment.desc.h5;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.fragment.DetailFragment;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import unnamed.NetworkUtils;
import com.taobao.android.detail.sdk.utils.UrlHelper;
import com.taobao.android.detail.view.widget.hybrid.webview.DetailHybridWebView;
import com.taobao.cun.bundle.detail.R;
import com.taobao.tao.detail.activity.DetailActivity;

public class DetailFullDescFragment extends DetailFragment{

    public static final String ITEM_ID = "ITEMID";
    public static final String FULL_DESC_URL = "FULL_DESC_URL";
    public static final String DIRECT_LOAD = "DIRECT_LOAD";
    public static final String PAGENAME = "Page_DetailParameters";

    public static final String TAG = "DetailFullDescFragment";

    private String mItemId;
    private String mFullDescUrl;
    private DetailHybridWebView mWebview;
    private View mEmpty;
    private TextView mEmptyTips;
    private RelativeLayout mContainer;

    /**
     * Read from the DIRECT_LOAD argument, false when absent; when false, nothing loads until
     * loadUrl() is called from outside.
     */
    private boolean mDirectLoad;//控制是否直接加载

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            mItemId = args.getString(ITEM_ID);
            mFullDescUrl = args.getString(FULL_DESC_URL);
            // The marker parameters are added only to a non-empty URL, so a missing URL stays
            // empty and loadUrl() later does nothing.
            if (!TextUtils.isEmpty(mFullDescUrl)) {
                mFullDescUrl = UrlHelper.appendParam(mFullDescUrl, "newdetail", "1");
                mFullDescUrl = UrlHelper.appendParam(mFullDescUrl, "fromdetail", "3");
            }
            mDirectLoad = args.getBoolean(DIRECT_LOAD, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no parent there is nothing to show, so init() is skipped, mWebview stays null and
        // loadUrl() has no effect.
        if(container == null){
            return null;
        }

        // attachToRoot is false; the fragment manager adds the view. mContainer must be set before
        // init(), which finds every child view through it.
        mContainer = (RelativeLayout)inflater.inflate(R.layout.detail_fulldesc_fragment, container, false);

        init();

        return mContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RelativeLayout.LayoutParams lp = null;
        // Existing params are copied so that any other layout settings survive the margin changes
        // below.
        if(mContainer.getLayoutParams() == null){
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            lp = new RelativeLayout.LayoutParams(mContainer.getLayoutParams());
        }

        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof DetailActivity){
            DetailActivity detailActivity = (DetailActivity)activity;

            lp.topMargin = getResources().getDimensionPixelSize(R.dimen.taodetail_action_bar_height);

            DetailController controller = detailActivity.getController();
            if(controller != null){
                lp.bottomMargin = controller.getBottomBarHeight();
            }

            // A positive bottom bar height gets one extra pixel, e.g. a 100px bar gives a 101px
            // bottom margin; a zero height leaves the margin at 0.
            if(lp.bottomMargin > 0){
                lp.bottomMargin = lp.bottomMargin + 1;
            }
        }

       mContainer.setLayoutParams(lp);
    }

    private void init() {
        mWebview = (DetailHybridWebView) mContainer.findViewById(R.id.detail_fulldesc_webview);
        // The loading animation is enabled before any load, so a direct load below already uses
        // it.
        mWebview.enableLoadingAnim();
        mEmpty = mContainer.findViewById(R.id.detail_fulldesc_empty);
        mEmptyTips = (TextView) mEmpty.findViewById(R.id.detail_fulldesc_empty_tips);

        if(mDirectLoad){
            loadUrl();
        }
    }



    /**
     * Set once the URL has been passed to the web view; after that loadUrl() does nothing, so the
     * network parameter is only appended once.
     */
    private boolean mUrlLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        reloadImage();
        if (mWebview != null) {
            mWebview.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        flushImage();
        if (mWebview != null) {
            mWebview.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed and released first, before the views that hold it are torn
        // down.
        if (mWebview != null) {
            mWebview.destroy();
            mWebview = null;
        }
        flushImage();

        if (mContainer != null) {
            LinearLayout view = null;
            // Only the first LinearLayout child is cleaned; its children's click listeners are
            // cleared before they are removed.
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                if (mContainer.getChildAt(i) instanceof LinearLayout) {
                    view = (LinearLayout) mContainer.getChildAt(i);
                    break;
                }
            }
            if (view != null) {
                for (int i = 0; i < view.getChildCount(); i++) {
                    view.getChildAt(i).setOnClickListener(null);
                }
                view.removeAllViews();
            }
            mContainer.removeAllViews();
            mContainer = null;
        }

        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return PAGENAME;
    }

    public void loadUrl(){
        if(!TextUtils.isEmpty(mFullDescUrl) && !mUrlLoaded && mWebview != null){

            // mFullDescUrl itself is rewritten, so the field keeps the network class that was
            // current when the page was first loaded.
            mFullDescUrl = UrlHelper.appendParam(mFullDescUrl, "network", String.valueOf(NetworkUtils.getNetworkClass(CommonUtils.getContext())));

            LogUtils.logD(TAG, "loadUrl : " + mFullDescUrl);
            String url = com.taobao.cun.util.UrlHelper.normalizeUrl(mFullDescUrl);

            mWebview.loadUrl(url);
            // The empty panel is hidden once a load starts, so reloadImage() no longer puts its
            // icon back.
            mEmpty.setVisibility(View.GONE);
            flushImage();
            mUrlLoaded = true;
        }
    }

    @Override
    public void show() {
        super.show();

        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof DetailActivity){
            DetailActivity detailActivity = (DetailActivity)activity;

            DetailController controller = detailActivity.getController();
            if(controller != null){
                // Tells the activity's controller the full description is showing; skipped outside
                // a DetailActivity or when there is no controller.
                controller.onFullDescShow();
            }
        }
        reloadImage();
    }

    @Override
    public void hide() {
        //当前Fragment隐藏时 触发back事件
        if(mWebview != null){
            mWebview.getWVCallBackContext().fireEvent("WV.Event.Key.Back", "{}");
        }
        // Runs after the back event is fired and before super.hide().
        flushImage();

        super.hide();
    }

    private void reloadImage() {
        try {
            // The icon is only set while the tips view is visible. setCompoundDrawables needs
            // bounds, so they are set to the drawable's minimum size; any Throwable is logged and
            // the icon is left unset.
            if (mEmptyTips != null && mEmptyTips.getVisibility() == View.VISIBLE) {
                Drawable mobileEmptyDrawable = getResources().getDrawable(R.drawable.tb_icon_mobile_empty);
                mobileEmptyDrawable.setBounds(0, 0, mobileEmptyDrawable.getMinimumWidth(), mobileEmptyDrawable.getMinimumHeight());
                mEmptyTips.setCompoundDrawablePadding(CommonUtils.drawablePadding);
                mEmptyTips.setCompoundDrawables(null, mobileEmptyDrawable, null, null);
                LogUtils.logD(TAG, "set emptyView's drawableTop!");
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 清除空视图的图片
     */
    private void flushImage() {
        // Does nothing until init() has assigned mEmptyTips, so early lifecycle calls pass
        // through.
        if(mEmptyTips != null) {
            mEmptyTips.setCompoundDrawables(null, null, null, null);
            LogUtils.logD(TAG, "flush emptyView's drawable.");
        }
    }

}
