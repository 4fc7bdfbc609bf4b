/*
 * Builds a translucent full-size overlay that is added to a container, fades in and out, and tells
 * a listener when it is shown or hidden. The shown flag makes show and hide do nothing when
 * repeated, and each one clears any running fade before starting its own. After a fade-out ends,
 * MaskFadeOutListener sets the mask to GONE, and MaskClickListener hides it on a tap when
 * cancelable is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

public class MaskLayout extends RelativeLayout {

    private MaskListener maskListener;
    private long         durationMillis = 200;
    private boolean      shown;

    public MaskLayout(Context context,
                      ViewGroup container) {
        super(context);
        attach(container);
    }

    private void attach(ViewGroup container) {
    	// no container
        if (null == container
        		|| isInEditMode()) {
            return;
        }

        // Only the alpha byte is set, giving 0x88000000: black at 136 of 255 opacity, about 53%.
        setBackgroundColor(0x88 << 24);
        setVisibility(View.GONE);
        container.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        														ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(new MaskClickListener(this));
    }
    
    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    /**
     * Read by MaskClickListener; defaults to false, so taps do nothing until setCanCancel(true) is
     * called.
     */
    boolean cancelable;
    
    public void setCanCancel(boolean canCancel) {
        cancelable = canCancel;
    }

    public void show() {
        if (!shown) {
            shown = true;
            // Clearing any running fade-out before making the mask visible keeps an unfinished
            // hide from being applied over the new show.
            clearAnimation();
            setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(durationMillis);
            startAnimation(animation);
            if (null != maskListener) {
                maskListener.onMaskShow();
            }
        }
    }

    public void hide() {
        if (shown) {
            shown = false;
            clearAnimation();
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(durationMillis);
            animation.setAnimationListener(new MaskFadeOutListener(this));
            startAnimation(animation);
            // The listener is told at the start of the fade, not after it has finished.
            if (null != maskListener) {
                maskListener.onMaskHide();
            }
        }
    }

    public void setOnMaskListener(MaskListener listener) {
        maskListener = listener;
    }

    public interface MaskListener {
        void onMaskShow();
        void onMaskHide();
    }
}
