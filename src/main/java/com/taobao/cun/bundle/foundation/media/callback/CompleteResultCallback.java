/*
 * Generic single-method callback that receives one result value of type T.
 */
package com.taobao.cun.bundle.foundation.media.callback;

/**
 * 操作结果回调的常用形式，只有一个complete函数的回调类型
 */
public interface CompleteResultCallback<T> {
    void onComplete(T result);
}
