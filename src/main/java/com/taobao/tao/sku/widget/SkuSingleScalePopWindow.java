/*
 * Shows one SKU image full-screen in a popup window above a caller-supplied anchor view, with a
 * description line and zooming by pinch, double tap and zoom buttons, plus panning by drag. The
 * constructor inflates the layout, wires the dismiss handling, zoom buttons and touch listeners,
 * then starts loading the image through the detail image loader adapter, whose callback picks the
 * scale type. Touches on the root view feed a gesture detector and a scale detector, and the
 * shared mOnScale flag keeps drags and taps out while a pinch runs and briefly after it. Callers
 * open it with show() and close it with dismiss().
 */
package com.taobao.tao.sku.widget;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.sku.R;
import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.widget.multitouch.GestureDetector;
import com.taobao.tao.sku.widget.multitouch.ImageViewTouch;
import com.taobao.tao.sku.widget.multitouch.ScaleGestureDetector;

public class SkuSingleScalePopWindow {
    // popwindow
    private PopupWindow pop_single;
    private Context mContext;
    private ImageViewTouch mImageView;
    private TextView mTxView;
    private View dlg_view;
    private String mImageUrl;
    private Application mApp;
    private View playout;
    //picture detail
    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;
    /**
     * True from the start of a pinch until 300 ms after it ends; while set, the gesture detector
     * gets no events and scrolls do not pan.
     */
    private boolean mOnScale = false;
    private ZoomControls mZoomButtons;
    /**
     * Tracks whether the zoom buttons are visible; a single tap only ever shows them, and they are
     * hidden only once, in the constructor.
     */
    private boolean mControlsShow = false;
    private static final int SHOW_HIDE_CONTROL_ANIMATION_TIME = 300;

