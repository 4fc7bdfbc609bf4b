/*
 * Forwards statistics events to TBS only for certain IMChannel.sAppId values; other apps drop them
 * silently. commitChatEvent chooses the event id from the app id and is gated on the communication
 * type. commitSampledEvent submits an event only on a random draw.
 */
package unnamed;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.taobao.statistic.TBS;

import java.util.Random;

/**
 * 统计相关的工具方法，封装了一部分TBS的api
 *
 */
public class StatUtils {

    /**
     * 提交事件统计
     * @param eventId 事件id
     * @param eventName 事件名
     * @param args 参数
     */
    public static void commitEvent(int eventId, String eventName, String args) {
        // Only app ids 2, 3 and 8 submit anything.
        if(IMChannel.sAppId==2 || IMChannel.sAppId==3|| IMChannel.sAppId==8){
            TBS.Ext.commitEvent(eventName, eventId, null, args);
        }
    }

    public static void commitChatEvent(String eventName, String args) {
        // Nothing is sent while the communication type is commu_null.
        if (CloudService.getInstance().getCommuType() != WXType.WXCommuType.commu_null) {
            if (IMChannel.sAppId == 2) {
                // App id 2 uses 24218 and the rest use 24215, but commitEvent still discards any
                // app id other than 2, 3 or 8.
                StatUtils.commitEvent(24218, eventName, args);
            } else {
                StatUtils.commitEvent(24215, eventName, args);
            }
        }
    }

    /**
     * 带抽样提交TBS事件
     * @param sampleRate 采样率,采用概率计算的方式，0-1
     */
    public static void commitSampledEvent(int eventId, String eventName, double sampleRate, String args0, String args1, String args2, String... argsN) {
        // Sampling applies to app id 2 only; calls from any other app send nothing.
        if(IMChannel.sAppId==2){
            // Zero, negative and above-one rates are reset to 1, which submits every event.
            if (sampleRate <= 0 || sampleRate > 1) {
                //去采样率非法时，默认全量采样
                sampleRate = 1;
            }

            if (sampleRate == 1.0) {
                TBS.Ext.commitEvent(eventName, eventId, args0, args1, args2, argsN);
            } else {
                //以约 1/(1/sampleRate) 的概率提交
                int sampleRandom = (int) (1 / sampleRate);
                Random generator = new Random();
                // sampleRandom is 1/sampleRate truncated. A rate of 0.3 gives 3, so nextInt(3)
                // returns 0 one time in three; any rate above 0.5 truncates to 1 and always
                // submits.
                int value = generator.nextInt(sampleRandom);
                if (value == 0) {
                    TBS.Ext.commitEvent(eventName, eventId, args0, args1, args2, argsN);
                }
            }
        }
    }
}
