/*
 * Maintains caller-owned lists of CloudSyncRequestTimeDuration kept in descending order of a(),
 * where each range covers b() through a(), and reports the gaps between them. findIndex
 * binary-searches that order and returns a whole index when the target lies inside a range, or a
 * value ending in .5 when it falls in a gap. insertRange and getSegmentAt decode that value to
 * choose positions. Gaps come back as new durations whose b() is -1 when no range lies beyond.
 */
package unnamed;

import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;

import java.util.Iterator;
import java.util.List;

/**
 * 时间区间管理器
 */
public class TimeRangeManager {
    private static volatile TimeRangeManager instance = null;

    private TimeRangeManager() {
    }

    public static synchronized TimeRangeManager getInstance() {
        if (instance == null) {
            synchronized (TimeRangeManager.class) {
                if (instance == null) {
                    instance = new TimeRangeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 按区间上界降序排序后合并重叠的区间
     */
    public synchronized boolean mergeOverlaps(List<CloudSyncRequestTimeDuration> durationList) {
        boolean merged = false;
        CloudSyncRequestTimeDuration temp = new CloudSyncRequestTimeDuration();
        if (durationList == null || durationList.size() == 0) {
            return merged;
        } else {
            // Bubble sort, descending by a(); values are swapped between elements rather than
            // moving objects, so the list keeps its element instances.
            for (int i = 0; i < durationList.size() - 1; i++) {
                for (int j = 0; j < durationList.size() - i - 1; j++) {
                    if (durationList.get(j).a() < durationList.get(j + 1).a()) {
                        temp.a(durationList.get(j).a());
                        temp.b(durationList.get(j).b());

                        durationList.get(j).a(durationList.get(j + 1).a());
                        durationList.get(j).b(durationList.get(j + 1).b());

                        durationList.get(j + 1).a(temp.a());
                        durationList.get(j + 1).b(temp.b());
                    }
                }
            }
            // Neighbours overlap when the upper element's b() is at most the next a(). For
            // example, 100/50 then 60/20 become one 100/20 because 50 > 20, while 100/50 then
            // 80/60 just drop 80/60 because 50 <= 60. After either change, i steps back so the
            // same index meets its new neighbour.
            for(int i = 0; i < durationList.size() - 1; i++){
                if(durationList.get(i).b() <= durationList.get(i+1).a()){
                    merged = true;
                    if(durationList.get(i).b()<=durationList.get(i+1).b()){
                        durationList.remove(i+1);
                        i--;
                    }else{
                        CloudSyncRequestTimeDuration mergedDuration = new CloudSyncRequestTimeDuration();
                        mergedDuration.a(durationList.get(i).a());
                        mergedDuration.b(durationList.get(i+1).b());
                        durationList.remove(i+1);
                        durationList.remove(i);
                        durationList.add(i,mergedDuration);
                        i--;
                    }
                }
            }
        }
        return merged;
    }

    public synchronized void insertRange(List<CloudSyncRequestTimeDuration> durationList, long max, long min) {
        if (durationList != null) {
            CloudSyncRequestTimeDuration insert = new CloudSyncRequestTimeDuration();
            CloudSyncRequestTimeDuration range = new CloudSyncRequestTimeDuration(max, min);
            if (durationList.size() == 0) {
                durationList.add(range);
            } else {
                // A whole height or bottom means that end lies inside an existing range, whose own
                // end is then kept. A .5 value means it lies in a gap, and the new range's end is
                // used.
                double height = findIndex(durationList, range.a());
                double bottom = findIndex(durationList, range.b());
                int i = (int) height;
                int i2 = (int) bottom;
                // For example, with ranges 100/80 and 50/30 and a new 70/40: height is 0.5, so i
                // becomes 1 and insert.a is 70. bottom is 1, inside 50/30, so insert.b is 30.
                // Index 1 is removed and 70/30 is added at 1, giving 100/80, 70/30.
                if ((height - i) > 0) {
                    i++;
                    insert.a(range.a());
                } else if ((height - i) < 0) {
                    i = 0;
                    insert.a(range.a());
                } else {
                    insert.a(durationList.get(i).a());
                }

                if ((bottom - i2) > 0) {
                    insert.b(range.b());
                } else if ((bottom - i2) < 0) {
                    insert.b(range.b());
                    i2 = -1;
                } else {
                    insert.b(durationList.get(i2).b());
                }

                for (; i2 >= i; i2--) {
                    durationList.remove(i2);
                }

                durationList.add(i, insert);
            }
        }
    }

    /**
     * Returns the gap after the first range: its b() becomes the new a(), and the second range's
     * a() becomes the new b(), or -1 when there is only one range. A null or empty list gives
     * null.
     */
    public synchronized CloudSyncRequestTimeDuration getFirstSegment(List<CloudSyncRequestTimeDuration> durationList) {
        CloudSyncRequestTimeDuration duration = null;
        if (durationList != null && durationList.size() > 0) {
            duration = new CloudSyncRequestTimeDuration();
            if (durationList.size() != 0) {
                duration.a(durationList.get(0).b());
                if (durationList.size() == 1) {
                    duration.b(-1);
                } else {
                    duration.b(durationList.get(1).a());
                }
            }
        }
        return duration;
    }

    /**
     * @param isBefore     是否返回小于目标时间点的时间区间
     * @return 返回的是指定目标时间之前的待拉取的一个消息区间或者是指定目标时间之后的待拉取的一个消息区间，具体取决于isBefore参数
     */
    public synchronized CloudSyncRequestTimeDuration getSegmentAt(List<CloudSyncRequestTimeDuration> durationList, long target, boolean isBefore) {
        CloudSyncRequestTimeDuration duration = null;
        if (durationList != null && durationList.size() > 0) {
            duration = new CloudSyncRequestTimeDuration();

            // For example, with ranges 100/80 and 50/30 and target 60, index is 0.5. isBefore true
            // gives the gap below the next range, 30 to -1; isBefore false gives the gap after
            // range 0, 80 to 50.
            double index = findIndex(durationList, target);
            int i = (int) index;
            double remainder = index - i;
            if (remainder > 0 && isBefore == true) {
                int fi = i + 1;
                if (fi == durationList.size()) {
                    duration.a(durationList.get(i).b());
                    duration.b(-1);
                } else {
                    duration.a(durationList.get(fi).b());
                    if (fi == durationList.size() - 1) {
                        duration.b(-1);
                    } else {
                        duration.b(durationList.get(fi + 1).a());
                    }
                }
            } else {
                duration.a(durationList.get(i).b());
                if (i == durationList.size() - 1) {
                    duration.b(-1);
                } else {
                    duration.b(durationList.get(i + 1).a());
                }
            }

        }
        return duration;
    }

    /**
     * 二分查找目标时间所在区间的下标，不在任何区间内时返回最后比较位置 ±0.5
     */
    private double findIndex(List<CloudSyncRequestTimeDuration> durationList, long target) {
        int low = 0;
        int high = 0;
        int highOrLow = 0;
        double index = 0;

        high = durationList.size() - 1;
        low = 0;
        while (low <= high) {
            double middle = (low + high) / 2;
            index = middle;
            if (target <= durationList.get((int) middle).a() && target >= durationList.get((int) middle).b()) {
                return middle;
            }
            if (target > durationList.get((int) middle).a()) {
                high = (int) middle - 1;
                highOrLow = 0;
            }
            if (target < durationList.get((int) middle).b()) {
                low = (int) middle + 1;
                highOrLow = 1;
            }
        }
        // For example, with ranges 100/80 and 50/30 and target 60, the last probe is index 1 and
        // moves toward lower indices, so 0.5 is returned, meaning between 0 and 1.
        return (highOrLow == 1 ? (index + 0.5) : (index - 0.5));
    }

    /**
     * 删除timestamp之前的所有区间
     */
    public synchronized boolean removeBefore(List<CloudSyncRequestTimeDuration> segments, long timestamp) {
        boolean modified = false;
        if (segments != null) {
            for (Iterator<CloudSyncRequestTimeDuration> iterator = segments.iterator(); iterator.hasNext();) {
                CloudSyncRequestTimeDuration timeDuration = iterator.next();
                // Only ranges with both ends at or below timestamp go; a range that straddles it
                // stays.
                if (timeDuration.a() <= timestamp && timeDuration.b() <= timestamp) {
                    iterator.remove();
                    modified = true;
                }
            }
        }
        return modified;
    }
}
