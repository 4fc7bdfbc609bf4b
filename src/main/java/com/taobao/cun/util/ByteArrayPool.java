/*
 * Hands out byte arrays at least as long as requested. It reuses one from its free list when one
 * is long enough and allocates a new one otherwise, counting hits and misses for debug logging.
 * getInstance returns a shared pool limited to 1 MiB.
 */
package com.taobao.cun.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 缓存并重复利用 byte[]
 */
public final class ByteArrayPool {

    private static final String logTag = ByteArrayPool.class.getSimpleName();

    /* 按照数组的大小从小到大排序 */
    private static final Comparator<byte[]> sizeComparator = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            // Orders arrays by ascending length; the subtraction cannot overflow because lengths
            // are never negative.
            return lhs.length - rhs.length;
        }
    };

    private List<byte[]> lruBuffers = new LinkedList<byte[]>();

    private List<byte[]> freeBuffers = new ArrayList<byte[]>(64);

    /**
     * Total bytes held in freeBuffers; it drops by an array's length when that array is handed
     * out.
     */
    private int currentSize = 0;

    /** 最大消耗内存 */
    private final int maxSize;
    /* debug usage */
    private int puts, misses, hits, evicts;
    static class InnerHolder{
    	/**
    	 * Holder idiom: class initialization creates the instance lazily and thread-safely on the
    	 * first getInstance call.
    	 */
    	private static final ByteArrayPool instance=new ByteArrayPool(1024*1024);
    }
    public static ByteArrayPool getInstance(){
    	return InnerHolder.instance;
    }
    public ByteArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

   /**
    * 从池中获取byte[] 
    * @param len byte[] 的大小
    * @return 长度不小于 len 的 byte[]
    */
    public byte[] getBuffer(int len) {
        synchronized (this) {
            // First fit: returns the first array with length >= len, which is the smallest fit
            // only if freeBuffers is kept sorted. The array may be longer than len, so callers
            // should rely on len, not buf.length.
            for (int i = 0; i < freeBuffers.size(); i++) {
                byte[] buf = freeBuffers.get(i);
                if (buf.length < len) {
                    continue;
                }
                currentSize -= buf.length;
                freeBuffers.remove(i);
                // Also removed from lruBuffers so the two lists stay in step.
                lruBuffers.remove(buf);
                hits++;
                logStats();
                return buf;
            }
            misses++;
            logStats();
            // A miss allocates exactly len bytes and does not add them to the pool.
            return new byte[len];
        }
    }

    private void logStats() {
        Logger.logDebug(logTag, String.format(Locale.US, "[ByteArrayPool] %d/%d , puts:%d, misses:%d, hits:%d, evicts:%d",currentSize, maxSize, puts, misses,hits, evicts));
    }
}
