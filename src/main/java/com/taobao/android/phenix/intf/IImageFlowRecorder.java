package com.taobao.android.phenix.intf;

/**
 * 日志打点
 */
public interface IImageFlowRecorder {
    /**
     * 日志打点，解码是否成功
     */
    enum DecodedResultEnum {
        /**
         * 解码成功
         */
        SUCCESS,
        /**
         * 解码报OOM异常
         */
        OOM_ERROR,
        /**
         * 解码没有报错，但是解码数据为空
         */
        EMPTY_DATA_ERROR,
        /**
         * 未能链接so导致解码失败
         */
        UNLINK_SO_ERROR,
        /**
         * 未知类型的解码错误
         */
        UNKNOWN_ERROR,
        /**
         * 解码库不支持的webp格式错误
         */
        WEBP_FORMAT_ERROR
    }
}
