/*
 * Click handler bound to one intro activity; every click calls the activity's static invokeGoHome
 * hook, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.AppIntroductionActivity;

public class AppIntroEnterListener implements View.OnClickListener{
    final AppIntroductionActivity activity;

    public AppIntroEnterListener(AppIntroductionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppIntroductionActivity.invokeGoHome(activity);
    }
}
