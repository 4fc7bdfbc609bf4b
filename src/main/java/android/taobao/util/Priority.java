package android.taobao.util;

/**
 * Something that is ordered by priority; PriorityComparator sorts lower values first.
 */
public interface Priority {
    int getPriority();
}
