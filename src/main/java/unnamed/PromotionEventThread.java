/*
 * Background thread that, once a second, fires a "promotion.event" event on the given WindVane
 * callback context, carrying a success WVResult as JSON. It logs each round when TaoLog logging is
 * on.
 */
package unnamed;

import android.taobao.promotion.core.jsbridge.PromotionBridge;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.util.TaoLog;

public class PromotionEventThread extends Thread {
	
	final PromotionBridge bridge;
	final WVCallBackContext context;

	public PromotionEventThread(PromotionBridge bridge2, WVCallBackContext callback) {
		this.bridge = bridge2;
		this.context = callback;
	}
	
	/**
	 * Runs until the thread is interrupted.
	 */
	@Override
	public void run() {
		while(true){
            try {
				// An interrupt that arrives while an event is being fired is seen at the next
				// sleep, which then throws at once and ends the loop.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
            
            if(TaoLog.getLogStatus()){
                TaoLog.d("Thread", "Run");
            }
            
            WVResult result = new WVResult();
            result.setSuccess();
            // fireEvent is called from this worker thread, not from the main thread.
            this.context.fireEvent("promotion.event", result.toJsonString());
		}
	}
	
}
