/*
 * Runnable that hands a URL to the canvas's a method and then releases the semaphore so a waiting
 * thread can continue. The URL comes from c() of GCanvas.a(canvas), replaced by d() when that
 * value starts with "about:".
 */
package unnamed;

import com.taobao.gcanvas.GCanvas;

import java.util.concurrent.Semaphore;

import pnf.this_.object.does.not.Exist;

public class LoadUrlRunnable implements Runnable {
    final GCanvas canvas;
    final Semaphore semaphore;

    public LoadUrlRunnable(GCanvas canvas, Semaphore semaphore) {
        this.canvas = canvas;
        this.semaphore = semaphore;
    }


    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);

        String strOriginUrl = GCanvas.a(canvas).c();
        if (strOriginUrl.startsWith("about:"))
            strOriginUrl = GCanvas.a(canvas).d();
        CanvasLog.debug("CANVAS", "Original URL:" + GCanvas.a(canvas).c());
        CanvasLog.debug("CANVAS", "URL:" + GCanvas.a(canvas).d());
        canvas.a(strOriginUrl);
        semaphore.release();
    }

}
