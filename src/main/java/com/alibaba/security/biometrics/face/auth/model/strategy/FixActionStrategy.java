/*
 * Returns a fixed, caller-supplied action sequence in its given order, trimmed to the first count
 * entries when count is smaller.
 */
package com.alibaba.security.biometrics.face.auth.model.strategy;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.pnf.dex2jar0;

import java.util.LinkedList;
import java.util.List;

public class FixActionStrategy implements ActionStrategy {
    List<LivenessDetector.DetectType> actions = new LinkedList<LivenessDetector.DetectType>();

    /**
     * Copies the given list's elements, so later changes to the caller's list are not seen here; a
     * null list throws.
     */
    public FixActionStrategy(List<LivenessDetector.DetectType> actions) {
        this.actions.addAll(actions);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<LivenessDetector.DetectType> getActions() {
        return actions;
    }

    @Override
    public List<LivenessDetector.DetectType> pickActions(int count) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        List<LivenessDetector.DetectType> acts;
        if (count >= actions.size()) {
            acts = new LinkedList<LivenessDetector.DetectType>(actions);
        } else {
            acts = new LinkedList<LivenessDetector.DetectType>();
            for (int i = 0; i < count; i++) {
                acts.add(getActions().get(i));
            }
        }
        return acts;
    }
}
