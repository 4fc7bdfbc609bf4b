/*
 * Measures the wall-clock time of a code section and logs it under the "CloudPref" tag, with the
 * transport appended to the tag.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

/**
 * 用于记录一段代码执行时间
 */
public class CostTimer {
    private String tag;
    private long startTime;

    /**
     *
     * @param tag 用于在logcat中区分是哪段代码
     * @param useTcp 现在cloudRequest方案分为两种：tcp或http
     */
    public CostTimer(String tag, boolean useTcp) {
        this.tag = tag;
        if(useTcp){
            this.tag += " use tcp";
        } else {
            this.tag += " use http";
        }
    }

    public void start(){
        Exist.b(Exist.a() ? 1 : 0);
        startTime=System.currentTimeMillis();
    }

    /**
     * Returns milliseconds since start. If start was never called, startTime is 0, so the result
     * is the whole current epoch time.
     */
    public long logElapsed(){
        Exist.b(Exist.a() ? 1 : 0);
        long elapsed = System.currentTimeMillis()-startTime;
        CrashReporter.logInfo("CloudPref",tag+" time cost(ms):"+elapsed);
        return elapsed;
    }
}
