/*
 * Writes a string as a varint length prefix followed by its UTF-8 bytes into a chain of
 * BufferSegments, each holding its bytes between limit and pos. encodeString picks the prefix
 * width from the char count, and the prefix is reserved before StringChunkWriter.encode runs. The
 * prefix is filled afterwards with the byte count, measured as the change in
 * ChunkedOutput.byteCount. Whenever encoding spills into new segments or the tail lacks room,
 * buffered bytes go to the OutputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * UTF-8 string encoder for protobuf.
 * 
 */
public final class StringEncoder
{
    private StringEncoder()
    {

    }
    
    /**
     * Writes every segment from the given one to the end of the chain and rewinds each pos to its
     * limit; empty segments are skipped.
     */
    private static void flushChunks(BufferSegment currentChunk, OutputStream out)
            throws IOException
    {
        int size;
        do 
        {
            if ((size = currentChunk.pos - currentChunk.limit) > 0)
            {
                out.write(currentChunk.data, currentChunk.limit, size);
                currentChunk.pos = currentChunk.limit;
            }
            
            if ((currentChunk = currentChunk.next) == null)
                break;
        }
        while(true);
    }
    
    /**
     * One-byte prefix path: a slot is reserved at tail.pos and the string is encoded after it; for
     * "abc" the slot gets 3 and byteCount grows by 4.
     */
    private static BufferSegment writeShortPrefix(String value, int offset, int len, 
            ChunkedOutput bs, OutputStream sink, BufferSegment tail) throws IOException
    {
        final int byteCount = bs.byteCount;
        int pos = tail.pos + 1;
        // If even one byte per char would not fit, buffered bytes are written out first so the
        // slot and string start at limit.
        if(pos + len > tail.data.length) 
        {
            sink.write(tail.data, tail.limit, tail.pos - tail.limit);
            tail.pos = tail.limit;
            pos = tail.pos + 1;
        }
        tail.pos = pos;
        BufferSegment last = StringChunkWriter.encode(
                value, offset, len, bs, tail);
        
        // the single length byte goes right before the encoded string
        tail.data[pos - 1] = (byte)(bs.byteCount - byteCount);
        
        bs.byteCount++;
        
        if(last != tail)
            flushChunks(tail, sink);
        
        return tail;
    }

    
    /**
     * Multi-byte prefix path: optLen slots are reserved at pos. A final length below threshold is
     * written with optLen - 1 bytes starting one slot later, and the unused first slot is skipped
     * when writing out.
     */
    private static BufferSegment writeLongPrefix(String value, int offset, 
            final int strLen, final int threshold, int optLen, 
            ChunkedOutput bs, OutputStream sink, BufferSegment tail) throws IOException
    {
        final int byteCount = bs.byteCount;
        int pos = tail.pos;
        int posByteCount = pos + optLen;
        if(posByteCount + strLen > tail.data.length) 
        {
            sink.write(tail.data, tail.limit, tail.pos - tail.limit);
            pos = tail.limit;
            posByteCount = pos + optLen;
            // Still too long: encoding is bounded to this array and continues in new segments, so
            // the whole chain is written out before returning.
            if(posByteCount + strLen > tail.data.length) 
            {
                tail.pos = posByteCount;
                
                BufferSegment last = StringChunkWriter.encode(
                        value, offset, strLen, 
                        tail.data, posByteCount, tail.data.length,
                        bs, tail);

                int len = bs.byteCount - byteCount;


                if(len < threshold)
                {
                    // the length needs one byte less: it starts after the first reserved slot
                    int val, i;
                    val = bs.byteCount;
                    i = optLen - 1;
                    bs.byteCount = val + i;
                    int next = pos + 1;
                    while(--i > 0)
                    {
                        tail.data[next++] = (byte)((len & 0x7F) | 0x80);
                        len >>>= 7;
                    }
                    tail.data[next] = (byte)len;
                    sink.write(tail.data, pos + 1, tail.pos - (pos + 1));
                    tail.pos = tail.limit;
                    
                    assert last != tail;
                    flushChunks(tail.next, sink);
                    
                    return tail;
                }
                else
                {
                    int val, i;
                    val = bs.byteCount;
                    i = optLen;
                    bs.byteCount = val + i;
                    while(--i > 0)
                    {
                        // Base-128 varint, low bits first, padded to the reserved width: length
                        // 5000 with three slots gives 0x88, 0xA7, 0x00.
                        tail.data[pos++] = (byte)((len & 0x7F) | 0x80);
                        len >>>= 7;
                    }

                    tail.data[pos] = (byte)len;
                    
                    assert last != tail;
                    flushChunks(tail, sink);
                    
                    return tail;
                }
            }
        }
        
        tail.pos = posByteCount;
        
        BufferSegment last = StringChunkWriter.encode(
                value, offset, strLen, bs, tail);
        
        int len = bs.byteCount - byteCount;
        
        if(len < threshold)
        {
            // Only an unspilled two-slot reservation takes the in-place shortcut below; otherwise
            // the shorter prefix is written from pos + 1 and everything buffered goes to the sink.
            if(last != tail || optLen != 2)
            {
                // the length needs one byte less: it starts after the first reserved slot
                int val, i;
                val = bs.byteCount;
                i = optLen - 1;
                bs.byteCount = val + i;
                if(pos != tail.limit)
                    sink.write(tail.data, tail.limit, pos - tail.limit);
                int next = pos + 1;
                while(--i > 0)
                {
                    tail.data[next++] = (byte)((len & 0x7F) | 0x80);
                    len >>>= 7;
                }
                tail.data[next] = (byte)len;
                sink.write(tail.data, pos + 1, tail.pos - (pos + 1));
                tail.pos = tail.limit;
                
                if(last != tail)
                    flushChunks(tail.next, sink);
                
                return tail;
            }
            
            // utf8 hack
            System.arraycopy(tail.data, posByteCount, tail.data, 
                    posByteCount - 1, tail.pos - posByteCount);
            // The data was shifted back one slot, so a one-byte prefix lands at pos and everything
            // stays buffered; 100 bytes gives prefix 100.
            --optLen;
            --tail.pos;
        }
        
        int val, i;
        val = bs.byteCount;
        i = optLen;
        bs.byteCount = val + i;
        // For 300 bytes with two slots this writes 0xAC, then the line after the loop writes 0x02.
        while(--i > 0)
        {
            tail.data[pos++] = (byte)((len & 0x7F) | 0x80);
            len >>>= 7;
        }

        tail.data[pos] = (byte)len;
        
        if(last != tail)
            flushChunks(tail, sink);
        
        return tail;
    }
    
