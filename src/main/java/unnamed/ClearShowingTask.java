/*
 * Runnable that sets the fragment's mIsShowing flag to false on whichever thread runs it.
 */
package unnamed;

import com.taobao.android.detail.fragment.DetailFragment;

public class ClearShowingTask implements Runnable {

    final DetailFragment fragment;

    public ClearShowingTask(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mIsShowing = false;
    }
}
