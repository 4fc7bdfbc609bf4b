/*
 * Shows a row of sliding tabs, one per tag found in a TAG_LIST cell, kept in step with a ViewPager
 * that the host supplies. setViewPager must run before bindData: it stores the pager, builds the
 * adapter over the holder's own tag list, and forwards page events to the tab strip. bindData then
 * refills that same list, notifies the adapter and moves the pager to the selected tag. Selecting
 * the second page also reports a "TabPic" click.
 */
package com.taobao.tao.rate.kit.holder.myrate;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.taobao.databoard.utils.DataBoardUtil;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.TagComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.widget.SlidingTabLayout;
import com.taobao.tao.util.DataBoardConfig;

import java.util.ArrayList;
import java.util.List;

public class TagListHolder extends RateHolder<RateCell> {

    /**
     * Set up in makeViewInternal; setViewPager and the page listener both use it, so the view must
     * be made before a pager is attached.
     */
    SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    MyRatePagerAdapter mViewPagerAdapter;
    /**
     * The adapter is built over this exact list instance, so bindData clears and refills it in
     * place instead of replacing it.
     */
    List<TagComponent> mTagComponents = new ArrayList<TagComponent>();

    public TagListHolder(IRateContext rateContext) {
        super(rateContext);
    }

    @Override
    protected ViewGroup makeViewInternal(ViewGroup parent) {
        ViewGroup root = (ViewGroup) inflate(R.layout.rate_myrate_taglist, parent, false);
        mTabLayout = (SlidingTabLayout) root.findViewById(R.id.st_myrate_tabs);
        // One text color serves as both the indicator color and the selected-tab text color.
        mTabLayout.setDistributeEvenly(true);
        int textSelectedColor = getColor(R.color.rate_myrate_tab_text_selected);
        mTabLayout.setSelectedIndicatorColors(textSelectedColor);
        mTabLayout.setTabTextColor(getColor(R.color.rate_myrate_tab_text), textSelectedColor);
        return root;
    }

    @Override
    protected boolean bindDataInternal(RateCell viewData) {
        boolean binded = false;
        if (viewData.getType() == CellType.TAG_LIST) {
            mTagComponents.clear();
            // Index of the selected tag among TagComponents only; if several are flagged, the last
            // one wins.
            int selectedId = 0;
            int curId = 0;
            for (RateComponent component : viewData.getComponentList()) {
                // Other component kinds are skipped and do not advance curId. For example, [tag,
                // other, selected tag] gives selectedId 1.
                if (component instanceof TagComponent) {
                    TagComponent tagComponent = (TagComponent)component;
                    if (tagComponent.isSelected) {
                        selectedId = curId;
                    }
                    curId++;
                    mTagComponents.add(tagComponent);
                }
            }
            // The check comes after the list has been refilled, so the list changes even when this
            // throws.
            if (mViewPager == null) {
                throw new RuntimeException("class TagListHolder : call setViewPager before bindData");
            }
            // The adapter must be notified before setCurrentItem, or the pager may not yet know
            // the new page count.
            mViewPagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(selectedId);
            // Re-attaching the pager lets the tab strip rebuild its tabs from the refreshed
            // adapter.
            mTabLayout.setViewPager(mViewPager);
            binded = true;
        }
        return binded;
    }

    public void setViewPager(FragmentManager manager, final ViewPager viewPager) {
        if (viewPager != null) {
            mViewPager = viewPager;
            // The adapter gets mTagComponents itself, which is empty until bindData fills it.
            mViewPagerAdapter = new MyRatePagerAdapter(manager, getRateContext(), mTagComponents);
            try {
                viewPager.setAdapter(mViewPagerAdapter);
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Each pager event is passed on to the tab strip so that the indicator
                        // follows swipes.
                        mTabLayout.onPageSelected(position);
                        // Page index 1 is the only page that reports a click and gets a DataBoard
                        // tag.
                        if (position == 1) {
                            RateKit.getInstance().onButtonClick("TabPic");
                            if (DataBoardConfig.isDataBoardActive()) {
                                try {
                                    // Tags the pager's child view at the same index as the
                                    // selected page. Any failure while tagging is ignored so that
                                    // page selection still completes.
                                    DataBoardUtil.setSpmTag(viewPager.getChildAt(position), "a2141.7773457.2.1");
                                } catch (Exception ignore) {}
                            }
                        }
                    }
                    
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        mTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        mTabLayout.onPageScrollStateChanged(state);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even if attaching the adapter or listener threw, because that exception is only
            // printed.
            mTabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void onDestroy() {
        
    }

}
