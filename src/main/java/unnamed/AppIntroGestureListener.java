/*
 * Gesture callbacks for the intro screen in which only a fling does anything: a leftward fling
 * calls the activity's invokeGoHome hook. Every boolean callback returns false, so none reports
 * the event as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.taobao.cun.AppIntroductionActivity;

public class AppIntroGestureListener implements GestureDetector.OnGestureListener{
    final AppIntroductionActivity activity;


    public AppIntroGestureListener(AppIntroductionActivity activity){
        this.activity = activity;
    }

    //用户轻触触摸屏，由一个1个MotionEvent ACTION_DOWN触发
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    //用户按下触摸屏、快速移动后松开即触发这个事件
    // e1：第1个ACTION_DOWN MotionEvent
    // e2：最后一个ACTION_MOVE MotionEvent
    // velocityX：X轴上的移动速度，像素/秒
    // velocityY：Y轴上的移动速度，像素/秒
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // A fling counts as leftward when the last move's x is smaller than the down event's x,
        // e.g. 300 then 120; if either event is null nothing happens.
        if(e1 != null && e2 != null && e2.getX() < e1.getX()){
            AppIntroductionActivity.invokeGoHome(activity);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    //用户按下触摸屏，并拖动，由1个MotionEvent ACTION_DOWN, 多个ACTION_MOVE触发
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    //用户（轻触触摸屏后）松开，由一个1个MotionEvent ACTION_UP触发
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
