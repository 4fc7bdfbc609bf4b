package com.taobao.cun.bundle.foundation.storage.processor;

import android.support.annotation.Keep;

import com.taobao.cun.bundle.foundation.storage.exception.DecryptIOException;
import com.taobao.cun.bundle.foundation.storage.exception.EncryptIOException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 	加解密数据流接口。
 */
@Keep
public interface IEncryptDecryptProcessor {

    /**
     * 返回加密用的密钥
     *
     * @return ！！必须是16个字节长度的明文字符串
     */
    byte[] getSecretKey();

    /**
     * 返回用于指定算法参数的key
     *
     * @return ！！必须是16个字节长度的明文字符串
     */
    byte[] getIvParaKey();

    /**
     * 对数据流进行加密操作
     *
     * @param originalOutput 原始输出流
     * @return 加密后的数据流
     */
    OutputStream encrypt(OutputStream originalOutput) throws EncryptIOException;

    /**
     * 对加密数据流进行解密操作
     *
     * @param encryptedInput 原始加密数据流
     * @return 原始数据流的InputStream流
     */
    InputStream decrypt(InputStream encryptedInput) throws DecryptIOException;
}
