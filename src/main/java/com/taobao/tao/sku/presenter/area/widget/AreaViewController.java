/*
 * Drives a drill-down picker of area levels inside one RelativeLayout, keeping one ListView and
 * one title view per level in two parallel lists indexed by level. Level 0 views are created in
 * the constructor; processView adds views for a new level when the lists are exactly one short and
 * makes the current level's pair visible. A click on a non-leaf row asks AreaPresenter for the
 * next level's list, while a leaf row reports the chosen names and query code to the listener.
 * Going back runs a 3D rotation on the current title and, when it ends, lowers mCurrentLevel by
 * one and shows the previous pair.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.anim.Rotate3dAnimation;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.widget.richsettingview.ClassicTextView;

import java.util.ArrayList;
import java.util.List;

public class AreaViewController implements Handler.Callback, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Row and title height before multiplying by CommonUtils.a; it is also the top margin of lists
     * above level 0 so they sit below their title.
     */
    public static final int SECTION_HEIGHT = 48;

    // 列表集合
    private List<ListView> mSectionLists = new ArrayList<ListView>();

    // 根布局
    private RelativeLayout mViewParent;

    private ListView mListView = null;

    // 显示title
    private ClassicTextView mTextView = null;

    private List<ClassicTextView> mSectionViews = new ArrayList<ClassicTextView>();

    private Context mContext;

    /**
     * Index into mSectionLists and mSectionViews for the level on screen; set from outside through
     * setIndex before init and lowered by backOnTitle.
     */
    private int mCurrentLevel = 0;

    private AreaPresenter mAreaPresenter;

    private Rotate3dAnimation mHideAnimation;

    private OnAreaSelectedListener mAreaSellectedListener;

    private String mChangeArea;

    private String mChangeCity;

    private String mChangeProvince;

    /**
     * True while the back animation runs; item clicks are ignored until it ends.
     */
    private boolean animationIsShowing = false;

    /**
     * Set by the first handled item click and cleared by init or backOnTitle, so only one click is
     * acted on per shown level.
     */
    private boolean isMulClick = false;
    
    /**
     * Item last selected or given as oldItem; its text becomes the title of the next level shown.
     */
    private AreaNewItemVO mAreaNewItemVO;

    public interface OnAreaSelectedListener {
        public void onSellected(String province, String city, String area);
    };

    public AreaViewController(RelativeLayout viewParent, AreaPresenter data) {
        mAreaPresenter = data;
        mViewParent = viewParent;
        mViewParent.setBackgroundColor(Color.WHITE);
        mContext = viewParent.getContext();

        // 生成第一个标题
        ClassicTextView textview = getSectionView(0);
        mViewParent.addView(textview);
        mSectionViews.add(textview);

        // 生成第一个列表
        ListView listView = getListView(0);
        mViewParent.addView(listView);
        mSectionLists.add(listView);
        // One instance, with a 300 ms duration and an accelerating interpolator, is reused for
        // every back step.
        mHideAnimation = new Rotate3dAnimation(0, -78, CommonUtils.b / 2, 0, 1.0f, false);
        mHideAnimation.setDuration(300);
        mHideAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
    }

    public void init(List<AreaNewItemVO> data, AreaNewItemVO oldItem) {
        // Returns without change when data is null or empty or when mCurrentLevel is above the
        // number of levels built; equal is allowed because processView then builds that level.
        // Example: with two levels built, setIndex(2) builds level 2, but setIndex(3) makes init
        // return early.
        if (mCurrentLevel > mSectionViews.size() || data == null || data.size() == 0)
            return;
        isMulClick = false;
        mAreaNewItemVO = oldItem;
        // Order matters: processView points mListView and mTextView at the current level before
        // the adapter and title are applied to them.
        processView();
        setLevelAreaDataObject(data);
        setTitle(mTextView);
    }

    public void setIndex(int index) {
        mCurrentLevel = index;
    }

    private void setLevelAreaDataObject(List<AreaNewItemVO> data) {
        // 根据不同的等级，配置给不同的view添加不同的数据
        AreaAdapter adapter = new AreaAdapter(mContext, data);
        mListView.setAdapter(adapter);
    }

    private ListView getListView(int level) {

        ListView listView = new ListView(mContext);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Level 0 lists start at the top; deeper lists are pushed down by one title height (48
        // times CommonUtils.a) to sit beneath their title view.
        params.topMargin = level == 0 ? 0 : (int) (SECTION_HEIGHT * CommonUtils.a);
        listView.setLayoutParams(params);
        listView.setCacheColorHint(0);
        listView.setSelector(R.drawable.taosku_list_item_bg);
        listView.setTag(level);
        listView.setOnItemClickListener(this);
        listView.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.taosku_e5)));
        listView.setDividerHeight(1);
        listView.setBackgroundColor(mContext.getResources().getColor(R.color.taosku_page_background));
        return listView;
    }

    private ClassicTextView getSectionView(int level) {
        ClassicTextView sectionView = new ClassicTextView(mContext, Color.WHITE, "");
        sectionView.setBackgroundColor(Color.rgb(213, 213, 213));
        sectionView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        sectionView.setPadding(CommonUtils.g, 0, 0, 0);
        // setTitle may make the title visible, but it is then forced to INVISIBLE until
        // processView shows its level.
        setTitle(sectionView);
        sectionView.setVisibility(View.INVISIBLE);
        // Tapping a title steps back one level through onClick.
        sectionView.setOnClickListener(this);
        return sectionView;
    }


    // 返回上一级列表

    private void backOnTitle() {

        // The guard requires a level above 0, so level 0 never steps back.
        synchronized (this) {
            if (mTextView != null && mListView != null && mCurrentLevel > 0) {
                // The listener is replaced on each call because the single animation instance is
                // shared by every back step.
                mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Example: at level 2 the level 2 pair is hidden, mCurrentLevel becomes 1,
                        // and the level 1 list and title are shown again with their earlier
                        // contents.
                        mTextView.setVisibility(View.INVISIBLE);
                        mListView.setVisibility(View.INVISIBLE);

                        // 获取上一个列表
                        mCurrentLevel--;
                        mListView = mSectionLists.get(mCurrentLevel);
                        mTextView = mSectionViews.get(mCurrentLevel);

                        mTextView.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.VISIBLE);

                        animationIsShowing = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Blocks item clicks until onAnimationEnd clears the flag, and clears isMulClick
                // so the restored level accepts a click.
                animationIsShowing = true;
                isMulClick = false;
                mTextView.startAnimation(mHideAnimation);
            }
        }

    }

    // 列表点击事件.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // Works on mListView, the current level's list, rather than parent, and checks index
        // against its adapter count before reading the row.
        if (mListView != null && mListView.getAdapter() != null && mListView.getAdapter().getCount() > index) {
            if (!animationIsShowing) {
                if (!isMulClick) {
                    // Now true, so later clicks on this level are ignored until init or
                    // backOnTitle clears it.
                    isMulClick = !isMulClick;
                    // Province and city are cleared on every handled click, so mChangeProvince is
                    // filled only by a click at level 0; a leaf picked at a deeper level is
                    // reported with a null province.
                    mChangeProvince = null;
                    mChangeCity = null;
                    AreaNewItemVO area = (AreaNewItemVO) mListView.getAdapter().getItem(index);
                    if (area != null) {
                        // areaName stays empty at level 0 and takes the row text at levels 1 and
                        // 2.
                        String areaName = "";
                        if (mCurrentLevel == 0) {
                            mChangeProvince = area.text;
                        } else if (mCurrentLevel == 1) {
                            areaName = mChangeCity = area.text;
                        } else if (mCurrentLevel == 2) {
                            areaName = mChangeArea = area.text;
                        }
                        if (area.leaf) {
                            // A leaf row ends the drill-down: its query is the code passed to the
                            // listener.
                            String code = area.query;
                            if (mAreaSellectedListener != null) {
                                mAreaSellectedListener.onSellected(mChangeProvince, areaName, code);
                            }
                        } else {
                            String info =  mAreaNewItemVO != null ? mAreaNewItemVO.query : "";
                            if (info.length() != 0){
                                
                            }
                            if (mAreaPresenter != null) {
                                // A non-leaf row asks the presenter for the next level's list,
                                // passing mCurrentLevel + 1.
                                mAreaPresenter.getSupportAreaList(area, mCurrentLevel + 1);
                            }
                        }
                        // Kept as the title source for the next level's init.
                        mAreaNewItemVO = area;
                    }
                }

            }
        }

    }

    /**
     * Hides the previously shown pair and shows the current level's list and title. Views for a
     * level are added only when the lists are exactly one short, so levels are built in order.
     */
    private void processView() {
        // 如果不够，添加这个View
        if (mSectionLists.size() == mCurrentLevel) {
            // 生成一个列表
            ListView listview = getListView(mCurrentLevel);
            mViewParent.addView(listview);
            mSectionLists.add(listview);
            // 生成一个标题
            ClassicTextView textview = getSectionView(mCurrentLevel);
            // The title is added after its list so it is drawn on top of it in the RelativeLayout.
            mViewParent.addView(textview);
            mSectionViews.add(textview);
        }

        if (mListView != null) {
            mListView.setVisibility(View.INVISIBLE);
        }

        if (mTextView != null) {
            mTextView.setVisibility(View.INVISIBLE);
        }

        // 获取新的list和title.
        mListView = mSectionLists.get(mCurrentLevel);
        mTextView = mSectionViews.get(mCurrentLevel);
        mListView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        // 开始title动画移动到列表上避上沿
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator(1.0f));
        mTextView.startAnimation(animation);

    }


    @Override
    public void onClick(View view) {
        backOnTitle();

    }

    /**
     * Returns false at level 0 so the caller can close the page; otherwise starts the back step
     * and returns true. Province and city are cleared in both cases.
     */
    public boolean onPanelKeyDown() {
        mChangeProvince = null;
        mChangeCity = null;
        if (mCurrentLevel == 0) {
            return false;
        }
        backOnTitle();
        return true;
    }

    public void setOnAreaSellectedListener(OnAreaSelectedListener listener) {
        mAreaSellectedListener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Handles no messages; returning false leaves them to the Handler.
        boolean ret = false;
        return ret;
    }

    public void destroy() {
        // Only the listener is dropped; the views and presenter stay referenced.
        mAreaSellectedListener = null;
    }
    
    private void setTitle(ClassicTextView textViiew) {
        // Shows the last selected item's text, or hides the title when there is no such item or
        // its text is empty.
        if(mAreaNewItemVO!=null && !TextUtils.isEmpty(mAreaNewItemVO.text)){
            textViiew.setVisibility(View.VISIBLE);
            textViiew.getTextView().setText(mAreaNewItemVO.text);
        } else {
            textViiew.setVisibility(View.INVISIBLE);
        }
    }
}
