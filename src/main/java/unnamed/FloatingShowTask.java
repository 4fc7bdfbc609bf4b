/*
 * Starts the layer's entrance. It sets x to minus the view's width and makes the view visible,
 * then installs a new c animation and a new Timer and schedules it with no delay every 16 ms.
 */
package unnamed;

import android.view.View;

import com.taobao.applink.ui.TBFloatingLayer;

import java.util.Timer;

public class FloatingShowTask implements Runnable {

        final TBFloatingLayer layer;

        public FloatingShowTask(TBFloatingLayer layer){
            this.layer = layer;
        }
        @Override
        public void run() {
            layer.f.x = -layer.d.getWidth();
            // A failed layout update is ignored, so the view is still made visible and the
            // animation still scheduled.
            try {
                layer.e.updateViewLayout(layer.d, layer.f);
            } catch (Exception e) {

            }
            layer.d.setVisibility(View.VISIBLE);
            TBFloatingLayer.a(layer,layer.new c());
            TBFloatingLayer.a(layer,new Timer());
            TBFloatingLayer.l(layer).schedule(TBFloatingLayer.k(layer), 0, 16);
        }
    }
