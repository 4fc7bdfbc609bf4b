/*
 * One step of the floating layer's slide. It moves layer.f's x and y a quarter of the remaining
 * distance toward anim.a and anim.b. Once either axis is within 4, it sets both to those values
 * and cancels the animation and the layer's timer. Every step hands the new position to
 * updateViewLayout.
 */
package unnamed;

import com.taobao.applink.ui.TBFloatingLayer;

public class FloatingAnimTask implements Runnable {

        final TBFloatingLayer.c anim;
        public FloatingAnimTask(TBFloatingLayer.c anim){
            this.anim = anim;
        }
        @Override
        public void run() {
            // Both axes must be more than 4 away to keep easing. For example, x at 0 moving toward
            // -100 becomes -25 after one step.
            if (Math.abs(anim.this$0.f.x - anim.a) > 4
                    && Math.abs(anim.this$0.f.y - anim.b) > 4) {
                anim.this$0.f.x += (anim.a - anim.this$0.f.x) / 4;
                anim.this$0.f.y += (anim.b - anim.this$0.f.y) / 4;
            } else {
                anim.this$0.f.x = (int) anim.a;
                anim.this$0.f.y = (int) anim.b;
                anim.cancel();
                TBFloatingLayer.l(anim.this$0).cancel();
            }
            try {
                anim.this$0.e.updateViewLayout(anim.this$0.d, anim.this$0.f);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After the step, a CLOSE status calls the layer's d().
            if (TBFloatingLayer.i(anim.this$0) == TBFloatingLayer.FloatingShowStatus.CLOSE) {
                anim.this$0.d();
            }
        }
    }
