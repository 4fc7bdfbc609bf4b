/*
 * Draws random action ids and maps each one to a detect type. Subclasses override randomActionIds
 * to change the pool of ids while reusing pickActions and toDetectType. The base draw only uses
 * ids 0 to 4, so only five of the eight mapped types can come from it.
 */
package com.alibaba.security.biometrics.face.auth.model.strategy;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.util.LogUtil;
import com.pnf.dex2jar0;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 默认的动作生成策略
 */
public class DefaultActionStrategy implements ActionStrategy {

    /**
     * 随机生成count个不重复的动作id
     */
    public List<Integer> randomActionIds(int count) {
        // Returns min(count, 5) distinct ids from 0 to 4 in random order; a count of 0 yields an
        // empty list.
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        List<Integer> actions = new ArrayList<Integer>();

        Random random = new Random();
        boolean[] used = new boolean[5];
        for (int i = 0; i < 5; i++) {
            // Redraws until an unused id comes up; at least one id is still free on each of the
            // five passes, so the loop always ends.
            int next;
            do {
                //生成0 - 4之间的随机数
                next = random.nextInt(5);
            } while (used[next]);

            used[next] = true;
            if (actions.size() == count) {
                break;
            } else {
                actions.add(next);
            }
        }

        LogUtil.info("action list:" + actions);
        return actions;
    }

    @Override
    public List<LivenessDetector.DetectType> pickActions(int count) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        List<Integer> actionList = randomActionIds(count);
        // The result is a CopyOnWriteArrayList, so callers may iterate it while another thread
        // changes it.
        List<LivenessDetector.DetectType> dataList = new CopyOnWriteArrayList<LivenessDetector.DetectType>();
        for (Integer action : actionList) {
            dataList.add(toDetectType(action));
        }
        return dataList;
    }

    /**
     * 将动作id转换为DetectType
     */
    protected LivenessDetector.DetectType toDetectType(int id) {
        // Ids 0 to 7 map to fixed types, e.g. 3 becomes POS_YAW_LEFT; any other id falls back to
        // DONE.
        LivenessDetector.DetectType action = LivenessDetector.DetectType.DONE;
        switch (id) {
            case 0:
                action = LivenessDetector.DetectType.BLINK;
                break;
            case 1:
                action = LivenessDetector.DetectType.MOUTH;
                break;
            case 2:
                action = LivenessDetector.DetectType.POS_PITCH;
                break;
            case 3:
                action = LivenessDetector.DetectType.POS_YAW_LEFT;
                break;
            case 4:
                action = LivenessDetector.DetectType.POS_YAW_RIGHT;
                break;
            case 5:
                action = LivenessDetector.DetectType.POS_YAW;
                break;
            case 6:
                action = LivenessDetector.DetectType.POS_PITCH_UP;
                break;
            case 7:
                action = LivenessDetector.DetectType.POS_PITCH_DOWN;
                break;
            default:
                break;
        }
        return action;
    }
}
