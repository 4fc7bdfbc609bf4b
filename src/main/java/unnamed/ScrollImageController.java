/*
 * Pauses image loading in a ListView while it scrolls and resumes it when scrolling stops. setView
 * or setListView stores the list and registers this object as its scroll listener. Each
 * scroll-state change then walks the list's child view tree, finds each TImageView and calls pause
 * or resume on its ImageLoader feature. The two tree walks share the same lookup and differ only
 * in the call they make.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.android.trade.cart.uikit.feature.view.TImageView;

import pnf.this_.object.does.not.Exist;

public class ScrollImageController extends BaseViewWrapper implements AbsListView.OnScrollListener {
    @Override
    public void setView(View view) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // Casts to ListView, so any other View type throws ClassCastException; setListView does
        // the actual wiring.
        setListView((ListView) view);
    }

    /**
     * Nothing to set up; this runs from the BaseViewWrapper constructor with null arguments.
     */
    @Override
    public void onInit(Context context, AttributeSet attrs, int defStyleAttr) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
    }
    
    public void setListView(ListView listView) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.setView(listView);
        // AbsListView keeps a single scroll listener, so this replaces any listener set earlier.
        // Without it, onScrollStateChanged would never be called.
        listView.setOnScrollListener(this);
    }

    /**
     * Looks up the ImageLoader attached to the image view as a feature; callers skip views where
     * this yields null.
     */
    private ImageLoader getImageHolder(TImageView imageView) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);

        return ((ImageLoader) imageView.getFeature(ImageLoader.class));
    }

    private void resumeImages(View view) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);

        // Containers are checked first and walked depth-first over their current children, so for
        // a list this reaches images inside every attached row.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                resumeImages(vg.getChildAt(i));
            }
        } else if (view instanceof TImageView) {
            ImageLoader holder = getImageHolder((TImageView) view);
            if (null != holder) {
                holder.resume();
            }
        }
    }

    /**
     * Same depth-first walk as resumeImages, but calls pause on each ImageLoader found.
     */
    private void pauseImages(View view) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                pauseImages(vg.getChildAt(i));
            }
        } else if (view instanceof TImageView) {
            ImageLoader holder = getImageHolder((TImageView) view);
            if (null != holder) {
                holder.pause();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Example: a fling reports SCROLL_STATE_FLING, which pauses every image loader in the
        // attached rows; when the list settles, SCROLL_STATE_IDLE resumes them. Any other state
        // value is ignored.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                resumeImages(view);
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                pauseImages(view);
                break;

            default:
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                break;
        }
    }

    /**
     * Scroll position is not used; only state changes drive pausing and resuming.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
    }
}
