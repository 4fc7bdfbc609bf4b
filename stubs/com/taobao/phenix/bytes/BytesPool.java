// Stand-in for the image library's (Phenix) byte array pool: buffers handed out and given back.
// The stand-in Phenix keeps none (its bytesPoolBuilder builds no pool), so callers make their own.
package com.taobao.phenix.bytes;

public interface BytesPool {
    byte[] get(int length);

    void release(byte[] bytes);
}
