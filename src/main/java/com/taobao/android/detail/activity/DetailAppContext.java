package com.taobao.android.detail.activity;

import com.taobao.tao.detail.activity.DetailActivity;

import java.util.ArrayList;

/**
 * The detail pages that are open, in the order they registered (each page registers when it
 * builds its views or comes back to the front, and unregisters when it finishes). detailActivity
 * is the page registered last, null when none is open.
 */
public class DetailAppContext {

    private static final DetailAppContext INSTANCE = new DetailAppContext();
    private static final ArrayList<DetailActivity> pages = new ArrayList<>();

    public DetailActivity detailActivity;

    public static DetailAppContext getInstance() {
        return INSTANCE;
    }

    public static synchronized void register(DetailActivity activity) {
        if (activity != null && !pages.contains(activity)) {
            pages.add(activity);
        }
        update();
    }

    public static synchronized void unregister(DetailActivity activity) {
        pages.remove(activity);
        update();
    }

    private static void update() {
        INSTANCE.detailActivity = pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }
}
