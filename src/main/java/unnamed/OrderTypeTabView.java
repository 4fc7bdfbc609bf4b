/*
 * Builds a horizontally scrolling row of order-type tabs from a BasicInfo list and tracks which
 * tab is selected. createView finds the scroll view and its tab layout in the activity, and
 * bindTabs creates one tab view per entry. A tap or selectInfo goes through selectTab, which
 * restyles every tab, notifies the TabSelectListener and scrolls the row so the chosen tab comes
 * into view. The scroll is posted through TabScrollRunnable, and its offset comes from measured
 * tab widths and the screen width read in createView.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;
import com.taobao.order.ui.list.widget.HorizontalineTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * tab
 */
public class OrderTypeTabView extends ListViewHolder implements View.OnClickListener
{
    /**
     * Package-visible so TabScrollRunnable can scroll it.
     */
    HorizontalScrollView scrollView;

    private LinearLayout tabLayout;

    private List<BasicInfo> tabInfos;

    /**
     * Parallel to tabInfos: the tab at index i shows tabInfos entry i.
     */
    private List<HorizontalineTextView> tabViews;

    /**
     * -1 before any selection, so the first selectTab counts as a move to the right.
     */
    private int selectedIndex = -1;

    private int screenWidth;

    /**
     * Updated on every selectTab call, even when the index is unchanged or not found.
     */
    private BasicInfo selectedInfo;

    private TabSelectListener tabListener;

    public OrderTypeTabView(AbsFragment fragment)
    {
        super(fragment);
    }

    public void setBarVisibility(int visibility)
    {
        if (scrollView != null)
        {
            scrollView.setVisibility(visibility);
        }
    }

    private void createTabs()
    {
        tabViews = new ArrayList<HorizontalineTextView>();
        for (int i = 0; i < tabInfos.size(); i++)
        {
            BasicInfo info = tabInfos.get(i);
            HorizontalineTextView tab = new HorizontalineTextView(activity);
            tab.setIsVerticalLine(false);
            tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            int padding = DialogHelper.floatDpToPx(activity, 15);
            tab.setPadding(padding, 0, padding, 0);
            // All tabs share this click listener; the BasicInfo tag set below tells which tab was
            // hit.
            tab.setOnClickListener(this);
            tab.setHorizontalineColor(activity.getResources().getColor(R.color.orderlist_tab_select_tv));
            tab.setText(info.text);
            tab.setTag(info);
            tab.setIsHorizontaline(false);
            tab.setTextColor(activity.getResources().getColor(R.color.orderlist_tab_normal_tv));
            tabLayout.addView(tab);
            tabViews.add(tab);
        }
    }

    private void scrollToOffset(final int scrollX)
    {
        new Handler().post(new TabScrollRunnable(this, scrollX));
    }

    @Override
    public void onClick(View v)
    {
        BasicInfo info = (BasicInfo) v.getTag();
        selectTab(info, true);
    }

    private void selectTab(BasicInfo info, boolean callListener)
    {
        // The click event is logged before the index check, so taps on the already-selected tab
        // are recorded too.
        ClickEventProfilerHelper.commitClickEvent(new String[] { info.code }, ClickEventProfilerHelper.EventType.BUTTON);
        this.selectedInfo = info;
        int index = OrderListUtils.indexOf(tabInfos, info);
        // An unknown info or the current tab stops here with no restyle, callback or scroll.
        if (index == -1 || index == selectedIndex)
        {
            return;
        }
        int scrollX = 0;// 选中tab之前所有tab的宽度
        int tol = 0;// 所有tab的宽度
        // One pass sums the widths left of the target into scrollX and all widths into tol while
        // restyling each tab; measured widths are 0 until the tabs have been laid out.
        for (int i = 0; i < tabInfos.size(); i++)
        {
            HorizontalineTextView tab = tabViews.get(i);
            int tabWidth = tab.getMeasuredWidth();

            if(i < index){
                scrollX += tabWidth;
            }

            tol += tabWidth;
            if (index == i)
            {
                tab.setIsHorizontaline(true);
                tab.setTextColor(activity.getResources().getColor(R.color.orderlist_tab_select_tv));
                if (tabListener != null && callListener)
                {
                    // oldPosition is the previous selectedIndex, -1 on the first selection.
                    tabListener.onTabSelected(selectedIndex, i);
                }
            }
            else
            {
                tab.setIsHorizontaline(false);
                tab.setTextColor(activity.getResources().getColor(R.color.orderlist_tab_normal_tv));
            }
        }
        int selectedTabWidth = tabViews.get(index).getMeasuredWidth();

        int rightTabWidth = 0;
        if(index > 0 && index != tabViews.size()-1){
            rightTabWidth = tabViews.get(index + 1).getMeasuredWidth();
        }

        // E.g. screen 1080 and tabs 200 wide, selecting index 6: scrollX 1200, needScrollX = 1200
        // - (1080 - 200) = 320, so the tab's right edge (1400) lines up with the screen's right
        // edge.
        int needScrollX = scrollX - (screenWidth - selectedTabWidth);
        // Moving right scrolls only if the selected tab, the tabs before it and the next tab reach
        // the screen width; moving left scrolls only if tol - scrollX, the width from the selected
        // tab to the end, does.
        if (selectedIndex < index)
        {
            if (selectedTabWidth + scrollX + rightTabWidth >= screenWidth)
            {
                scrollToOffset(needScrollX);
            }
        }
        else
        {
            if (tol - scrollX >= screenWidth)
            {
                scrollToOffset(needScrollX);
            }
        }
        selectedIndex = index;
    }

    public void setTabListener(TabSelectListener listener)
    {
        this.tabListener = listener;
    }

    public void selectInfo(BasicInfo info)
    {
        // Selects when nothing is selected yet and info is non-null, or when both codes differ;
        // only the first selection calls the listener, so later programmatic changes are silent.
        if (selectedInfo == null && info != null || (info != null && !TextUtils.isEmpty(info.code) && selectedInfo != null && !info.code
                .equals(selectedInfo.code)))
        {
            if (selectedInfo == null)
            {
                selectTab(info, true);
            }
            else
            {
                selectTab(info, false);
            }
        }
    }

    @Override
    protected View createView(ViewGroup parent)
    {
        // Screen width in pixels, read once here and used for every scroll computation.
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        scrollView = (HorizontalScrollView) activity.findViewById(R.id.ordertype_scrollview);
        tabLayout = (LinearLayout) scrollView.findViewById(R.id.ordertype_layout);
        return scrollView;
    }

    @Override
    protected boolean onBind(Object data)
    {
        List<BasicInfo> infos = (List<BasicInfo>) data;
        return bindTabs(infos);
    }

    protected boolean bindTabs(List<BasicInfo> actions)
    {
        // The list is kept by reference and read later by selectTab.
        tabInfos = actions;
        createTabs();
        view.setVisibility(View.VISIBLE);
        return true;
    }

    public interface TabSelectListener
    {
        public void onTabSelected(int oldPosition, int newPosition);
    }

}
