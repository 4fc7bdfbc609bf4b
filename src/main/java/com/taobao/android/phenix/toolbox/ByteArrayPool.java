/*
 * Process-wide pool of byte arrays that callers recycle and later get back, to cut allocations.
 * Each pooled buffer sits in two lists at once: lruBuffers in recycle order, oldest first, for
 * eviction, and sizeSortedBuffers in ascending length for best-fit lookup. Both lists change
 * together under the instance lock. currentSize sums the lengths of pooled buffers only and is
 * kept at or below maxSize by evicting the oldest. Hit, miss, put and eviction counters are
 * logged.
 */
package com.taobao.android.phenix.toolbox;

import com.taobao.android.phenix.intf.Phenix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built pool to other
     * threads.
     */
    private static volatile ByteArrayPool instance;
    private List<byte[]> lruBuffers;
    private List<byte[]> sizeSortedBuffers;
    private int currentSize;
    private final int maxSize;

    // stats
    private int hits;
    private int misses;
    private int puts;
    private int evictions;

    public static ByteArrayPool getDefaultInstance() {
        return getInstance(Phenix.Builder.DEFAULT_BYTE_POOL_SIZE);
    }

    /**
     * Only the first call's maxSize counts; later calls, getDefaultInstance included, return the
     * existing pool whatever size they pass.
     */
    public static ByteArrayPool getInstance(int maxSize) {
        if (instance == null) {
            synchronized (ByteArrayPool.class) {
                if (instance == null) {
                    instance = new ByteArrayPool(maxSize);
                }
            }
        }
        return instance;
    }

    private ByteArrayPool(int maxSize) {
        this.lruBuffers = new LinkedList<byte[]>();
        this.sizeSortedBuffers = new ArrayList<byte[]>(64);
        this.currentSize = 0;
        this.maxSize = maxSize;
    }

    public byte[] obtainBuffer(int requireSize) {
        synchronized (this) {
            // sizeSortedBuffers is ascending, so the first buffer long enough is the smallest fit;
            // for example, with 512, 1024 and 4096 pooled, a request for 600 takes the 1024. The
            // buffer may be longer than asked and still hold old contents.
            for (int i = 0; i < this.sizeSortedBuffers.size(); i++) {
                byte[] buffer = this.sizeSortedBuffers.get(i);
                if (buffer.length >= requireSize) {
                    this.currentSize -= buffer.length;
                    this.sizeSortedBuffers.remove(i);
                    // Removal matches by identity, since arrays use Object.equals.
                    this.lruBuffers.remove(buffer);
                    this.hits++;
                    Logger.debug("PHENIX.ALL", "[ByteArrayPool] success get buffer from pool, len:%d -> req:%d", buffer.length, requireSize);
                    logStats();
                    return buffer;
                }
            }

            this.misses++;

            Logger.debug("PHENIX.ALL", "[ByteArrayPool] failed get buffer from pool, req:%d", requireSize);
            logStats();

            // A miss allocates exactly requireSize; the new array is not counted in currentSize
            // until it is recycled.
            return new byte[requireSize];
        }
    }

    public void recycleBuffer(byte[] feed) {
        synchronized (this) {
            // Null is dropped, and so is any buffer longer than the whole pool, because adding it
            // alone would push currentSize past maxSize.
            if (null == feed || feed.length > this.maxSize) {
                return;
            }

            this.puts++;
            this.lruBuffers.add(feed);
            // binarySearch on lengths returns either a match index or -(insertion point) - 1; both
            // become a position that keeps the list sorted, so -3 maps to 2.
            int insertionIndex = Collections.binarySearch(this.sizeSortedBuffers, feed, ByteArrayPool.bufferComparator);
            if (insertionIndex < 0) {
                insertionIndex = -insertionIndex - 1;
            }
            this.sizeSortedBuffers.add(insertionIndex, feed);
            this.currentSize += feed.length;
            // For example, with maxSize 1000 holding 600 then 300, recycling 200 makes 1100 and
            // evicts the 600, leaving 500.
            this.trimToMaxSize();

            Logger.debug("PHENIX.ALL", "[ByteArrayPool] recycle a buffer into pool, len:%d", feed.length);
        }
    }

    private void trimToMaxSize() {
        synchronized (this) {
            while (this.currentSize > this.maxSize) {
                byte[] buffer = this.lruBuffers.remove(0);
                this.sizeSortedBuffers.remove(buffer);
                this.currentSize -= buffer.length;
                this.evictions++;
            }
        }
    }

    private void logStats() {
        Logger.info("PHENIX.ALL",
                "[ByteArrayPool] %d/%d , puts:%d, misses:%d, hits:%d, evicts:%d",
                this.currentSize,
                this.maxSize,
                this.puts,
                this.misses,
                this.hits,
                this.evictions
        );
    }



    protected static final Comparator<byte[]> bufferComparator = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] o1, byte[] o2) {
            // Array lengths are never negative, so this subtraction cannot overflow.
            return o1.length - o2.length;
        }
    };
}
