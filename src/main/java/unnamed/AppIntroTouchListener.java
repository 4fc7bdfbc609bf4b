/*
 * Touch filter that hands events to the supplied GestureDetector only while the pager shows its
 * last page. On every other page it returns false, so the touched view handles the event as usual.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.cun.AppIntroductionActivity;

public class AppIntroTouchListener implements View.OnTouchListener {
    final AppIntroductionActivity activity;
    final GestureDetector detector;

    public AppIntroTouchListener(AppIntroductionActivity activity, GestureDetector detector){
        this.activity = activity;
        this.detector = detector;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(AppIntroductionActivity.getViewPager(activity).getCurrentItem() == (AppIntroductionActivity.getPages(activity).size()-1)){
            return detector.onTouchEvent(event);
        }
        return false;
    }
}
