/*
 * On a click, calls zoomOut on the object returned by SkuSingleScalePopWindow.access$300, then
 * calls access$400 on the window, in that order.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.sku.widget.SkuSingleScalePopWindow;

import pnf.this_.object.does.not.Exist;

public class ScalePopZoomOutClickListener implements View.OnClickListener {
    final SkuSingleScalePopWindow popWindow;

    public ScalePopZoomOutClickListener(SkuSingleScalePopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        SkuSingleScalePopWindow.access$300(this.popWindow).zoomOut();
        SkuSingleScalePopWindow.access$400(this.popWindow);
    }
}
