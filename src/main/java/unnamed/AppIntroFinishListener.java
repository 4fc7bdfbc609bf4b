/*
 * Click handler bound to one intro activity; every click calls the activity's static
 * invokeStartBundle hook, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.AppIntroductionActivity;

public class AppIntroFinishListener implements View.OnClickListener{

    final AppIntroductionActivity activity;

    public AppIntroFinishListener(AppIntroductionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppIntroductionActivity.invokeStartBundle(activity);
    }
}
