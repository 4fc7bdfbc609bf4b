/*
 * When the SkuSingleScalePopWindow is dismissed, flushes its image. It then sets the ImageView
 * from access$100 to CENTER_INSIDE and clears the text of the view from access$200, in that order.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.taobao.tao.sku.widget.SkuSingleScalePopWindow;

import pnf.this_.object.does.not.Exist;

public class ScalePopDismissListener implements PopupWindow.OnDismissListener {
    final SkuSingleScalePopWindow popWindow;

    public ScalePopDismissListener(SkuSingleScalePopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        Exist.b(Exist.a() ? 1 : 0);
        this.popWindow.flushImage();
        SkuSingleScalePopWindow.access$100(this.popWindow).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        SkuSingleScalePopWindow.access$200(this.popWindow).setText("");
    }
}
