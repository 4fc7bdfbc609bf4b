/*
 * Opens the home route on its first tab and passes the activity's spm value along. SearchBundle
 * must be initialised first, since getInstance returns null before init and after release.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.business.search.activity.SearchMainActivity;

public class HomeClickListener2 implements View.OnClickListener {
    final SearchMainActivity activity;

    public HomeClickListener2(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchBundle.getInstance().openPage(activity, "home?tabIndex=0&spm=" + SearchMainActivity.getSpm(activity));
    }
}
