/*
 * Draws actions at random, without replacement, from a configured list (by default POS_PITCH_DOWN,
 * POS_YAW and MOUTH) and returns at most min(count, list size) of them.
 */
package com.alibaba.security.biometrics.face.auth.model.strategy;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.pnf.dex2jar0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 所有动作都使用且不重复
 */
public class UnrepeatActionStrategy implements ActionStrategy {

    protected List<LivenessDetector.DetectType> actions;

    public UnrepeatActionStrategy() {
        actions = Arrays.asList(LivenessDetector.DetectType.POS_PITCH_DOWN, LivenessDetector.DetectType.POS_YAW,
                LivenessDetector.DetectType.MOUTH);
    }

    /**
     * Keeps the caller's list by reference, so later changes to it affect later picks, and
     * duplicates in it can be picked more than once.
     */
    public UnrepeatActionStrategy(List<LivenessDetector.DetectType> actions) {
        this.actions = actions;
    }

    @Override
    public List<LivenessDetector.DetectType> pickActions(int count) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (actions == null) {
            throw new IllegalArgumentException("No action available");
        }

        // Works on a LinkedList copy, because removing from the list itself would use it up, and
        // Arrays.asList lists do not support removal.
        LinkedList<LivenessDetector.DetectType> copy = new LinkedList<LivenessDetector.DetectType>(actions);

        List<LivenessDetector.DetectType> results = new ArrayList<LivenessDetector.DetectType>();
        Random random = new Random();

        for (int i = 0; i < count; i++) {
            if (copy.isEmpty()) {
                break;
            }

            LivenessDetector.DetectType type = copy.remove(random.nextInt(copy.size()));
            results.add(type);
        }

        return results;
    }
}
