package unnamed;

import android.taobao.protostuff.WriteSink;

import java.io.OutputStream;

/**
 * Collects written bytes in a chain of {@link BufferSegment}s.
 * 
 */
public class ChunkedOutput
{
    /**
     * The number of bytes written.
     */
    public int byteCount = 0;

    /**
     * The tail buffer.
     */
    protected BufferSegment currentChunk;

    /**
     * Head of the chain; toByteArray always starts here.
     */
    public final BufferSegment firstChunk;

    public final int chunkSize;
    
    public final OutputStream outputStream;
    
    public final WriteSink writeSink;
    
    /**
     * Creates a fixed-sized chunked output.
     */
    public ChunkedOutput(BufferSegment chunk, int chunkSize)
    {
        currentChunk = chunk;
        firstChunk = chunk;
        this.chunkSize = chunkSize;
        // No stream is given, so output stays buffered until read back.
        outputStream = null;
        writeSink = WriteSink.BUFFERED;
    }

    /**
     * Creates a default chunked output with 512 chunk size.
     */
    public ChunkedOutput(BufferSegment chunk)
    {
        this(chunk, 512);
    }
    
    
    /**
     * Returns a byte[] containing the written content.
     */
    public final byte[] toByteArray()
    {
        int size;
        BufferSegment current = firstChunk;
        // Sized from byteCount, which must equal the sum of pos - limit over all segments.
        byte[] buf = new byte[byteCount];
        int offset = 0;
        
        do 
        {
            // Only bytes between limit and pos are copied; bytes before limit were already sent.
            if ((size = current.pos - current.limit) > 0)
            {
                System.arraycopy(current.data, current.limit, buf, offset, size);
                offset += size;
            }
            
            if ((current = current.next) == null)
                break;
        }
        while(true);
        
        return buf;
    }

}
