/*
 * ByteArrayOutputStream whose backing array is obtained from, and returned to, a ByteArrayPool.
 * Growth happens here before each write: when data would not fit, a buffer twice the needed size
 * is obtained, the written bytes are copied and the old buffer is recycled. For example, 200 bytes
 * in a 256-byte buffer plus a 100-byte write takes a 600-byte buffer. close returns the buffer and
 * nulls it, so the later recycle in finalize passes null, which the pool ignores.
 */
package com.taobao.android.phenix.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {

    private final ByteArrayPool pool;

    public PoolingByteArrayOutputStream(ByteArrayPool pool) {
        this(pool, 256);
    }

    public PoolingByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // At least 256 bytes are requested, and a pooled buffer may be longer.
        this.buf = this.pool.obtainBuffer(Math.max(size, 256));
    }

    @Override
    public void close() throws IOException {
        this.pool.recycleBuffer(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.pool.recycleBuffer(this.buf);
    }

    private void ensureCapacity(int len) {
        if (this.count + len > this.buf.length) {
            byte[] newOne = this.pool.obtainBuffer((this.count + len) * 2);
            System.arraycopy(this.buf, 0, newOne, 0, this.count);
            this.pool.recycleBuffer(this.buf);
            this.buf = newOne;
        }
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        this.ensureCapacity(len);
        // Capacity is already ensured, so the superclass never reallocates here.
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        this.ensureCapacity(1);
        super.write(oneByte);
    }
}
