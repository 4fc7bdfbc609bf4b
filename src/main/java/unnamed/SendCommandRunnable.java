/*
 * Sends a command to the bundle unless it repeats the last message or comes too soon. Both checks
 * read static state on VillageManagerCommonApi, and a send updates the last send time.
 */
package unnamed;

import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerCommonApi;

public class SendCommandRunnable implements Runnable {
    final VillageManagerCommonApi api;
    final VillageManagerCommand command;

    public SendCommandRunnable(VillageManagerCommonApi api, VillageManagerCommand command) {
        this.api = api;
        this.command = command;
    }

    @Override
    public void run() {
        if(VillageManagerCommonApi.LAST_MESSAGE == null || !VillageManagerCommonApi.LAST_MESSAGE.equals(command)){
            // More than 500 ms must have passed since the last send. With the last send at 1000, a
            // run at 1400 is dropped, and one at 1600 goes out and moves the time to now. Exactly
            // 500 ms is dropped, and dropped commands are not retried.
            if(System.currentTimeMillis() - 500L > VillageManagerCommonApi.LAST_SEND_TIME){
                VillageManagerBundle.getInstance().addModule(command);
                VillageManagerCommonApi.LAST_SEND_TIME = System.currentTimeMillis();
            }
        }
    }
}
