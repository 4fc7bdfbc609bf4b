package com.taobao.alivfssdk.fresco.common.internal;

import com.taobao.tcommon.core.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteStreams {

    /**
     * Copies all bytes from the input stream to the output stream. Neither stream is closed.
     *
     * @param from the input stream to read from
     * @param to the output stream to write to
     * @return the number of bytes copied
     * @throws IOException if an I/O error occurs
     */
    public static long copy(InputStream from, OutputStream to) throws IOException {
        Preconditions.checkNotNull(from);
        Preconditions.checkNotNull(to);
        // Borrows a pooled 4096-byte buffer. The finally block returns it to the pool even when a
        // read or write throws.
        BytesBuffer buffer = BytesBuffer.obtain();
        try {
            long total = 0;
            byte[] buf = buffer.buffer;
            int r;
            // Only -1 ends the copy, so a read of 0 bytes just loops. Each chunk is written before
            // the next read reuses the buffer.
            while ((r = from.read(buf)) != -1) {
                to.write(buf, 0, r);
                total += r;
            }
            return total;
        } finally {
            buffer.release();
        }
    }

    /**
     * 可复用的4KB缓冲区，最多缓存2个。
     */
    static class BytesBuffer {
        byte[] buffer = new byte[4096];

        private static BytesBuffer pool;
        private static int poolSize;
        private static final Object POOL_LOCK = new Object();

        private BytesBuffer next;

        private BytesBuffer() {}

        public static BytesBuffer obtain() {
            BytesBuffer buffer;
            synchronized (POOL_LOCK) {
                if (pool != null) {
                    buffer = pool;
                    pool = buffer.next;
                    buffer.next = null;
                    poolSize--;
                } else {
                    buffer = new BytesBuffer();
                }
            }
            return buffer;
        }

        /**
         * At most two buffers are kept. A buffer released when the pool is full is dropped and
         * left to the garbage collector.
         */
        public void release() {
            synchronized (POOL_LOCK) {
                if (poolSize < 2) {
                    reset();
                    poolSize++;
                    if (pool != null) {
                        next = pool;
                    }
                    pool = this;
                }
            }
        }

        private void reset() {}
    }
}
