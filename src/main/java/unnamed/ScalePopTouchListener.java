/*
 * Touch listener for a SkuSingleScalePopWindow. It feeds each MotionEvent to up to two handlers of
 * the window and always returns true, consuming the event.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.tao.sku.widget.SkuSingleScalePopWindow;

import pnf.this_.object.does.not.Exist;

public class ScalePopTouchListener implements View.OnTouchListener {
    final SkuSingleScalePopWindow popWindow;

    public ScalePopTouchListener(SkuSingleScalePopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        // The handler from access$800 receives the event only while access$700 returns false.
        if (!SkuSingleScalePopWindow.access$700(this.popWindow)) {
            SkuSingleScalePopWindow.access$800(this.popWindow).onTouchEvent(event);
        }
        // The handler from access$900 receives the event only on API level 7 (ECLAIR_MR1) and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            SkuSingleScalePopWindow.access$900(this.popWindow).onTouchEvent(event);
        }
        return true;
    }
}
