package com.taobao.cun.bundle.foundation.media.callback;

import java.util.List;

/**
 * 批量选择照片的回调接口
 *
 */
public interface SelectPhotoResultCallback {

    /**
     * 任务列表为空时回调
     */
    void onStart();

    /**
     * 批量处理中有一个失败的就会回调一次
     *
     * @param errCode 错误码
     * @param errMsg  错误消息
     */
    void onError(int errCode, String errMsg);

    /**
     * 批量处理的所有任务都结束时回调
     *
     * @param result 结果集列表
     * @param total 总共的任务数目
     * @param success 执行成功的任务数目
     */
    void onSuccess3(List<String> result, int total, int success);

    /**
     * 批量拍照处理请求结束
     */
    void onFinish();
}
