/*
 * Touch handler for the floating layer's view. Down records the raw x and y, the time and a false
 * flag. Move drags layer.f by the change since the last recorded point, within bounds. Up or
 * cancel treats a short touch that did not move as a click; otherwise it applies the swipe rules
 * and starts a new slide animation. All per-gesture values live in TBFloatingLayer's accessors, so
 * the results depend on down arriving before move and up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.applink.ui.TBFloatingLayer;

import java.math.BigDecimal;
import java.util.Timer;

public class FloatingTouchListener implements View.OnTouchListener {

    final TBFloatingLayer layer;

    public FloatingTouchListener(TBFloatingLayer layer){
        this.layer = layer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without layer.f no event is handled, and false lets the event pass on.
        if(layer.f!=null){
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The raw x is stored through two setters; one copy is updated on each move
                    // and the other is left for the jitter and swipe checks.
                    TBFloatingLayer.a(layer,(float)event.getRawX());
                    TBFloatingLayer.b(layer,event.getRawX());
                    TBFloatingLayer.c(layer,event.getRawY());
                    TBFloatingLayer.a(layer,BigDecimal.valueOf(System.currentTimeMillis()));
                    TBFloatingLayer.a(layer,false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - TBFloatingLayer.a(layer);//移动的距离
                    float dy = event.getRawY() - TBFloatingLayer.b(layer);
                    TBFloatingLayer.b(layer,event.getRawX()); //记录触点的屏幕横坐标
                    TBFloatingLayer.c(layer,event.getRawY());//记录触点的屏幕纵坐标
                    layer.f.x = (int) (layer.f.x + dx);
                    layer.f.y = (int) (layer.f.y + dy);
                    // x is kept between minus the width of c(layer)'s view and 0, and y between 0
                    // and d(layer) minus twice the view height. With a width of 200, an x of 30
                    // becomes 0 and an x of -250 becomes -200.
                    if (layer.f.x > 0) {
                        layer.f.x = 0;
                    }
                    if (layer.f.x <= -TBFloatingLayer.c(layer).getWidth()) {
                        layer.f.x = -TBFloatingLayer.c(layer).getWidth();
                    }
                    if (layer.f.y < 0) {
                        layer.f.y = 0;
                    }
                    if (layer.f.y > TBFloatingLayer.d(layer) - layer.d.getHeight() * 2) {
                        layer.f.y = TBFloatingLayer.d(layer) - layer.d.getHeight() * 2;
                    }
                    try {
                        layer.e.updateViewLayout(layer.d, layer.f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a gap of more than 10 marks the touch as a drag; smaller movement can
                    // still end as a click.
                    if (Math.abs(TBFloatingLayer.e(layer) - TBFloatingLayer.a(layer)) > 10) {//过滤点击抖动
                        TBFloatingLayer.a(layer,true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    BigDecimal end = BigDecimal.valueOf(System.currentTimeMillis());
                    // For example, a release 499 ms after the stored start time can count as a
                    // click, while one at 500 ms cannot.
                    if (!TBFloatingLayer.f(layer)
                            && end.subtract(TBFloatingLayer.g(layer)).floatValue() < 500) { //判断是否获取到有效点击
                        if (TBFloatingLayer.h(layer) != null) {  //如果点击监听不为空就直接调用回调函数
                            TBFloatingLayer.h(layer).onClick();
                            layer.d();
                        }
                        // The click path always returns false, even when no listener is set and
                        // d() is not called.
                        return false;
                    } else {
                        // A move of at least 60 to the left while SHOW hides a SHOW_ALWAYS layer
                        // and closes any other type, then calls the listener's b(). For example, a
                        // start of 300 and an end of 230 gives -70.
                        if (TBFloatingLayer.i(layer) == TBFloatingLayer.FloatingShowStatus.SHOW
                                && event.getRawX() - TBFloatingLayer.e(layer) <= -60) {  // 开始向屏幕左侧移动
                            if (TBFloatingLayer.j(layer) == TBFloatingLayer.FloatingType.SHOW_ALWAYS) {
                                //一直显示模式
                                TBFloatingLayer.a(layer,TBFloatingLayer.FloatingShowStatus.HIDE);
                            } else {
                                TBFloatingLayer.a(layer,TBFloatingLayer.FloatingShowStatus.CLOSE);
                            }
                            if(TBFloatingLayer.h(layer) != null){
                                TBFloatingLayer.h(layer).b();
                            }
                        }
                        // The reverse case: a move of at least 60 to the right while HIDE restores
                        // SHOW and calls the listener's a().
                        if (TBFloatingLayer.i(layer) == TBFloatingLayer.FloatingShowStatus.HIDE
                                && event.getRawX() - TBFloatingLayer.e(layer) >= 60) {
                            TBFloatingLayer.a(layer,TBFloatingLayer.FloatingShowStatus.SHOW);
                            if(TBFloatingLayer.h(layer) != null) {
                                TBFloatingLayer.h(layer).a();
                            }
                        }
                        // The running timer is cancelled before a new c animation and Timer
                        // replace it, so the old timer stops driving the layer.
                        if (TBFloatingLayer.l(layer) != null) {
                            TBFloatingLayer.l(layer).cancel();
                        }
                        TBFloatingLayer.a(layer,layer.new c());
                        TBFloatingLayer.a(layer,new Timer());
                        TBFloatingLayer.l(layer).schedule(TBFloatingLayer.k(layer), 0, 16);   //启动滑动动画
                    }
                    break;
                }
            }
            // Every other handled event returns true, which keeps the gesture on this view.
            return true;
        }
        return false;

    }
}