    /**
     * Strings under 43 chars get one prefix byte; longer ones reserve 2, 3, 4 or 5 slots with
     * thresholds 128, 2048, 32768 or 524288. Returns the segment to keep writing into.
     */
    public static BufferSegment encodeString(String value,
            ChunkedOutput bs, OutputStream sink, BufferSegment tail)
    {
        try
        {
        final int len = value.length();
        if(len == 0)
        {
            // An empty string is a single zero byte; the tail is flushed first only when
            // completely full.
            if(tail.pos == tail.data.length)
            {
                sink.write(tail.data, tail.limit, tail.pos - tail.limit);
                tail.pos = tail.limit;
            }
            tail.data[tail.pos++] = (byte)0;
            bs.byteCount++;
        }
        else if(len < 43)
            tail = writeShortPrefix(value, 0, len, bs, sink, tail);
        else if(len < 683)
            tail = writeLongPrefix(value, 0, len, 128, 2, bs, sink, tail);
        else if(len < 10923)
            tail = writeLongPrefix(value, 0, len, 2048, 3, bs, sink, tail);
        else if(len < 174763)
            tail = writeLongPrefix(value, 0, len, 32768, 4, bs, sink, tail);
        else
            tail = writeLongPrefix(value, 0, len, 524288, 5, bs, sink, tail);

        return tail;
        }
        catch (IOException e)
        {
            // rethrown unchanged without being declared
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased, so the original checked exception is thrown as is; the return type
     * only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
