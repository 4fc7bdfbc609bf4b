package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.android.detail.view.widget.minidetail.MinidetailView;

/**
 * Simple on touch listener that just reposts all events to the touch target of the MinidetailView.
 */
public class MinidetailTouchListener implements View.OnTouchListener {
    final MinidetailView minidetailView;

    public MinidetailTouchListener(MinidetailView minidetailView){
        this.minidetailView = minidetailView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the target's result, so the event counts as consumed only if the target handled
        // it.
        return MinidetailView.getTouchTarget(minidetailView).dispatchTouchEvent(event);
    }
}
