/*
 * Both methods start a search screen from the given activity with the same keyword and spm extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.taobao.cun.business.search.activity.SearchMainActivity;
import com.taobao.cun.business.search.activity.SearchResultActivity;

public class SearchNavigator {
    public static void openResults(Activity activity, String keyword, String spm) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("spm", spm);
        activity.startActivity(intent);
    }

    public static void openMain(Activity activity, String keyword, String spm) {
        Intent intent = new Intent(activity, SearchMainActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("spm", spm);
        // CLEAR_TOP brings an existing main search screen in the task forward and finishes the
        // activities above it, instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
