/*
 * Strategy contract for choosing which liveness actions a session asks for, and in what order.
 */
package com.alibaba.security.biometrics.face.auth.model.strategy;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

import java.util.List;

/**
 * 动作生成策略
 */
public interface ActionStrategy {

    List<LivenessDetector.DetectType> pickActions(int count);
}
