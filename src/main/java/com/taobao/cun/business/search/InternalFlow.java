/*
 * Opens the search screens from an Activity, passing the query, category and spm values as Intent
 * extras.
 */
package com.taobao.cun.business.search;

import android.app.Activity;
import android.content.Intent;

import com.taobao.cun.business.search.activity.SearchMainActivity;
import com.taobao.cun.business.search.activity.SearchResultActivity;

public class InternalFlow {

    /**
     * The extras go under the keys "key", "catId" and "spm".
     */
    public static void startSearchResult(Activity activity, String catId,String key, String spm) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("catId", catId);
        intent.putExtra("spm", spm);
        activity.startActivity(intent);
    }
    
    public static void startSearchMain(Activity activity, String keyword, String spm) {
        Intent intent = new Intent(activity, SearchMainActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("spm", spm);
        // With CLEAR_TOP, an existing SearchMainActivity in the task is brought forward and the
        // activities above it are finished, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
