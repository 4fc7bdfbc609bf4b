/*
 * Decrypts a stream stored in 128-byte units. Each full unit is decrypted on its own with
 * AES/CBC/NoPadding, and a shorter final unit is returned as is. Because each unit goes through
 * doFinal, the cipher returns to its initial state with the same IV every time, which matches a
 * writer that encrypts each unit separately. read() serves bytes from outBuffer and refills it one
 * unit at a time, and the array reads loop over read().
 */
package com.taobao.cun.bundle.foundation.storage.filterstream;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.storage.exception.EncryptIOException;
import com.taobao.cun.util.IoUtil;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 此流为使用AES/CBC/NoPadding算法进行解密的流。
 * 参数中传入inputStream、16位的secretKey及ivParaKey作为AESDeFilterInputStream的构造参数，可解密拥有密钥及密钥初始化变量的加密流。
 * 作用流主要为FileInputStream。
 * 注意：如果要配合AESEnFilterOutputStream使用，两者的两个密码参数务必保证相等，否则会导致获取的解密内容与加密的内容不同的问题。
 */
public class AESDeFilterInputStream extends FilterInputStream {
    private final Cipher cipher;
    private final byte[] outBuffer = new byte[128];
    /**
     * count starts at 0, so the first read() refills before pos is used.
     */
    private int pos = 128;//默认块大小设置为128
    private int count = 0;
    private final byte[] inBuffer = new byte[128];

    public AESDeFilterInputStream(InputStream in,byte[] secretKey,byte[] ivParaKey) throws EncryptIOException {
        super(in);
        // Both arrays must be 16 bytes: an AES-128 key and an IV the size of the AES block. Any
        // cipher setup failure is rethrown as EncryptIOException without its cause.
        if (secretKey.length != 16 || ivParaKey.length != 16) {
            throw new EncryptIOException("the secretKey and ivParaKey length must be 16 bytes!");
        }
        try {
            SecureRandom secureRandom = new SecureRandom();
            SecretKeySpec key = new SecretKeySpec(secretKey, "AES");
            IvParameterSpec iv = new IvParameterSpec(ivParaKey);
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv, secureRandom);
        } catch (Exception e) {
            throw new EncryptIOException();
        }
    }

    /**
     * 读一个字符方法read
     * */
    @Override
    public int read() throws IOException {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Refills when nothing has been decoded yet or outBuffer is used up. pos == count also
        // covers a short tail unit; for example, with count 40 the refill happens after the 40th
        // byte.
        if (count == 0 || pos == count) {
            if (!readBlock()) {
                return -1;
            }
            pos = 0;
        }
        return outBuffer[pos++] & 0xff;
    }

    /**
     * read(byte[]) 方法通过调用read(b,0,b.length)方法实现
     * */
    @Override
    public int read(byte[] b) throws IOException {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        return read(b,0,b.length);
    }

    /**
     * 读字节方法read(byte[],int,int)方法，在这方法里通过调用read()实现字节的读取。
     * 每次读一个字节都调用read()读一个字节的方法来读，不高效。
     * */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Returns the number of bytes copied, -1 if the stream ends before the first byte, and 0
        // when len is 0. An IOException after at least one byte is dropped, and the partial count
        // is returned.
        int result = len;
        checkBounds(b.length, off, len);
        for (int i = 0; i < len; i++) {
            try {
                int ib = read();
                if (ib == -1) {

                    if (i == 0) {
                        result = -1;// 这个最好还是抛出异常
                    } else {
                        result = i;
                    }

                    break;
                }
                b[off + i] = (byte) ib;
            } catch (IOException ee) {
                if (i == 0) {
                    throw ee;
                }
                result = i;
                break;
            }
        }

        return result;
    }

    private boolean readBlock() throws IOException{
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        try {
            int bytesRead = IoUtil.readFully(in, inBuffer, 0);
            // The code treats 0 as end of stream, 128 as a full encrypted unit, and anything in
            // between as the plain tail.
            if (bytesRead == 0) {
                return false;
            } else if (bytesRead == 128) {
                // 正常128bytes的AES加密块，直接解密放入outBuffer
                cipher.doFinal(inBuffer, 0, 128, outBuffer);
                count = 128;
            } else {
                // 尾块数据，不需要解密，直接复制到outBuffer里
                System.arraycopy(inBuffer, 0, outBuffer, 0, bytesRead);
                count = bytesRead;
            }
            return true;
        } catch (Exception e) {
            // count is cleared so the next read() tries a fresh refill. The original cause is not
            // kept.
            count = 0;
            throw new IOException();
        }
    }

    /** 检查字节操作范围是否符合 */
    private static void checkBounds(int length, int offset, int size) {
        // (offset | size) is negative if either value is negative. Example: length 10, offset 8
        // and size 5 fail, because only 2 bytes remain.
        if ((offset | size) < 0 || offset > length || length - offset < size) {
            throw new ArrayIndexOutOfBoundsException("length=" + length
                    + "; regionStart=" + offset + "; regionLength=" + size);
        }
    }
}
