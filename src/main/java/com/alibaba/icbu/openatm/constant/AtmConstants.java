/*
 * Holds constants; its nested enum names four message operations: send, refresh, initial load and
 * delete.
 */
package com.alibaba.icbu.openatm.constant;

public class AtmConstants {
    /**
     * 消息操作类型
     */
    public enum MessageActionType{
        /**
         * 消息发送
         */
        SEND,
        /**
         * 消息刷新
         */
        REFRESH,
        /**
         * 初始化加载消息
         */
        INIT_LOAD,
        /**
         * 消息删除
         */
        DELETE
    }
}
