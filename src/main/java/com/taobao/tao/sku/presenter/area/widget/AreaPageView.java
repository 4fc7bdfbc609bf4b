/*
 * Builds a hidden full-width panel with a fixed caption and a container below it, hands that
 * container to an AreaViewController that shows the area lists, and slides the panel in and out
 * horizontally. Data arrives through setDataObject, which posts an INIT message to a main-looper
 * Handler; handleMessage then runs init, which fills the controller. The controller reports
 * selections back through onSellected, which hides the panel and forwards the choice to the
 * listener given at construction. onPageBack lets the controller step back a level first and hides
 * the panel only when the controller is already at its top level.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;

import java.util.List;

public class AreaPageView implements Handler.Callback, AreaViewController.OnAreaSelectedListener {

    private RelativeLayout mTopView;

    private TextView mTextView;

    private RelativeLayout mDetailAreaView;

    private AreaViewController mViewControl;

    private Context mContext;

    private Handler mHandler;

    private Resources mResources;

    private AreaViewController.OnAreaSelectedListener mListener;

    /**
     * Message code for the deferred init step; destroy removes pending messages with this code.
     */
    private final int INIT = 0X01;

    public static final String PAGE_NAME = "Detail_AREA";

    /**
     * Level index that is also pushed into the controller; isFirstPage treats 0 as the first page.
     */
    private int index = 0;

    private List<AreaNewItemVO> mAreaItemVOList;

    private AreaNewItemVO mCurrentAreaNewItemVO;

    /**
     * Only ever assigned false here, so each setDataObject call posts an INIT message.
     */
    private boolean mIsInit = false;

    private AreaPresenter mAreaPresenter;

    public AreaPageView(Context context, ViewGroup container, AreaViewController.OnAreaSelectedListener listener,
            AreaPresenter logic) {
        mContext = context;
        this.mAreaPresenter = logic;
        mResources = mContext.getResources();
        mListener = listener;

        mTopView = new RelativeLayout(context);

        RelativeLayout.LayoutParams captionLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (52 * CommonUtils.a));
        mTextView = new TextView(context);
        // A fixed id lets the area container below be placed under the caption with
        // RelativeLayout.BELOW.
        mTextView.setId(0X1111);
        mTextView.setText("以下区域有售");
        mTextView.setTextSize(18);
        mTextView.setTextColor(mResources.getColor(R.color.taosku_orange));
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        mTextView.setPadding(CommonUtils.g, 0, 0, 0);
        mTextView.setBackgroundColor(mResources.getColor(R.color.taosku_page_background));
        mTopView.addView(mTextView, captionLayout);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.BELOW, mTextView.getId());
        mDetailAreaView = new RelativeLayout(mContext);
        mTopView.addView(mDetailAreaView, rlp);

        if (container != null)
            container.addView(mTopView);
        // The panel starts hidden; show must be called to reveal it.
        mTopView.setVisibility(View.GONE);

        // Bound to the main looper, so init runs on the UI thread whichever thread calls
        // setDataObject.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mViewControl = new AreaViewController(mDetailAreaView, mAreaPresenter);
        mIsInit = false;
        initEvent();
    }

    public void setIndex(int index) {
        this.index = index;
        if (mViewControl != null)
            mViewControl.setIndex(index);
    }

    private void initEvent() {
        if (mTextView != null) {
            mTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    private void init() {
        // Fills the controller with the stored list and previous item, then registers this page so
        // selections arrive in onSellected.
        mViewControl.init(mAreaItemVOList, mCurrentAreaNewItemVO);
        mViewControl.setOnAreaSellectedListener(this);
    }

    public boolean isVisible() {
        return mTopView == null ? false : mTopView.getVisibility() == View.VISIBLE;
    }

    public boolean isFirstPage() {
        return index == 0;
    }

    public void setDataObject(List<AreaNewItemVO> areaItems, AreaNewItemVO oldItem) {
        mAreaItemVOList = areaItems;
        mCurrentAreaNewItemVO = oldItem;
        // The fields are stored before posting, so the queued init reads the newest list and item
        // even if several calls come before the message is handled.
        if (!mIsInit) {
            LogUtils.logDebug(PAGE_NAME, "reInit");
            mHandler.sendEmptyMessage(INIT);
        }
    }

    public void show() {
        // A panel that is already visible is left alone, so repeated calls do not restart the
        // slide; otherwise it slides in from CommonUtils.b to 0 on the x axis over 300 ms, brought
        // in front of its siblings.
        if (mTopView != null && mTopView.getVisibility() != View.VISIBLE) {
            mTopView.setVisibility(View.VISIBLE);
            mTopView.bringToFront();
            TranslateAnimation showAction = new TranslateAnimation(CommonUtils.b, 0, 0, 0);
            showAction.setDuration(300);
            mTopView.startAnimation(showAction);
        }
    }

    public void hide() {
        if (mTopView != null && View.GONE != mTopView.getVisibility()) {
            // The slide-out runs from 0 to CommonUtils.b, the reverse of show.
            TranslateAnimation hideAction = new TranslateAnimation(0, CommonUtils.b, 0, 0);
            hideAction.setDuration(300);
            mTopView.startAnimation(hideAction);
            mTopView.setVisibility(View.GONE);

        }
    }

    /**
     * Always reports the back event as consumed: if the controller moved up a level the panel
     * stays open, otherwise the panel is hidden.
     */
    public boolean onPageBack() {
        boolean isReturn = false;
        if (mViewControl != null)
            isReturn = mViewControl.onPanelKeyDown();
        if (!isReturn)
            hide();
        return true;
    }

    public void destroy() {
        if (mHandler != null) {
            // Pending INIT messages are removed before the handler is dropped, so a queued init
            // does not run against the released controller.
            mHandler.removeMessages(INIT);
            mHandler = null;
        }
        if (mViewControl != null) {
            mViewControl.destroy();
            mViewControl = null;
        }
        mListener = null;
        mResources = null;
        mContext = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean ret = true;
        switch (msg.what) {
            // Only INIT is handled; any other code returns false so the Handler falls back to its
            // own handling.
            case INIT:
                init();
                break;
            default:
                ret = false;
        }
        return ret;
    }

    @Override
    public void onSellected(String province, String city, String code) {

        LogUtils.logDebug(PAGE_NAME, String.format(
                "onSellected province:%s city:%s code:%s", province, city, code));
        hide();
        if (mListener != null)
            mListener.onSellected(province, city, code);
    }
}
