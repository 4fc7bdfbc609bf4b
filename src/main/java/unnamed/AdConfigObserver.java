/*
 * Reacts to config-center notifications by reading live_time and wakeup_path from the
 * ad_wakeup_config namespace, parsing them into an int and a string-to-string map, and installing
 * both as a new Configer on the default BeeLogic. If either value is empty, the map is null or
 * empty, or parsing throws, no Configer is set and any earlier one stays in place.
 */
package unnamed;

import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.muniontaobaosdk.beeplan.logic.BeeLogic;
import com.taobao.muniontaobaosdk.beeplan.model.Configer;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class AdConfigObserver implements Observer
{
    @Override
    public void update(Observable o, Object arg)
    {
        try
        {
            String liveTime = ConfigContainerAdapter.getInstance().getConfig("ad_wakeup_config",
                    "live_time", "");
            String wakeupPath = ConfigContainerAdapter.getInstance().getConfig("ad_wakeup_config",
                    "wakeup_path", "");

            if (!TextUtils.isEmpty(liveTime) && !TextUtils.isEmpty(wakeupPath))
            {
                // Whitespace is trimmed first; a non-numeric value throws NumberFormatException,
                // which the catch below only logs.
                int time = Integer.parseInt(liveTime.trim());
                HashMap<String, String> wakeupPathMap = JSONObject.parseObject(wakeupPath,
                        new WakeupPathType(this));

                if (wakeupPathMap != null && wakeupPathMap.size() != 0)
                {
                    Configer configer = new Configer(time, wakeupPathMap);
                    BeeLogic.getDefault().setConfiger(configer);
                }

            }

        }
        catch (Exception exp)
        {
            TaoLog.Loge("AdConfigObserver", "Config Error " + exp.getMessage());
        }
    }
}
