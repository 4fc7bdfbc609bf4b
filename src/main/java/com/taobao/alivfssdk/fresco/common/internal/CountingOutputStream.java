/*
 * Wraps an output stream and keeps a running total of the bytes passed to it. Both write paths
 * forward to the wrapped stream first and add to the count only after that write returns, so a
 * write that throws adds nothing.
 */
package com.taobao.alivfssdk.fresco.common.internal;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A wrapper for an {@link OutputStream} that counts the number of bytes
 * written.
 *
 */
public class CountingOutputStream extends FilterOutputStream {
    private long count = 0;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    public long getCount() {
        return count;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        count += len;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        count++;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
