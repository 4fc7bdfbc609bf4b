/*
 * Hosts the agriculture module's bottom tabs: home, method and commodity. Each tab pairs a
 * fragment in a TabHost with a TabButton child of the radio group. The starting tab comes from
 * intent extras. Later switches come from tab clicks and from AgricultureMainMessage broadcasts,
 * received between onCreate and onDestroy. Every switch goes through switchTabToIndex, which
 * clamps the index, optionally passes a parameter string to the fragment and updates which button
 * is checked.
 */
package com.taobao.cun.bundle.agriculture.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.agriculture.AgricultureTabInfo;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.message.AgricultureMainMessage;
import com.taobao.cun.bundle.agriculture.ui.fragment.AgricultureHomeFragment;
import com.taobao.cun.bundle.agriculture.ui.fragment.AgricultureProductFragment;
import com.taobao.cun.bundle.agriculture.ui.fragment.method.AgricultureMethodFragment;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.ui.TabButton;
import com.taobao.cun.ui.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Agriculture module's main activity
 */
public class AgricultureMainActivity extends FragmentActivity implements MessageReceiver<AgricultureMainMessage> {

    private static final String EXTRA_ROUTE_URL = "routeURL";
    private static final String EXTRA_TAB_PARAMS = "tabParams";
    private static final String EXTRA_TAB_INDEX = "tabIndex";

    private TabHost tabHost;
    private ViewGroup radioGroup;

    private int methodIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cun_agriculture_activity_main);
        radioGroup = (ViewGroup) findViewById(R.id.main_radio);
        tabHost = new com.taobao.cun.ui.TabHost();
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        initTabs();
        // A missing tab_index opens the home tab (0). Only tab 1 with a method_index extra passes
        // that value on as a string parameter.
        int tabIndex = getIntent().getIntExtra("tab_index", 0);
        if (tabIndex == 1
                && getIntent().hasExtra("method_index")) {
            methodIndex = getIntent().getIntExtra("method_index", 0);
            switchTabToIndex(tabIndex, "" + methodIndex);
        } else {
            switchTabToIndex(tabIndex, null);
        }

        // Registration is undone in onDestroy. Without that, messages would keep reaching a
        // destroyed activity.
        BundlePlatform.registerReceiver(AgricultureMainMessage.class, this);
    }

    private void initTabs() {
        List<AgricultureTabInfo> tabInfos = initTabInfos();
        // At most four tabs are added. initTabInfos supplies three, and the loop stops early at
        // the first null entry.
        for (int k = 0; k < 4 && k < tabInfos.size(); k++) {
            final AgricultureTabInfo info = tabInfos.get(k);
            if (info == null) {
                break;
            }
            final int position = k;
            tabHost.addTab(info.title, info.fragmentClass, info.selected, info.arguments);
            // Button k must be a TabButton at position k in the radio group, matching tab k.
            final TabButton v = (TabButton) radioGroup.getChildAt(k);
            v.setImageResource(info.iconResId);
            v.setText(info.titleResId);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the method tab takes "-1" as its params
                    if (position != 1) {
                        switchTabToIndex(position, null);
                    } else {
                        // Clicking the method tab always sends "-1", never a method index, unlike
                        // the start intent and messages.
                        switchTabToIndex(position, "-1");
                    }
                }

            });
        }
    }

    private void switchTabToIndex(int index, String params) {
        int count = radioGroup.getChildCount();
        // The bounds come from the number of buttons in the radio group. An out-of-range index,
        // such as -1 or 5, falls back to tab 0.
        if (index < 0 || index >= count) {//防止越界
            index = 0;
        }
        if (params != null) {
            // The parameter travels to the tab in an Intent extra under the key "tabParams".
            Intent intent = new Intent();
            intent.putExtra(EXTRA_TAB_PARAMS, params);
            tabHost.setCurrentTab(index, intent);
        } else {
            tabHost.setCurrentTab(index, null);
        }
        // Exactly one button ends up checked, the one for the clamped index, so the button state
        // matches the tab that is shown.
        for (int k = 0; k < count; k++) {
            TabButton v = (TabButton) radioGroup.getChildAt(k);
            if (k == index) {
                v.setChecked(true);
            } else {
                v.setChecked(false);
            }
        }

    }

    /**
     * Each tab gets its own empty Bundle as arguments, and all three are created with selected set
     * to true.
     */
    ArrayList<AgricultureTabInfo> initTabInfos() {
        ArrayList<AgricultureTabInfo> list = new ArrayList<AgricultureTabInfo>();
        Bundle homeBundle = new Bundle();
        list.add(new AgricultureTabInfo(
            0, "home", R.string.cun_agriculture_home_tab_title, R.drawable.agriculture_tab_home,
            AgricultureHomeFragment.class, true, homeBundle));
        Bundle methodBundle = new Bundle();
        list.add(new AgricultureTabInfo(
            1, "method", R.string.cun_agriculture_method_tab_title, R.drawable.agriculture_tab_method,
            AgricultureMethodFragment.class, true, methodBundle));
        Bundle commodityBundle = new Bundle();
        list.add(new AgricultureTabInfo(
            2, "commodity", R.string.cun_agriculture_commodity_tab_title, R.drawable.agriculture_tab_product,
            AgricultureProductFragment.class, true, commodityBundle));
        return list;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy(), so no message can switch tabs
        // during teardown.
        BundlePlatform.unregisterReceiver(AgricultureMainMessage.class, this);
        super.onDestroy();
    }

    @Override
    public void onMessage(AgricultureMainMessage message) {
        // For the method tab, pageSize is passed as the parameter string. For example, pageIndex 1
        // with pageSize 3 sends "3". Other tabs get no parameter.
        if (message.pageIndex == 1) {
            switchTabToIndex(message.pageIndex, "" + message.pageSize);
        } else {
            switchTabToIndex(message.pageIndex, null);
        }
    }
}
