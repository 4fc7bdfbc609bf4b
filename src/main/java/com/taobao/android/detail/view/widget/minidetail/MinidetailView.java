/*
 * Shows a paged list of recommended items in a ViewPager under a title that carries a "current /
 * total" index, and swaps in a loading overlay while data is pending. setData fills the adapter,
 * jumps to the first page, rewrites the index and removes the overlay. showLoadingView and
 * hideLoadingView toggle the overlay against the pager and title, guarded by loadingShown. Touches
 * on the layout are forwarded to the pager, and dispatchTouchEvent diverts mostly vertical drags
 * past a threshold to OnFilingUpListener. setTitle must run before any index is set, and destroy
 * nulls the adapter and pager, so later calls that use them cannot work.
 */
package com.taobao.android.detail.view.widget.minidetail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.detail.fragment.minidetail.helper.MinidetailListAdapter;
import com.taobao.android.detail.fragment.minidetail.helper.MinidetailTransformer;
import com.taobao.android.detail.fragment.minidetail.helper.OnMinidetailItemClickListener;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.view.widget.listview.features.internal.pullrefresh.CustomProgressBar;
import com.taobao.cun.bundle.detail.R;
import com.taobao.tao.recommend.model.RecommendItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MinidetailView extends RelativeLayout {
    /**
     * Pixel size of 60 dp at the current screen density; for example, a density of 3.0 gives 180.
     */
    public static final int viewMargin = (int)(CommonUtils.screenDensity * 60);
    private ViewPager viewPager;
    private TextView titleView;
    private String title;
    private Resources resources;
    private Context context;
    private MinidetailListAdapter listAdapter;
    private boolean loadingShown = false;
    private View loadingView;
    private CustomProgressBar loadingProgressBar;
    private TextView loadingTipView;
    private AlphaAnimation loadingAnimation;
    /**
     * Keeps the "MovePic" event to at most one commit per data set; setData clears it again.
     */
    private boolean pageMoveTracked = false;
    private OnFilingUpListener filingUpListener;
    private int minDragDistance = CommonUtils.minDragDistance;
    /**
     * downPoint is taken on ACTION_DOWN and movePoint on MOVE and UP; dispatchTouchEvent derives
     * deltaX and deltaY from the two.
     */
    private PointF downPoint = new PointF();
    private PointF movePoint = new PointF();
    private float deltaY = 0;
    private float deltaX = 0;

    public void setOnFilingUpListener(OnFilingUpListener listener) {
        filingUpListener = listener;
    }

    public MinidetailView(Context context) {
        super(context);
        initViews(context);
    }

    public void setBackground(Bitmap bitmap) {
    }

    public MinidetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MinidetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }



    private void initViews(Context context) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        this.context = context;
        this.resources = this.context.getResources();
        // Attaches the layout to this view, so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.detail_mini_minilist_main, this, true);

        viewPager = (ViewPager)this.findViewById(R.id.miniListViewPager);
        // Keeps up to three pages on each side of the current one attached, so nearby items are
        // not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);

        viewPager.setPageTransformer(true, new MinidetailTransformer());
        titleView = (TextView)this.findViewById(R.id.tvTitle);
        listAdapter = new MinidetailListAdapter(context);
        viewPager.setAdapter(listAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                dex2jar2.mark(dex2jar2.check() ? 1 : 0);
                // Position is zero-based, so position 0 with 5 items gives "1 / 5".
                String index = "" + (position + 1) + " / " + listAdapter.getCount();
                MinidetailView.this.setIndex(index);
                // Only the first page change after each setData is tracked.
                if (!pageMoveTracked) {
                    TrackUtils.commitEvent(resources.getString(R.string.detail_minidetail_page_name),
                            TrackType.BUTTON,
                            "MovePic");
                    pageMoveTracked = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Touches that no child consumed are passed to the pager, so a swipe over the layout's own
        // area also turns pages.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return MinidetailView.this.viewPager.dispatchTouchEvent(event);
            }
        });
    }

    /**
     * Builds title plus "(index)" and sizes the two parts separately. With title "Shoes  " and
     * index "2 / 5", the text is "Shoes  (2 / 5)": characters 0 to 7 get titleTextSize and the
     * rest get subTextSize. An empty index leaves the text unchanged.
     */
    private void setIndex(String index) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (!TextUtils.isEmpty(index)) {
            String temp = "(" + index + ")";
            String result = title + temp;
            SpannableString ss = new SpannableString(result);
            ss.setSpan(new AbsoluteSizeSpan(CommonUtils.titleTextSize), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(CommonUtils.subTextSize), title.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(ss);
        }
    }

    public void setData(List<RecommendItemModel> data) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        pageMoveTracked = false;
        // The cast needs an ArrayList at runtime; any other List type throws ClassCastException.
        this.listAdapter.setItems((ArrayList<RecommendItemModel>)data);
        this.listAdapter.notifyDataSetChanged();
        // The jump has no animation. The index is written by hand below because the page listener
        // only reports a change of page.
        this.viewPager.setCurrentItem(0, false);
        String index = "1 / " + listAdapter.getCount();
        setIndex(index);
        // Removes the overlay with a fade.
        hideLoadingView(true);
    }

    public void setTagMap(Map<String, Map<String, String>> data) {
        if (listAdapter != null) {
            listAdapter.setTagDataMap(data);
        }
    }

    public void setTitle(String title) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // Two spaces are stored to separate the title from the index suffix, but the view shows
        // the bare title until setIndex runs.
        this.title = title + "  ";
        this.titleView.setText(title);
    }

    /**
     * Acts only while the spinner is visible, so the error text replaces the loading tip once per
     * loading cycle. The loading view must already exist.
     */
    public void setErrorInfo(String errorInfo) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (loadingProgressBar.getVisibility() == View.VISIBLE) {
            loadingProgressBar.setVisibility(View.GONE);
            loadingTipView.setText(errorInfo);
        }
    }

    public void initLoadingView() {
        // The layout is inflated without a parent, so explicit MATCH_PARENT params are set below.
        // Making it clickable stops touches on the overlay from reaching views beneath it.
        loadingView = LayoutInflater.from(context).inflate(R.layout.detail_mini_minilist_wattingview, null);
        loadingView.setClickable(true);
        loadingProgressBar = (CustomProgressBar)loadingView.findViewById(R.id.imgWatting);
        loadingProgressBar.setBackgroundColor(context.getResources().getColor(R.color.detail_transparent));
        loadingProgressBar.setVisibility(View.VISIBLE);
        loadingTipView = (TextView)loadingView.findViewById(R.id.tvTips);
        loadingTipView.setText(resources.getString(R.string.detail_minidetail_loading_tips));
        ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(lparams);
        // Fades from opaque to transparent over 350 ms when the overlay is hidden.
        loadingAnimation = new AlphaAnimation(1.0f, 0.0f);
        loadingAnimation.setDuration(350);
    }

    public void showLoadingView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (!loadingShown) {
            if (loadingView == null) {
                initLoadingView();
            }
            viewPager.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.VISIBLE);
            loadingProgressBar.startLoadingAnimaton();
            loadingTipView.setText(resources.getString(R.string.detail_minidetail_loading_tips));
            // The overlay is added last, so it draws above the hidden pager and title.
            this.addView(loadingView);
            loadingShown = true;
        }
    }

    public void hideLoadingView(boolean isAnimation) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (loadingShown) {
            loadingProgressBar.stopLoadingAnimation();
            if (isAnimation) {
                // A child removed while its animation runs keeps drawing until the animation ends,
                // so the fade stays visible after removeView.
                loadingView.startAnimation(loadingAnimation);
            }
            this.removeView(loadingView);
            viewPager.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }
        // Cleared even when the overlay was not shown, so a later showLoadingView always adds it
        // again.
        loadingShown = false;
    }

    public void setOnItemClickListener(OnMinidetailItemClickListener onItemClickListener) {
        if (listAdapter != null) {
            listAdapter.setItemClickListener(onItemClickListener);
        }
    }

    public void destroy() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // After this, listAdapter and viewPager are null and the child views are gone.
        listAdapter.release();
        listAdapter = null;
        if (loadingAnimation != null) {
            loadingAnimation.reset();
            loadingAnimation = null;
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager = null;
        }
        this.removeAllViews();
        this.resources = null;
        this.context = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                downPoint.x = event.getX();
                downPoint.y = event.getY();
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE: {
                movePoint.x = event.getX();
                movePoint.y = event.getY();
            }
            break;
        }

        // Code 2 is ACTION_MOVE and code 1 is ACTION_UP.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        //滑动
        if (2 == action || 1 == action) {
            deltaX = movePoint.x - downPoint.x;
            deltaY = movePoint.y - downPoint.y;
            // mostly vertical movement goes to the listener instead of the children
            if (Math.abs(deltaY) > minDragDistance && Math.abs(deltaX) < Math.abs(deltaY) && filingUpListener != null) {
                filingUpListener.onFilingUp(deltaY);
                // Returning true here means children, including the pager, never receive this
                // event.
                return true;
            }
        }
        boolean handled = false;
        // Exceptions from the child dispatch are logged, and the event then counts as not handled.
        try{
            handled = super.dispatchTouchEvent(event);
        } catch (Throwable e){
            LogUtils.logException(e);
        }
        return handled;
    }

    /**
     * Receives the signed vertical distance since ACTION_DOWN; a negative value means the finger
     * moved up, because Y grows downward.
     */
    public interface OnFilingUpListener {
        public void onFilingUp(float deltaY);
    }
}
