package unnamed;

import android.view.View;

/**
 * Implemented by the ListView and RecyclerView controllers to report the list's edges and to jump
 * between them.
 */
public interface ScrollTarget {
    boolean isAtTop();
    boolean isAtBottom();

    void addHeaderView2(View view);

    void addFooterView2(View view);

    /**
     * always jump to top of list
     */
    void scrollToTop();

    /**
     * always jump to bottom of list
     */
    void scrollToBottom();

    /**
     * See {@link android.view.View#computeScroll()}
     */
    void forceComputeScroll();
}
