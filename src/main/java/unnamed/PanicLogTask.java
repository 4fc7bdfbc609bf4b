/*
 * Background task that reports one failed launch for the Page_Panic page. It builds a JSON record
 * with a success count of 0, a fail count of 1 and one error entry, then wraps that record in a
 * list. The list's text is sent through UTRestReq.sendLog under the alarmData key. Any exception
 * is swallowed, so a failed report never reaches the calling activity.
 */
package unnamed;

import android.taobao.safemode.SafeModeActivity;

import com.alibaba.motu.crashreporter.utrestapi.UTRestReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PanicLogTask extends BackgroundTaskRunner.NamedTask
{
    final SafeModeActivity activity;

    public PanicLogTask(SafeModeActivity a, String name)
    {
        super(name);
        activity = a;
    }

    @Override
    public void run()
    {
        try
        {
            //record
            JSONObject param = new JSONObject();
            
            param.put("monitorPoint", "Launch");
            param.put("successCount", "0");
            param.put("failCount", "1");
            param.put("page", "Page_Panic");
            List<JSONObject> errorInfos = new ArrayList<JSONObject>();
            JSONObject errorInfo = new JSONObject();
            errorInfo.put("errorCode", "1");
            errorInfo.put("errorCount", "1");
            errorInfo.put("errorMsg", "UNKNOWN");
            
            errorInfos.add(errorInfo);
            param.put("errors", errorInfos);
            
            List<JSONObject> data = new ArrayList<JSONObject>();
            data.add(param);
            
            Map<String, String> map = new HashMap<String, String>();            
            // ArrayList.toString puts the elements' own toString output in square brackets, so the
            // value is bracketed text for the single record.
            map.put("alarmData", data.toString());
            
            // Sends with the activity's application Context and empty strings for the three
            // remaining text arguments.
            UTRestReq.sendLog(activity.getApplicationContext(), 0l, 
                    "Page_Panic", 65501, 
                    "", "", "", map);
        }
        catch (Exception e)
        {
                
        }
    }
    
}
