/*
 * Runnable undoing HideViewRunnable: in SWITCH_MODE it first hides the view from
 * GCanvas.a(canvas).a(), then always shows the GCanvas.b view.
 */
package unnamed;

import android.view.View;

import com.taobao.gcanvas.GCanvas;

import pnf.this_.object.does.not.Exist;

public class ShowViewRunnable implements Runnable {
    final GCanvas canvas;

    public ShowViewRunnable(GCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);

        if (canvas.c == GCanvas.ViewMode.SWITCH_MODE) {
            GCanvas.a(canvas).a().setVisibility(View.INVISIBLE);
        }

        GCanvas.b(canvas).setVisibility(View.VISIBLE);
    }
}
