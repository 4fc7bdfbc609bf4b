/*
 * A Runnable that passes the stored service to
 * TaobaoNotificationBaseIntentService.runScheduledTask, so that call can be queued and run later.
 */
package unnamed;

import com.taobao.agoo.TaobaoNotificationBaseIntentService;

public class NotificationServiceRunnable implements Runnable {

    final TaobaoNotificationBaseIntentService service;
    
    public NotificationServiceRunnable(TaobaoNotificationBaseIntentService service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        TaobaoNotificationBaseIntentService.runScheduledTask(this.service);
    }
    
}
