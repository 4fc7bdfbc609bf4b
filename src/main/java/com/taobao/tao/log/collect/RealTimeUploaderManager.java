package com.taobao.tao.log.collect;

import com.taobao.accs.ACCSManager;
import com.taobao.tao.log.TLogInitializer;

/**
 * The real-time log channel. The log server's command opens it (RealTimeUploadController); while
 * it is open on a network that the command allows, LogCache hands each entry here instead of its
 * file, and the line goes up the push channel to the log server's service.
 */
public class RealTimeUploaderManager {

    private static final String SERVICE_ID = "motu-remote";
    private static final RealTimeUploaderManager instance = new RealTimeUploaderManager();

    public static RealTimeUploaderManager getInstance() {
        return instance;
    }

    public boolean isRealTimeChannalOver() {
        RealTimeUploadController controller = RealTimeUploadController.getInstance();
        return controller.isStop() || !controller.isSatisfyNetworkCondition();
    }

    public void sendLog(String line) {
        ACCSManager.sendData(TLogInitializer.getContext(), ACCSManager.getUserId(), SERVICE_ID, line.getBytes(), null);
    }
}
