/*
 * Shares Seckill's single instance, so getTmallInstance returns a TmallSeckill only when no
 * instance exists yet; it adds setters for startTime and enabled.
 */
package com.taobao.sdk.seckill;

public class TmallSeckill extends Seckill {

    public static synchronized Seckill getTmallInstance() {
        if (instance == null) {
            instance = new TmallSeckill();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStartTime(long seckillStartTime) {
        this.startTime = seckillStartTime;
    }
}
