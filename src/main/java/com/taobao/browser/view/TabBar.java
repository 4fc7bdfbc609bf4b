/*
 * Builds a row of equal-width tabs at the bottom of a RelativeLayout from the JSON a page passes
 * to init, and tells the page through its callback when a tab is tapped. init must run before
 * createLayout, which reads items and selected. select needs the row that createLayout builds. The
 * selected tab's text is orange (#ff5000) and the others are dark grey.
 */
package com.taobao.browser.view;

import android.app.Activity;
import android.graphics.Color;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tabs that a page puts at the bottom of the browser screen: {"items": [{"title": name}, ...],
 * "selected": index}. A tap selects the tab and tells the page (event TBTabBar.itemClicked with
 * the index).
 */
public class TabBar {

    private final Activity activity;
    private LinearLayout tabs;
    private JSONArray items = new JSONArray();
    private int selected;
    private WVCallBackContext callback;

    public TabBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * On text that is not JSON, items become empty, so createLayout builds an empty row; selected
     * keeps its earlier value.
     */
    public void init(String args, WVCallBackContext callback) {
        this.callback = callback;
        try {
            JSONObject json = new JSONObject(args);
            // A missing items array keeps the earlier items, which start empty.
            JSONArray array = json.optJSONArray("items");
            if (array != null) {
                items = array;
            }
            selected = json.optInt("selected", 0);
        } catch (JSONException e) {
            items = new JSONArray();
        }
    }

    public RelativeLayout createLayout() {
        RelativeLayout layout = new RelativeLayout(activity);
        tabs = new LinearLayout(activity);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabs.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length(); i++) {
            // An entry that is not a JSON object still gets a tab with empty text, so tab indexes
            // stay equal to item indexes.
            JSONObject item = items.optJSONObject(i);
            TextView tab = new TextView(activity);
            tab.setText(item != null ? item.optString("title") : "");
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            // Each listener keeps its own copy of the index, so the third tab always sends
            // {"index":2}.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (callback != null) {
                        callback.fireEvent("TBTabBar.itemClicked", "{\"index\":" + index + "}");
                    }
                }
            });
            // Width 0 with weight 1 shares the row's width evenly among the tabs.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Colours the tabs only after all of them are added; an index outside 0..count-1 leaves
        // every tab grey.
        select(selected);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(tabs, params);
        return layout;
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#ff5000") : Color.DKGRAY);
        }
    }
}
