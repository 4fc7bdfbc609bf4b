/*
 * Runnable that writes false to a flag of the owning ScaleListener's popWindow through
 * SkuSingleScalePopWindow.access$702, so the reset can be posted and run later.
 */
package unnamed;

import com.taobao.tao.sku.widget.SkuSingleScalePopWindow;

import pnf.this_.object.does.not.Exist;

public class ScalePopResetRunnable implements Runnable {
    final SkuSingleScalePopWindow.ScaleListener owner;

    public ScalePopResetRunnable(SkuSingleScalePopWindow.ScaleListener owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        SkuSingleScalePopWindow.access$702(this.owner.popWindow, false);
    }
}
