/*
 * Always returns two ids, whatever count is: blink or mouth, plus 5 or 7, which the inherited
 * toDetectType turns into POS_YAW or POS_PITCH_DOWN.
 */
package com.alibaba.security.biometrics.face.auth.model.strategy;

import com.alibaba.security.biometrics.util.LogUtil;
import com.pnf.dex2jar0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GroupActionStrategy extends DefaultActionStrategy {

    // Group1 眨眼、张嘴动作组
    int[] firstGroup = new int[]{0, 1};

    // Group2 摇头、低头动作组
    int[] secondGroup = new int[]{5, 7};


    @Override
    public List<Integer> randomActionIds(int count) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        List<Integer> actions = new ArrayList<Integer>();

        Random random = new Random();

        int first = firstGroup[random.nextInt(2)]; // Group1 随机且等概率
        int second = secondGroup[random.nextInt(2)]; // Group2 随机且等概率

        actions.add(first);
        actions.add(second);

        // 随机决定两组动作的先后顺序
        switch (random.nextInt(2)) {
            // Sorting puts the first-group id first because 0 and 1 are below 5 and 7; reversing
            // puts it second, e.g. [1, 7] becomes [7, 1].
            case 0:
                Collections.sort(actions);
                break;
            case 1:
                Collections.reverse(actions);
                break;
            default:
                break;
        }

        LogUtil.info("action list:" + actions);
        return actions;
    }
}
