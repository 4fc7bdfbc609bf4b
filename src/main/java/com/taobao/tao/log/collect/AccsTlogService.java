/*
 * Receives pushed data for this service, decodes the payload as UTF-8 text and passes that text,
 * the data id and the service id to the TLog command parser and then to the trace command parser.
 * Send results are reported to a monitor call, and each disconnect triggers a trace-status query
 * through the task manager.
 */
package com.taobao.tao.log.collect;

import android.util.Log;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.tao.Globals;
import com.taobao.tao.log.TLogCommandPareser;
import com.taobao.tao.log.TaskManager;
import com.taobao.tao.log.TraceCommandPareser;

import java.io.UnsupportedEncodingException;

public class AccsTlogService extends TaoBaseService {

    private static String TAG = "TLog.AccsInfoReceiverForLog";

    @Override
    public void onData(String serviceId, String dataId, String s, byte[] bytes, ExtraInfo extraInfo) {
        if (bytes != null) {
            String content = null;
            try {
                // If decoding throws, content stays null and is still logged and handed to both
                // parsers.
                content = new String(bytes, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
            Log.i(TAG, "AccsInfoReceiverForLog onData " + content);
            TLogCommandPareser.parseCommond(Globals.getApplication(), content, dataId, serviceId);
            // Both parsers receive the same full payload, so one message may be acted on by each
            // of them.
            TraceCommandPareser.parseCommond(Globals.getApplication(), content, dataId, serviceId);
        }
    }

    @Override
    public void onBind(String s, int i, ExtraInfo extraInfo) {
    }

    @Override
    public void onUnbind(String s, int i, ExtraInfo extraInfo) {
    }

    @Override
    public void onSendData(String s, String dataId, int errorCode, ExtraInfo extraInfo) {
        // Only the data id and error code from the send result are reported, under the fixed
        // labels "taobao_tlog" and "tlog_upload".
        AppMonitor.b.a("taobao_tlog", "tlog_upload", dataId, errorCode);
    }

    @Override
    public void onResponse(String s, String s1, int i, byte[] bytes, ExtraInfo extraInfo) {

    }

    @Override
    public void onConnected(ConnectInfo connectInfo) {
        super.onConnected(connectInfo);
    }

    @Override
    public void onDisconnected(ConnectInfo connectInfo) {
        // The trace status is queried again every time the connection drops.
        TaskManager.getInstance().queryTraceStatus(Globals.getApplication());
    }
}
