package com.alibaba.security.biometrics.face.auth.util;

/**
 * 功能：陀螺仪相关算法放置类<br/>
 *
 */
public class GyroUtil {
    /**
     *
     * 功能：求出角度<br/>
     *
     *<br/>
     *
     * 参数:@param x
     * 参数:@param y
     * 参数:@return<br/>
     */
    public static double computeAngle(float x, float y) {
        // Returns degrees in [0, 360); e.g. x=0, y=-1 gives 270. x=y=0 gives NaN.
        double angle;
        // 先算夹角
        angle = Math.acos(x / Math.sqrt(x * x + y * y));
        // 再利用y补0-2π
        angle = y < 0 ? Math.PI * 2.0 - angle : angle;
        // 再转成角度
        angle = angle * 360.0 / (Math.PI * 2.0);

        return angle;
    }
}
