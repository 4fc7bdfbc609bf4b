package com.taobao.order.utils;

/**
 * Keys of the order templates.
 */
public class OrderConstants {

    public static final String TEMPLATE_KEY_BATCH_OP = "batchop";
}
