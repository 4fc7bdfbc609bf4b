/*
 * Receives one integer result code per step, such as 2 for confirmed stock or 3 for a placed
 * order.
 */
package com.taobao.sdk.seckill;

public interface SeckillMessageHandler {
    void onResult(int code);
}
