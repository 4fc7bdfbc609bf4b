/*
 * Encrypts written bytes in independent 128-byte units. Bytes collect in buffer, and each time 128
 * are held they go through AES/CBC/NoPadding doFinal and out to the wrapped stream. A final unit
 * under 128 bytes is written unencrypted by close, which matches the reader's tail handling.
 * Example: writing 300 bytes sends two 128-byte cipher units at once and keeps 44 bytes until
 * close.
 */
package com.taobao.cun.bundle.foundation.storage.filterstream;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.storage.exception.EncryptIOException;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 此流为使用AES/CBC/NoPadding算法进行加密的流。
 * 参数中传入outputStream、16位的secretKey及ivParaKey作为AESEnFilterOutputStream的构造参数，可加密拥有密钥及密钥初始化变量的输出流。
 * 作用流主要为FileOutputStream。
 * 注意：如果要配合AESDeFilterInputStream使用，两者的两个密码参数务必保证相等，否则会导致获取的解密内容与加密的内容不同的问题。
 */
public class AESEnFilterOutputStream extends FilterOutputStream {
    private final Cipher cipher;
    private int count = 0;
    private final byte[] buffer = new byte[128];
    private final byte[] cipherBuffer = new byte[128];

    public AESEnFilterOutputStream(OutputStream out,byte[] secretKey,byte[] ivParaKey) throws EncryptIOException{
        super(out);
        if(secretKey.length!= 16 || ivParaKey.length != 16){
            throw new EncryptIOException("the secretKey and ivParaKey length must be 16 bytes!");
        }
        try {
            SecureRandom secureRandom = new SecureRandom();
            SecretKeySpec key = new SecretKeySpec(secretKey, "AES");
            IvParameterSpec iv = new IvParameterSpec(ivParaKey);
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv, secureRandom);
        } catch (Exception e) {
            throw new EncryptIOException();
        }
    }

    /**字符写*/
    @Override
    public void write(int b) throws IOException {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // count stays below 128 between calls, because a full buffer is encrypted and reset at
        // once.
        buffer[count++] = (byte)b;
        if(count == 128){
            encryptBlock(0, 128);
            count = 0;
        }
    }

    /**字节写*/
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Each byte goes through write(int), so unit boundaries fall every 128 bytes however the
        // writes are split.
        checkBounds(b.length, off, len);
        for (int i = off; i < off + len; i++) {
            write(b[i]);
        }
    }

    /**
     * write(byte[] b)方法通过调用write(b,0,b.length)实现
     * */
    @Override
    public void write(byte[] b) throws IOException {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        write(b,0,b.length);
    }

    /**加密块*/
    private void encryptBlock(int offset, int length) throws IOException {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        try {
            // doFinal resets the cipher to its initial IV after each unit, so no chaining carries
            // across units. With NoPadding and 128 input bytes, the output is also 128 bytes.
            int cipherLen = cipher.doFinal(buffer, offset, length, cipherBuffer);
            out.write(cipherBuffer, 0, cipherLen);
        } catch (Exception e) {
            throw new IOException();
        }
    }

    /**刷新缓存方法 调用父类的刷新缓存方法flush()*/
    @Override
    public void flush() throws IOException {
        // This flushes only the wrapped stream. Bytes still in buffer go out only with a later
        // full unit or at close.
        super.flush();
    }

    /**
     * 将剩余不足一个块大小的数据不加密直接写出，然后关闭流。
     * 满128字节的块在写入时已经加密输出，因此count == 128理论上不会出现，仅在调试模式下检查。
     * */
    @Override
    public void close() throws IOException {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        if(CunAppContext.isDebugMode() && count == 128){
            throw new EncryptIOException("理论上不可能出现，测试使用");
        }
        // The leftover tail is written as plain bytes before super.close, which flushes and closes
        // the wrapped stream.
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
        super.close();
    }

    /** 检查字节操作范围是否符合 */
    private static void checkBounds(int length, int offset, int size) {
        if ((offset | size) < 0 || offset > length || length - offset < size) {
            throw new ArrayIndexOutOfBoundsException("length=" + length
                    + "; regionStart=" + offset + "; regionLength=" + size);
        }
    }
}
