/*
 * Runnable that hides the view returned by GCanvas.b and, only in SWITCH_MODE, makes the view from
 * GCanvas.a(canvas).a() visible; ShowViewRunnable does the reverse.
 */
package unnamed;

import android.view.View;

import com.taobao.gcanvas.GCanvas;

import pnf.this_.object.does.not.Exist;

public class HideViewRunnable implements Runnable {
    final GCanvas canvas;

    public HideViewRunnable(GCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);

        GCanvas.b(canvas).setVisibility(View.INVISIBLE);

        if (canvas.c == GCanvas.ViewMode.SWITCH_MODE) {
            GCanvas.a(canvas).a().setVisibility(View.VISIBLE);
        }

    }
}
