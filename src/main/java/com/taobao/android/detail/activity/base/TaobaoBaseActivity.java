package com.taobao.android.detail.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.activity.BaseActivity;
import com.taobao.android.detail.kit.view.widget.base.ConnectErrorDialog;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;

/**
 * 淘宝Activity基类，{@link com.taobao.android.detail.kit.activity.BaseActivity}基础上封装了常用的功能，包括打点等。
 */
public class TaobaoBaseActivity extends BaseActivity implements Handler.Callback {

    /** Messages sent to it reach handleMessage on the main thread. */
    protected Handler mHandler;

    protected LayoutInflater mInflater;

    /** The page's root: the content view with the loading mask (loadDefaultMask) laid over it. */
    protected FrameLayout mRootView;

    /** The loading mask over the content, null when the page has none. */
    protected View mMask;

    private ConnectErrorDialog mConnectErrorDialog;

    /**
     * Stays null until setTrackedPageName is called with a value; while null or empty,
     * getTrackedPageName builds the name from the class name.
     */
    private String mPageName;

    /**
     * Passed to the track adapter as is, so it may be null when setPageParams was never called.
     */
    private String mPageParams;

    private ITrackAdapter mTrackAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(this);
        mHandler = new Handler(Looper.getMainLooper(), this);
        super.onCreate(savedInstanceState);
        // Every later use checks for null, so tracking is skipped when no adapter is returned.
        mTrackAdapter = DetailAdapterManager.getTrackAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // super runs before the appear report, so the page is already resumed when it is recorded.
        super.onResume();
        if (mTrackAdapter != null) {
            mTrackAdapter.onPageEnter(this, getTrackedPageName(), getTrackedClassName(), mPageParams);
        }
    }

    @Override
    public void onPause() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (mTrackAdapter != null) {
            // Reported before super.onPause(), the reverse of onResume, so the disappear event
            // comes before the activity leaves the foreground.
            mTrackAdapter.onPageLeave(this, getTrackedPageName(), mPageParams);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (mPageName != null) {
            mPageName = null;
        }
        if (mPageParams != null) {
            mPageParams = null;
        }
        // setPageName runs before super.onDestroy() and the adapter is then dropped, so a stray
        // later callback finds null and does nothing.
        if(mTrackAdapter!=null){
            mTrackAdapter.setPageName(getTrackedClassName());
            mTrackAdapter = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mConnectErrorDialog != null) {
            mConnectErrorDialog.dismiss();
            mConnectErrorDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(mInflater.inflate(layoutResID, null));
    }

    /** The content goes into mRootView, with the page's loading mask over it. */
    @Override
    public void setContentView(View view) {
        mRootView = new FrameLayout(this);
        mRootView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mMask = loadDefaultMask();
        if (mMask != null) {
            mRootView.addView(mMask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        super.setContentView(mRootView);
    }

    /** The page's loading mask; none unless a page gives one. */
    protected View loadDefaultMask() {
        return null;
    }

    /** A page handles the messages sent to mHandler here; true when handled. */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public ConnectErrorDialog getConnectErrorDialog() {
        if (mConnectErrorDialog == null) {
            mConnectErrorDialog = new ConnectErrorDialog(this);
        }
        return mConnectErrorDialog;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置用户当前访问页面的PageParams，在打点进行PageView统计的过程中使用。
     *
     * @param pageParams 页面参数
     */
    protected void setPageParams(String pageParams) {
        mPageParams = pageParams;
    }

    /**
     * 获取页面的跟踪ID（即打点类名），用于PageView统计时使用。
     */
    public String getTrackedClassName() {
        return this.getClass().getName();
    }

    /**
     * 获取页面的跟踪名称（即打点页面名），未设置时由类名生成。
     */
    public String getTrackedPageName() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String pageName = "";
        if (TextUtils.isEmpty(mPageName)) {
            pageName = this.getClass().getSimpleName();
            int i = pageName.indexOf("Activity");
            if (i != -1) {
                pageName = pageName.substring(0, i);
            }
            pageName = "Page_" + pageName;
        } else {
            pageName = mPageName;
        }
        return pageName;
    }

    /**
     * 设置页面的跟踪名称（即打点页面名）。
     */
    public void setTrackedPageName(String pageName) {
        mPageName = pageName;
    }

}
