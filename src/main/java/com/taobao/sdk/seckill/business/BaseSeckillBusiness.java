package com.taobao.sdk.seckill.business;

/**
 * 秒杀业务请求的基类：each business sends its request through the adapter that Seckill holds.
 */
public abstract class BaseSeckillBusiness {
}