    /**
     * The Application argument serves both as mApp and as the source of the context used for
     * inflation and the detectors; layout is used only as the anchor for showAtLocation. With a
     * null imageVO the popup stays empty until setImageUrl is called.
     */
    public SkuSingleScalePopWindow(Application Context, View layout, SkuImageVO imageVO) {
        mContext = Context.getApplicationContext();
        mApp = Context;
        playout = layout;
        dlg_view = LayoutInflater.from(mContext).inflate(R.layout.taosku_scaleimage, null);
        pop_single = new PopupWindow(dlg_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop_single.setAnimationStyle(R.style.TaoskuPopupAnimation);
        // PopupWindow handles back-key and outside-touch dismissal only when it has a background,
        // so an empty drawable is supplied.
        pop_single.setBackgroundDrawable(new BitmapDrawable());
        pop_single.setFocusable(true);
        // Dismissal releases and clears the image, resets the scale type and empties the
        // description, so a reused popup needs reloadImage or setImageUrl before the next show;
        // the text view keeps its visibility.
        pop_single.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                flushImage();
                mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mTxView.setText("");
            }
        });
        mImageView = (ImageViewTouch) dlg_view.findViewById(R.id.imageviewtouch);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mZoomButtons = (ZoomControls) dlg_view.findViewById(R.id.zoomButtons);
        // Each button press zooms one step and then re-evaluates which buttons may stay enabled.
        mZoomButtons.setZoomSpeed(100);
        mZoomButtons.setOnZoomInClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getCurrentImageView().zoomIn();
                updateZoomButtonsEnabled();
            }
        });
        mZoomButtons.setOnZoomOutClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getCurrentImageView().zoomOut();
                updateZoomButtonsEnabled();
            }
        });
        mTxView = (TextView) dlg_view.findViewById(R.id.txview_popupwindow);
        setupOnTouchListeners(mContext, dlg_view);
        // The buttons start hidden; a single tap is what brings them in.
        hideControls();
        if (imageVO != null) {
            setImageDesc(imageVO.mDesc);
            initImage(imageVO.mImgUrl);
        }
    }

    /**
     * mImageUrl is kept here, so reloadImage can later fetch the same image again.
     */
    public void flushImage() {
        recycleImage();
        if (mImageView != null) {
            mImageView.clear();
        }
    }

    public void reloadImage() {
        if (!TextUtils.isEmpty(mImageUrl)) {
            initImage(mImageUrl);
        }
    }

    /**
     * The URL is stored even when empty, which makes a later reloadImage a no-op. Exceptions from
     * the adapter are swallowed and leave the view blank, while failures reported to the listener
     * show the failure drawable instead.
     */
    private void initImage(String url) {
        mImageUrl = url;
        if (!TextUtils.isEmpty(mImageUrl)) {
            try {
                ImageOption option = new ImageOption.ImageOptionBuilder().build();
                DetailAdapterManager.getImageLoaderAdapter().loadImage(mImageUrl, mImageView, option, mLoadImageSuccessListener);
            } catch (Throwable e) {
            }
        }
    }

    private void recycleImage() {
        try {
            // A null url releases the image bound to the view
            DetailAdapterManager.getImageLoaderAdapter().loadImage(null, mImageView);
        } catch (Throwable e) {
        }
    }

    /**
     * The old image is released and the view cleared before loading, so the previous picture never
     * shows under the new one; the description is left untouched.
     */
    public void setImageUrl(String url) {
        recycleImage();
        mImageView.clear();
        initImage(url);
    }

    public void setImageDesc(String desc) {
        if (mTxView != null) {
            if (TextUtils.isEmpty(desc)) {
                mTxView.setVisibility(View.GONE);
            } else {
                mTxView.setText(desc);
                mTxView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void show() {
        if (pop_single != null) {
            // Gravity 0 with zero offsets puts the popup at the anchor window's origin, and its
            // MATCH_PARENT size makes it cover that window.
            pop_single.showAtLocation(playout, 0, 0, 0);
            pop_single.setFocusable(true);
        }

    }

    public boolean isshow() {
        return pop_single != null && pop_single.isShowing();
    }

    public void dismiss() {
        // Dismissing is attempted only while the content view holds a window token, that is while
        // attached to a window; an IllegalArgumentException from the window manager is ignored.
        if (pop_single != null && pop_single.getContentView() != null
                && pop_single.getContentView().getWindowToken() != null) {
            pop_single.setFocusable(false);
            try {
                pop_single.dismiss();
            } catch (IllegalArgumentException ex) {}
        }

    }

    public void destory() {
        dismiss();
    }

    class LoadImageSuccessListener implements ImageLoadListener {

        @Override
        public void onFailure(ImageLoadEvent demoterErrorParam) {
            if (mImageView != null) {
                mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mImageView.setImageResource(R.drawable.taosku_picture_load_fail);
            }
        }

        @Override
        public void onSuccess(ImageLoadEvent demoterSuccessParam) {
            if (mImageView != null) {
                // Bitmaps at least 310 px wide use MATRIX so the touch view can scale and move
                // them; narrower ones, such as a 300 px image, stay CENTER_INSIDE. The drawable is
                // assumed to be a BitmapDrawable.
                if (((BitmapDrawable) demoterSuccessParam.drawable).getBitmap().getWidth() >= 310) {
                    mImageView.setScaleType(ImageView.ScaleType.MATRIX);
                } else {
                    mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                mImageView.setImageBitmapResetBase(((BitmapDrawable) demoterSuccessParam.drawable).getBitmap(), true);
            }
        }
    }
    private LoadImageSuccessListener mLoadImageSuccessListener = new LoadImageSuccessListener();

    class MyOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Hold the values from the last onScale call so onScaleEnd can clamp the final scale
         * around the same focus point.
         */
        float currentScale;
        float focusX;
        float focusY;

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            ImageViewTouch imageview = getCurrentImageView();
            // With mMaxZoom 3 and a pinch ending at 3.6, the scale is clamped to 3 and applied
            // with zoomToNoCenterValue; an in-range scale is applied unchanged, and center then
            // realigns the image inside the view.
            if (currentScale > imageview.mMaxZoom) {
                currentScale = imageview.mMaxZoom;
                imageview.zoomToNoCenterValue(currentScale, focusX, focusY);
            } else if (currentScale < imageview.mMinZoom) {
                currentScale = imageview.mMinZoom;
                imageview.zoomToNoCenterValue(currentScale, focusX, focusY);
            } else {
                imageview.zoomToNoCenter(currentScale, focusX, focusY);
            }
            updateZoomButtonsEnabled();
            imageview.center(true, true);
            // The flag is cleared only after 300 ms so that fingers lifting at the end of a pinch
            // are not read as a drag or tap.
            imageview.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mOnScale = false;
                }
            }, 300);
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mOnScale = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector, float focusX, float focusY) {
            ImageViewTouch imageview = getCurrentImageView();
            // The target scale compounds on the view's current scale; a current 1.5 with factor
            // 1.2 gives 1.8.
            currentScale = imageview.getScale() * detector.getScaleFactor();
            this.focusX = focusX;
            this.focusY = focusY;
            if (detector.isInProgress()) {
                imageview.zoomToNoCenter(currentScale, focusX, focusY);
            }
            return true;
        }
    }
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Drags are ignored during a pinch, and centering after each pan keeps the image edges
            // aligned with the view.
            if (!mOnScale) {
                ImageViewTouch imageview = getCurrentImageView();
                imageview.panBy(-distanceX, -distanceY);
                imageview.center(true, true);
            }
            return true;
        }

        @Override
        public boolean onUp(MotionEvent e) {
            return super.onUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!mControlsShow) {
                showControls();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            ImageViewTouch imageViewTouch = getCurrentImageView();
            // When the fitted base zoom is below 1, double tap toggles between 1 and 2 at the tap
            // point: scale 2.4 goes back to 1, scale 1.3 zooms to 2. Otherwise it toggles around
            // the midpoint of min and max: with min 1 and max 4 the midpoint is 2.5, so scale 3
            // returns to 1 and scale 1 zooms to 4 at the tap.
            if (imageViewTouch.mBaseZoom < 1f) {
                if (imageViewTouch.getScale() >= 2F) {
                    imageViewTouch.zoomTo(1f);
                } else {
                    imageViewTouch.zoomToPoint(2f, e.getX(), e.getY());
                }
            } else {
                if (imageViewTouch.getScale() > (imageViewTouch.mMinZoom + imageViewTouch.mMaxZoom) / 2f) {
                    imageViewTouch.zoomTo(imageViewTouch.mMinZoom);
                } else {
                    imageViewTouch.zoomToPoint(imageViewTouch.mMaxZoom, e.getX(), e.getY());
                }
            }
            return true;
        }
    }

    private ImageViewTouch getCurrentImageView() {
        return mImageView;
    }

    /**
     * At exactly mMaxZoom the zoom-in button is disabled, and at exactly mMinZoom the zoom-out
     * button is.
     */
    private void updateZoomButtonsEnabled() {
        ImageViewTouch imageView = getCurrentImageView();
        if (imageView == null) {
            return;
        }
        float scale = imageView.getScale();
        mZoomButtons.setIsZoomInEnabled(scale < imageView.mMaxZoom);
        mZoomButtons.setIsZoomOutEnabled(scale > imageView.mMinZoom);
    }

    private void showControls() {
        AlphaAnimation anim = new AlphaAnimation(0.0F, 1.0F);
        // fillAfter keeps the final alpha once the animation ends instead of reverting to the
        // view's own alpha.
        anim.setFillAfter(true);
        anim.setDuration(SHOW_HIDE_CONTROL_ANIMATION_TIME);
        mZoomButtons.startAnimation(anim);
        mControlsShow = true;
        mZoomButtons.setVisibility(View.VISIBLE);
    }

    private void hideControls() {
        AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
        anim.setFillAfter(true);
        anim.setDuration(SHOW_HIDE_CONTROL_ANIMATION_TIME);
        mZoomButtons.startAnimation(anim);
        mControlsShow = false;
        mZoomButtons.setVisibility(View.GONE);
    }

    @SuppressWarnings("deprecation")
    private void setupOnTouchListeners(Context context, View rootView) {
        // For accomodating multi-touch zooming and panning
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            // The scale detector exists only from ECLAIR_MR1 on; onTouch checks the same
            // condition, so it is never used while null.
            mScaleGestureDetector = new ScaleGestureDetector(context, new MyOnScaleGestureListener());
        }

        mGestureDetector = new GestureDetector(context, new MyGestureListener());

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Dispatch touch event to both detectors
                if (!mOnScale) {
                    mGestureDetector.onTouchEvent(event);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1)
                        mScaleGestureDetector.onTouchEvent(event);

                return true;
            }
        };

        rootView.setOnTouchListener(onTouchListener);
    }

}
