/*
 * Handles code 1 messages by sending a string payload for a RealTimeUploaderManager. It checks the
 * uploader's stop and network state, then zips and sends the payload up to the uploader's retry
 * count, stopping the uploader if no attempt succeeds. Every path for a code 1 message calls
 * access$520 with 1 exactly once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.taobao.tao.log.collect.RealTimeUploaderManager;

import pnf.this_.object.does.not.Exist;

public class RealTimeUploadHandler extends Handler {

    final RealTimeUploaderManager uploaderManager;

    public RealTimeUploadHandler(RealTimeUploaderManager uploaderManager, Looper looper) {
        super(looper);
        this.uploaderManager = uploaderManager;
    }

    @Override
    public void handleMessage(Message msg) {
        Exist.report(Exist.probe() ? 1 : 0);
        switch (msg.what) {
            case 1:
                String uploadArg = (String) msg.obj;
                boolean sendSuccess = false;
                if (RealTimeUploaderManager.access$200(uploaderManager).isStop() || !RealTimeUploaderManager.access$200(uploaderManager).isSatisfyNetworkCondition()) {
                    if (RealTimeUploaderManager.access$200(uploaderManager).isSatisfyNetworkCondition()) {
                        RealTimeUploaderManager.access$200(uploaderManager).stop();
                    }
                    RealTimeUploaderManager.access$520(uploaderManager, 1);
                    return;
                } else {
                    // The payload is zipped again on each attempt. With a retry count of 3, two
                    // failures followed by a success mean three sends before the break. With a
                    // count of 0 the loop never runs, sendSuccess stays false and the uploader is
                    // stopped.
                    for (int i = 0; i < RealTimeUploaderManager.access$200(uploaderManager).getRetryTimes(); i++) {
                        Log.i(RealTimeUploaderManager.access$300(), "[realtimeupload] start sendLog ：" + i);
                        byte[] data = RealTimeUploaderManager.zip(uploadArg);

                        sendSuccess = RealTimeUploaderManager.access$400(uploaderManager, data);
                        Log.i(RealTimeUploaderManager.access$300(), "[realtimeupload] the sendLog return is : " + sendSuccess);
                        if (sendSuccess) {
                            break;
                        }
                    }
                }
                if (sendSuccess) {
                    RealTimeUploaderManager.access$520(uploaderManager, 1);
                    Log.i(RealTimeUploaderManager.access$300(), "[realtimeupload] sendLog sucessed!");
                } else {
                    RealTimeUploaderManager.access$200(uploaderManager).stop();
                    RealTimeUploaderManager.access$520(uploaderManager, 1);
                    return;
                }
                break;
            default:
                break;
        }
    }
}
