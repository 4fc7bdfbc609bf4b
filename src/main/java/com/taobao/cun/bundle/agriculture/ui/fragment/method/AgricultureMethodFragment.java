/*
 * Hosts a tab strip above a view pager whose pages come from AgricultureMethodAdapter on the child
 * fragment manager. Tab clicks switch pages with no animation, and each page selection marks the
 * matching tab and sends a click event. A "tabParams" argument from 0 to 2 picks the starting tab
 * shortly after the view is created, and the strip's back action finishes the activity.
 */
package com.taobao.cun.bundle.agriculture.ui.fragment.method;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.adapter.AgricultureMethodAdapter;
import com.taobao.cun.bundle.agriculture.ui.widget.AgricultureTabStip;
import com.taobao.cun.bundle.agriculture.ui.widget.NoScrollViewPager;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.TabFragment;

@TrackAnnotation(pageName = "Page_CunAgricultureMethod", spm = "8409870")
public class AgricultureMethodFragment extends TabFragment
        implements ViewPager.OnPageChangeListener, AgricultureTabStip.OnTabClickListener {

    private AgricultureTabStip tabStip;

    private NoScrollViewPager viewPager;

    private AgricultureMethodAdapter adapter;

    /**
     * Starting tab parsed from the "tabParams" argument; -1 when the argument is absent.
     */
    private int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no "tabParams" the default "-1" fails the range check, so the pager stays on its
        // first page.
        index = Integer.parseInt(getArguments().getString("tabParams", "-1"));
        // The switch is posted 50 ms later instead of being made at once; for "2" the pager moves
        // straight to position 2.
        if (index >= 0 && index <= 2) {
            // 延迟 50 毫秒后切换到指定 tab
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    viewPager.setCurrentItem(index, false);
                }
            }, 50);
        }
    }

    @Override
    public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cun_agriculture_fragment_method, container, false);
        initView(view);
        return view;
    }

    @Override
    public void doActivityCreated(Bundle savedInstanceState) {
    }

    private void initView(View view) {
        tabStip = (AgricultureTabStip) view.findViewById(R.id.cun_agriculture_tab_stip);
        viewPager = (NoScrollViewPager) view.findViewById(R.id.cun_agriculture_view_pager);
        // Tab changes come from the tab strip through onTabClick.
        viewPager.setShouldNotScroll(true);
        // The child fragment manager ties the pages' fragments to this fragment's lifecycle.
        adapter = new AgricultureMethodAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        tabStip.setTabClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BundlePlatform.getService(TraceService.class).fragmentAppear(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BundlePlatform.getService(TraceService.class).fragmentDisappear(this);
    }

    @Override
    public void onTabClick(int position) {
        // Changing the page triggers onPageSelected, which updates the strip's checked tab.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onBackClick() {
        getActivity().finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabStip.setChecked(position);
        // The event index is 1-based: position 0 is sent as "1".
        AgricultureUtUtil.sendWithParam("Page_CunAgricultureMethod", "TopTab", "index",
                "" + (position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
