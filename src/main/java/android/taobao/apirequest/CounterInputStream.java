/*
 * Wraps an InputStream and keeps a running total in m_count. The total grows by each positive
 * value returned from the two array read overrides, while single-byte reads and skips go straight
 * to the wrapped stream without touching it.
 */
package android.taobao.apirequest;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CounterInputStream extends FilterInputStream {
    /**
     * Package-private and starting at zero, so code in this package can read the total after
     * reading.
     */
    int m_count;

    protected CounterInputStream(InputStream in) {
        super(in);

        m_count = 0;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int count = super.read(buffer);
        // -1 marks the end of the stream and is not a byte count
        if (count > 0)
            m_count += count;

        return count;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        // A zero return, as from a zero-length request, also leaves the total unchanged.
        if (count > 0)
            m_count += count;

        return count;
    }
}
