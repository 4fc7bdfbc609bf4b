/*
 * Dispatches remote log commands delivered as looper messages. It reads a JSON result string plus
 * userId and serviceId from the message bundle, then copies serialNumber, taskId and session
 * together with the bundle values into a string map. It then routes on the command number to the
 * matching parser method. A missing or unparseable result returns early, and any Exception is
 * printed instead of thrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.TLogCommandPareser;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class TLogMessageHandler extends Handler {

    final TLogCommandPareser parser;

    public TLogMessageHandler(TLogCommandPareser parser, Looper looper) {
        super(looper);
        this.parser = parser;
    }

    @Override
    public void handleMessage(Message msg) {
        Exist.report(Exist.probe() ? 1 : 0);
        try {
            Bundle data = msg.getData();
            String result = data.getString("result", null);
            String userId = data.getString("userId", null);
            // serviceId falls back to its default when the bundle lacks it, whereas a missing
            // userId goes into the map as null.
            String serviceId = data.getString("serviceId", "mtop");
            if (result == null) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(result);
            if (jsonObject == null) {
                return;
            }
            // getIntValue gives 0 for an absent field, but getInteger gives null for a missing
            // command, and unboxing that throws into the catch below.
            int serialNumber = jsonObject.getIntValue("serialNumber");
            int taskId = jsonObject.getIntValue("taskId");
            int command = jsonObject.getInteger("command");
            String session = jsonObject.getString("session");
            Map<String, String> parseParams = new HashMap<String, String>();
            parseParams.put("userId", userId);
            parseParams.put("serviceId", serviceId);

            // Numbers are stored as decimal strings, so a serialNumber of 7 becomes "7".
            parseParams.put("serialNumber", (serialNumber + ""));
            parseParams.put("taskId", (taskId + ""));
            parseParams.put("session", session);

            switch (command) {
                case 1:
                    // Upload goes through a static parser method, while the other commands use the
                    // stored parser instance.
                    TLogCommandPareser.parseUploadFile(jsonObject, parseParams);
                    break;
                case 3:
                    parser.parseStartRecording(jsonObject, parseParams);
                    break;
                case 65533:
                    parser.parseComplexCmd(jsonObject, parseParams);
                    break;
                case 9:
                    parser.parseTraceIDCmd(jsonObject, parseParams);
                    break;
                case 11:
                    parser.parseChannelChangeCmd(jsonObject, parseParams);
                    break;
                case 13:
                    parser.parseAOPOnlineCmd(jsonObject, parseParams);
                    break;
                case 65530:
                    parser.parseCancelTraceCmd(jsonObject, parseParams);
                    break;
                case 65526:
                    parser.parseOtherCommands(jsonObject, parseParams);
                    break;
                // Command numbers not listed here are ignored without logging.
                default:
                    break;
            }
        } catch (Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
        }
    }
}
