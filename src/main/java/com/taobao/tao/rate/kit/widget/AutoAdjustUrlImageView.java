/*
 * Image view that sets its own layout height once an image load succeeds, so the view keeps the
 * image's aspect ratio at its current measured width; it collapses to zero height when the load
 * fails or yields no drawable. Construction applies the shared image strategy from RateKit and
 * registers the success and failure listeners. Both listeners funnel into setAdjustHeight, which
 * updates the layout params and then notifies the optional IImageAdjustedListener with the image
 * URL and the new height.
 */
package com.taobao.tao.rate.kit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * 根据加载的图片宽高比调整ImageView的高度。
 */
public class AutoAdjustUrlImageView extends TUrlImageView {

    IImageAdjustedListener mAdjustedListener;

    public AutoAdjustUrlImageView(Context context) {
        super(context);
        init();
    }

    public AutoAdjustUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoAdjustUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 调整当前View的高度，如果当前高度与调整后的高度一样，不必调整
     * 
     * @param adjustedHeight
     */
    private void setAdjustHeight(int adjustedHeight) {
        // Both branches apply the same update, and an unchanged height returns early, so the
        // callback fires only on a real change. With no layout params neither branch runs, but the
        // callback still fires.
        if (getLayoutParams() instanceof AbsListView.LayoutParams) {
            AbsListView.LayoutParams param = (AbsListView.LayoutParams) getLayoutParams();
            if (param.height == adjustedHeight) {
                return;
            }

            param.height = adjustedHeight;
            setLayoutParams(param);
        } else if (getLayoutParams() instanceof ViewGroup.LayoutParams) {
            ViewGroup.LayoutParams param = getLayoutParams();
            if (param.height == adjustedHeight) {
                return;
            }
            param.height = adjustedHeight;
            setLayoutParams(param);
        }
        String url = getImageUrl();
        if (mAdjustedListener != null) {
            mAdjustedListener.onAdjusted(url, adjustedHeight);
        }
    }

    public interface IImageAdjustedListener {
        public void onAdjusted(String url, int adjustedHeight);
    }

    public void setImageAdjustedListener(IImageAdjustedListener listener) {
        mAdjustedListener = listener;
    }

    private void init() {
        setStrategyConfig(RateKit.getInstance().getImageStrategy());
        succListener(mSuccListener);
        failListener(mFailListener);
    }

    private IPhenixListener<SuccPhenixEvent> mSuccListener = new IPhenixListener<SuccPhenixEvent>() {
        @Override
        public boolean onHappen(SuccPhenixEvent succEvent) {
            Drawable drawable = succEvent.getDrawable();
            if (drawable == null) {
                setAdjustHeight(0);
                return true;
            }
            try {
                // Width is multiplied before dividing to keep integer precision: a measured width
                // of 720 with an 800x600 image gives 720*600/800 = 540. A zero intrinsic width
                // throws ArithmeticException, which the catch turns into height 0.
                int height = getMeasuredWidth() * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                setAdjustHeight(height);
            } catch (Exception e) {
                e.printStackTrace();
                setAdjustHeight(0);
            }
            return true;
        }
    };

    private IPhenixListener<FailPhenixEvent> mFailListener = new IPhenixListener<FailPhenixEvent>() {
        @Override
        public boolean onHappen(FailPhenixEvent failEvent) {
            setAdjustHeight(0);
            // After the first failure this listener unregisters itself, so later failures on the
            // same view no longer reset the height.
            failListener(null);
            return true;
        }
    };

}
