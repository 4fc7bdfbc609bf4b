package com.taobao.tao.rate.net;

/**
 * The answer of one rate service call: the converted data, or an error with the server's code
 * and message.
 */
public interface IBusinessListener<T> {

    enum ErrorType {
        ERROR_NETWORK,
        ERROR_OTHER
    }

    void onSuccess(T data);

    void onError(ErrorType errorType, String errorCode, String errorMsg);
}
