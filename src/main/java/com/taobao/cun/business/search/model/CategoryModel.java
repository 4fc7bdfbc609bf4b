/*
 * Process-wide singleton holding search-page category data: hot queries, hot categories, ops
 * categories, the tab names derived from them and the selected tab index. loadConfig parses a
 * config JSON object on the main thread through ThreadPool, rebuilds the tabs, re-clamps the
 * selected index and posts CategoryDataChanged on EventBus. refresh asks SearchProxy for new
 * categories, throttled by uptime. The public list fields are replaced as a whole rather than
 * changed in place.
 */
package com.taobao.cun.business.search.model;

import android.os.SystemClock;
import android.util.Pair;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.event.CategoryDataChanged;
import com.taobao.cun.business.search.proxy.SearchProxy;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryModel {

    /**
     * Holder class: the instance is created when getInstance first touches this nested class,
     * because the JVM initializes classes lazily.
     */
    static class CategoryModelInstance {
        private static CategoryModel instance = new CategoryModel();
    }

    public ArrayList<Pair<String, String>> hotQueries = new ArrayList<Pair<String, String>>();

    public ArrayList<CategoryNode> hotCategories = new ArrayList<CategoryNode>();

    public ArrayList<CategoryNode> opsCategories = new ArrayList<CategoryNode>();

    public ArrayList<String> tabNames = new ArrayList<String>();

    public int selectedIndex;

    private long lastRefreshTime;

    private CategoryModel() {

    }

    public static CategoryModel getInstance() {
        return CategoryModelInstance.instance;
    }

    public void loadConfig(final JSONObject json) {
        if (json == null) return;
        // Parsing and the field swaps all run in one Runnable on the main thread, so readers on
        // that thread never see a half-updated set of lists.
        ThreadPool.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                hotQueries = parseHotQueries(json.optJSONArray("cthotquery"));
                hotCategories = parseCategoryNodes(json.optJSONArray("ctHotCat"));
                opsCategories = parseCategoryNodes(json.optJSONArray("ctOpsCatList"));
                buildTabs();
                // Re-applies the current index against the new tab list, which also posts the
                // change event.
                setSelectedIndex(selectedIndex);
            }
        });
    }

    /**
     * Clamps the index to the tab range: 5 with 3 tabs becomes 2, and -1 becomes 0. With no tabs,
     * the upper clamp gives -1. Every call posts CategoryDataChanged, even when the index is
     * unchanged.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (selectedIndex < 0) {
            selectedIndex = 0;
        } else if (selectedIndex >= tabNames.size()) {
            selectedIndex = tabNames.size() - 1;
        }
        EventBus.getDefault().post(new CategoryDataChanged());
    }

    private static ArrayList<Pair<String, String>> parseHotQueries(JSONArray hotQueryArray) {
        ArrayList<Pair<String, String>> hotQueries = new ArrayList<Pair<String, String>>();
        if (hotQueryArray != null) {
            for (int i = 0; i < hotQueryArray.length(); ++i) {
                JSONObject jsonObject = hotQueryArray.optJSONObject(i);
                if (jsonObject != null) {
                    // An entry is kept only if both its name and its value are non-blank; any
                    // other entry is skipped.
                    String name = jsonObject.optString("name", "");
                    String value = jsonObject.optString("value", "");
                    if (StringUtil.containsNonWhitespace(name) && StringUtil.containsNonWhitespace(value)) {
                        hotQueries.add(new Pair<String, String>(name, value));
                    }
                }
            }
        }
        return hotQueries;
    }

    public static ArrayList<CategoryNode> parseCategoryNodes(JSONArray jsonArray) {
        ArrayList<CategoryNode> list = new ArrayList<CategoryNode>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                // CategoryNode.parse returns null for a missing object or for one with neither
                // value nor catId, and such nodes are dropped.
                CategoryNode node = CategoryNode.parse(jsonArray.optJSONObject(i));
                if (node != null) {
                    list.add(node);
                }
            }
        }
        return list;
    }

    /**
     * The hot-recommend string is always the first tab, followed by one tab per ops category, so
     * tabNames has opsCategories.size() + 1 entries.
     */
    private void buildTabs() {
        tabNames = new ArrayList<String>();
        tabNames.add(CunAppContext.getApplication().getString(R.string.hot_recommend));
        if (opsCategories != null) {
            for (CategoryNode node : opsCategories) {
                tabNames.add(node.name);
            }
        }
    }

    // Requests categories at most once per minute
    public void refresh() {
        // lastRefreshTime is set before the request, so calls within the next 60000 ms of uptime
        // are skipped whether or not the request succeeds.
        if (lastRefreshTime + 60000 < SystemClock.uptimeMillis()) {
            lastRefreshTime = SystemClock.uptimeMillis();
            SearchProxy.getInstance().requestCategories();
        }
    }
}
