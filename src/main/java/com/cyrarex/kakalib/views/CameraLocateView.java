/*
 * Animates four corner markers, each with three fading shadow images, from the scan box view
 * toward a rectangle given in camera-preview coordinates. setCameraResolution stores the preview
 * size with width and height swapped. setParams, also called from onMeasure, turns that size and
 * the measured view size into the ratiow and ratioh scale factors. setRects rotates and scales the
 * incoming rectangle, takes the box view's rectangle as the start, and launches one grouped
 * animation per corner. The dispatch flag blocks new setRects calls and allows child drawing only
 * while a run is in progress. setCameraResolution must come before setRects, because
 * changeCoordinateSystem reads the stored resolution.
 */
package com.cyrarex.kakalib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.taobao.cun.R;

@SuppressWarnings("deprecation")
public class CameraLocateView extends FrameLayout implements Animation.AnimationListener {

    /**
     * corner image
     */
    CornerImageGroup cornerLT;
    CornerImageGroup cornerLB;
    CornerImageGroup cornerRT;
    CornerImageGroup cornerRB;
    /**
     * corner image size
     */
    int cornerHeight = 0;
    /**
     * A value of 0 means not yet measured. The getters keep re-reading the image until layout
     * gives a nonzero size, then keep that value.
     */
    int cornerWidth = 0;
    /**
     * 扫描区域光框
     */
    private Rect mRectBox;
    /**
     * 动画是否正在播放
     */
    boolean dispatch = false;
    /**
     * 相机展示屏幕分辨率与设置屏幕分辨率比例
     * ratiow = W/W1
     * ratioh = H/H1
     */
    float ratioh = 0.0f;
    /**
     * Both stay 0 until setParams sees a resolution and a nonzero size. After that they are never
     * recomputed, so later size changes do not affect them.
     */
    float ratiow = 0.0f;

    Context context;
    private static final String TAG = "CameraLocateView";

    private Point mCameraResolution;
    /**
     * The start rectangle of every animation is this view's measured position, taken relative to
     * this layout.
     */
    View viewBox;

    /**
     * 构造
     */
    public CameraLocateView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CameraLocateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The layout is inflated into this FrameLayout, so findViewById on the returned view and
        // on this search the same tree.
        View view = View.inflate(context, KakaLibResourceUtil.getLayoutIdByName(context,
                "kakalib_layout_left_shadow", 2130903055), this);
        cornerLT = new CornerImageGroup((ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lt", R.style.Base_TextAppearance_AppCompat_Subhead)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lt_shadow0", R.style.Base_TextAppearance_AppCompat_Title)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lt_shadow1", R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lt_shadow2", R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle)));
        cornerLB = new CornerImageGroup((ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lb", R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lb_shadow0", R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lb_shadow1", R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lb_shadow2", R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle)));
        cornerRT = new CornerImageGroup((ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_rt", R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_rt_shadow0", R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_rt_shadow1", R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_rt_shadow2", R.style.Base_TextAppearance_AppCompat_Widget_Switch)));
        cornerRB = new CornerImageGroup((ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_rb", R.style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_rb_shadow0", R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_rb_shadow1", R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title)),
                (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(context, "corner_rb_shadow2", R.style.Base_Theme_AppCompat)));
        // The corners stay hidden until CornerImageGroup.startAnimation makes them visible one
        // image at a time.
        cornerLT.setVisibility(View.INVISIBLE);
        cornerLB.setVisibility(View.INVISIBLE);
        cornerRT.setVisibility(View.INVISIBLE);
        cornerRB.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取corner图片的高
     */
    private int getCornerHeight() {
        // Before layout the measured height is 0, so the cache is not kept and the next call
        // queries again.
        if (cornerHeight == 0) {
            ImageView image = (ImageView) findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lt", R.style.Base_TextAppearance_AppCompat_Subhead));
            cornerHeight = image.getMeasuredHeight();
        }
        return cornerHeight;
    }

    /**
     * 获取corner图片的宽
     */
    private int getCornerWidth() {
        if (cornerWidth == 0) {
            ImageView image = (ImageView) findViewById(KakaLibResourceUtil.getIdByName(context, "corner_lt", R.style.Base_TextAppearance_AppCompat_Subhead));
            cornerWidth = image.getMeasuredWidth();
        }
        return cornerWidth;
    }

    /**
     * 设置绘制框
     */
    public void setRects(Rect rects) {
        // Calls that arrive while a run is playing are dropped, not queued.
        if (!dispatch) {
            Rect r = changeCoordinateSystem(rects);
            if (r == null) {
                return;
            }
            // The target is moved in by the corner size so the right and bottom images finish
            // inside the rectangle. For example, right 500 with a corner width of 40 becomes 460.
            // The box below gets the same reduction, so start and end are offset alike.
            r.bottom -= getCornerHeight();
            r.right -= getCornerWidth();
            // 计算扫描框
            if (mRectBox == null) {
                // The box is computed once and cached. If the box view is not measured yet, this
                // gives null and is retried on the next call.
                mRectBox = computBoxRect();
                if(mRectBox!=null) {
                    mRectBox.bottom = mRectBox.bottom - getCornerHeight();
                    mRectBox.right = mRectBox.right - getCornerWidth();
                }
            }
            // Without a box no animation starts; only a redraw is requested.
            if (mRectBox != null) {
                dispatch = true;
                // 生成动画
                ImageGroupAnimation[] animations = generateAnimation(mRectBox, r);
                // 播放动画
                cornerLT.startAnimation(animations[0]);
                // Only the top-left group reports back. All four groups use the same durations and
                // delays, so its end marks the end of the run, when onAnimationEnd hides every
                // corner and clears dispatch.
                animations[0].setAnimationlistener(this);
                cornerLB.startAnimation(animations[1]);
                cornerRT.startAnimation(animations[2]);
                cornerRB.startAnimation(animations[3]);
            }
            // The redraw lets dispatchDraw pick up the new dispatch state.
            invalidate();
        }
    }

    /**
     * 设置扫码框view
     */
    public void setBoxView(View boxView) {
        this.viewBox = boxView;
    }

    /**
     * 相机预览分辨率设置
     */
    public void setCameraResolution(Point resolution) {
        // Only the first non-null resolution is kept; later calls change nothing.
        if (mCameraResolution == null && resolution != null) {
            mCameraResolution = new Point();
            // 分辨率宽高置換
            mCameraResolution.x = resolution.y;
            mCameraResolution.y = resolution.x;
            KakaLibLog.Logd(TAG, "width:" + getMeasuredWidth() + "-height:" + getMeasuredHeight() + "-r.x:" + resolution.y + "-r.y:" + resolution.x);
            // The measured size may still be 0 here. In that case onMeasure fills in the ratios
            // later.
            setParams(getMeasuredWidth(), getMeasuredHeight());
            KakaLibLog.Logd(TAG, "ratiow:" + ratiow + "-ratioh:" + ratioh);
        }
    }

    /**
     * 计算扫描框
     */
    private Rect computBoxRect() {

        Rect box = null;

        if (viewBox != null) {
            int boxw = viewBox.getMeasuredWidth();
            int boxh = viewBox.getMeasuredHeight();
            KakaLibLog.Logd(TAG, "boxw:" + boxw + "-boxh:" + boxh);
            // If the box is unmeasured, null is returned, so setRects skips the animation and
            // tries again next time.
            if (boxw == 0 || boxh == 0) {
                return box;
            }

            // 获取绝对位置
            int[] viewBoxLocation = new int[2];
            int[] lineViewLocation = new int[2];

            // Both positions are window coordinates, so subtracting them gives the box relative to
            // this view, which is the space the translations use.
            getLocationInWindow(lineViewLocation);

            KakaLibLog.Logd(TAG, "this locationx:" + lineViewLocation[0] + "-this locationy:" + lineViewLocation[1]);

            viewBox.getLocationInWindow(viewBoxLocation);

            KakaLibLog.Logd(TAG, "viewBoxLocationx:" + viewBoxLocation[0] + "-viewBoxLoactiony:" + viewBoxLocation[1]);
            // 相对位置
            int rx = viewBoxLocation[0] - lineViewLocation[0];
            int ry = viewBoxLocation[1] - lineViewLocation[1];
            // Example: this view at (0,100) and a 600x600 box at (60,300) give
            // Rect(60,200,660,800).
            box = new Rect(rx, ry, rx + boxw, ry + boxh);
        }
        return box;
    }


    /**
     * 动画
     */
    private ImageGroupAnimation[] generateAnimation(Rect rectboxRects, Rect result) {
        // The order LT, LB, RT, RB matches the startAnimation calls in setRects, which rely on
        // index 0 being the top-left group.
        ImageGroupAnimation[] animations = new ImageGroupAnimation[4];

        // Each corner takes its x from the left or right edge and its y from the top or bottom
        // edge of both rectangles.
        Animation[] animationlt = getAnimation(rectboxRects.left, result.left, rectboxRects.top, result.top);
        animations[0] = new ImageGroupAnimation(animationlt[0], animationlt[1], animationlt[2], animationlt[3], cornerLT);

        Animation[] animationlb = getAnimation(rectboxRects.left, result.left, rectboxRects.bottom, result.bottom);
        animations[1] = new ImageGroupAnimation(animationlb[0], animationlb[1], animationlb[2], animationlb[3], cornerLB);

        Animation[] animationrt = getAnimation(rectboxRects.right, result.right, rectboxRects.top, result.top);
        animations[2] = new ImageGroupAnimation(animationrt[0], animationrt[1], animationrt[2], animationrt[3], cornerRT);

        Animation[] animationrb = getAnimation(rectboxRects.right, result.right, rectboxRects.bottom, result.bottom);
        animations[3] = new ImageGroupAnimation(animationrb[0], animationrb[1], animationrb[2], animationrb[3], cornerRB);

        return animations;
    }

    private Animation[] getAnimation(int startX, int toX, int startY, int toY) {
        KakaLibLog.Logd(TAG, "getAnim:fx:" + startX + "-tox:" + toX + "-fy:" + startY + "-toy:" + toY);
        Animation animations[] = new Animation[4];

        // 创建动画，只需要 X Y 坐标的偏移
        animations[0] = getAnimation0(startX, toX, startY, toY);
        // The main image moves in 150 ms. The three shadows take 200 ms and start at alpha 0.8,
        // 0.6 and 0.3, each fading to 0, so every trailing copy is fainter.
        animations[0].setDuration(150);

        animations[1] = getAnimation1(startX, toX, startY, toY, 0.8f, 0.0f);
        animations[1].setDuration(200);
        animations[2] = getAnimation1(startX, toX, startY, toY, 0.6f, 0.0f);
        animations[2].setDuration(200);
        animations[3] = getAnimation1(startX, toX, startY, toY, 0.3f, 0.0f);
        animations[3].setDuration(200);

        return animations;
    }

    private Animation getAnimation0(int startX, int toX, int startY, int toY) {
        // Fill-after keeps the image at its end position until onAnimationEnd hides it.
        TranslateAnimation translateAnimation = new TranslateAnimation(startX, toX, startY, toY);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    private Animation getAnimation1(int startX, int toX, int startY, int toY, float startAlpha, float endAlpha) {
        // The caller's setDuration on the set is passed down to both the alpha and translate
        // children, so they run together.
        AnimationSet set = new AnimationSet(false);

        Animation translateAnimation = new TranslateAnimation(startX, toX, startY, toY);
        Animation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
        set.setFillAfter(true);
        return set;
    }

    /**
     * 参数设置
     */
    private void setParams(int width, int height) {
        // Ratios are computed only once both the size and the resolution are known and a ratio is
        // still unset. Example: a 1080x1920 view with a stored 720x1280 resolution gives ratiow
        // 1.5 and ratioh 1.5.
        if (height != 0 && width != 0 && mCameraResolution != null && (ratioh == 0.0f || ratiow == 0.0f)) {
            ratiow = (float) width / (float) mCameraResolution.x;
            ratioh = (float) height / (float) mCameraResolution.y;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Retrying after each measure fills the ratios once setCameraResolution has run and the
        // view has a size.
        setParams(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * 坐标系统转换
     */
    private Rect changeCoordinateSystem(Rect rect) {
        if (rect == null) {
            return null;
        }
        // 坐标系统转换
        // 左
        int left = mCameraResolution.x - rect.bottom;
        // 上
        int top = rect.left;
        // 右
        int right = mCameraResolution.x - rect.top;
        // 下
        int bottom = rect.right;
        // 视图转换
        rect = new Rect();
        // Casting to int truncates the scaled values toward zero.
        rect.left = (int) (left * ratiow);
        rect.top = (int) (top * ratioh);
        rect.right = (int) (right * ratiow);
        rect.bottom = (int) (bottom * ratioh);
        return rect;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        KakaLibLog.Logd(TAG, "onAnimationEnd");
        // Reached once the top-left group's four animations have all ended. It hides every group,
        // not just that one.
        cornerLT.setVisibility(View.INVISIBLE);
        cornerLB.setVisibility(View.INVISIBLE);
        cornerRT.setVisibility(View.INVISIBLE);
        cornerRB.setVisibility(View.INVISIBLE);
        // Clearing dispatch reopens setRects and stops child drawing.
        dispatch = false;
        invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn only during a run. At other times the canvas is filled with color 0
        // and no corner appears.
        if (dispatch) {
            super.dispatchDraw(canvas);
        } else {
            canvas.drawColor(0);
        }
    }

    /**
     * Combines a corner's four animations. It counts their end callbacks and passes a single end
     * to its listener after the fourth.
     */
    class ImageGroupAnimation implements Animation.AnimationListener {
        CornerImageGroup imageGroup;
        Animation img;
        Animation shadow0;
        Animation shadow1;
        Animation shadow2;
        boolean isStart = false;

        AnimationListener listener;

        /**
         * The counter is never reset, so each instance serves one run; setRects builds new ones
         * every time.
         */
        int endCount = 0;

        public ImageGroupAnimation(Animation img, Animation shadow0, Animation shadow1, Animation shadow2, CornerImageGroup imageGroup) {
            super();
            this.img = img;
            this.shadow0 = shadow0;
            this.shadow1 = shadow1;
            this.shadow2 = shadow2;
            this.imageGroup = imageGroup;
            init();
        }

        public void setAnimationlistener(AnimationListener listener) {
            this.listener = listener;
        }

        private void init() {
            img.setAnimationListener(this);
            shadow0.setAnimationListener(this);
            shadow1.setAnimationListener(this);
            shadow2.setAnimationListener(this);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            endCount++;
            // The listener fires exactly when the count reaches 4, so extra end callbacks do not
            // repeat it.
            if (endCount == 4 && listener != null) {
                listener.onAnimationEnd(animation);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (!isStart && listener != null) {
                listener.onAnimationStart(animation);
            }
        }

    }

    /**
     * Keeps a corner's main image and its three shadows together so they are shown and hidden as
     * one.
     */
    class CornerImageGroup {
        ImageView img;
        ImageView shadow0;
        ImageView shadow1;
        ImageView shadow2;

        public CornerImageGroup(ImageView img, ImageView shadow0, ImageView shadow1, ImageView shadow2) {
            super();
            this.img = img;
            this.shadow0 = shadow0;
            this.shadow1 = shadow1;
            this.shadow2 = shadow2;
        }

        public void setVisibility(int visibility) {
            img.setVisibility(visibility);
            shadow0.setVisibility(visibility);
            shadow1.setVisibility(visibility);
            shadow2.setVisibility(visibility);
        }

        public void startAnimation(final ImageGroupAnimation animation) {
            // The main image starts at once, and the shadows start 100, 200 and 400 ms later. With
            // 200 ms each, the last shadow ends at about 600 ms, well after the main image's 150
            // ms.
            img.setVisibility(View.VISIBLE);
            img.startAnimation(animation.img);

            // The Handler is bound to the main looper, so the delayed starts run on the UI thread
            // whichever thread called this.
            Handler handler = new Handler(context.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shadow0.startAnimation(animation.shadow0);
                    // A shadow stays hidden until its delayed start, so the trail appears one copy
                    // at a time.
                    shadow0.setVisibility(View.VISIBLE);
                }
            }, 100);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shadow1.startAnimation(animation.shadow1);
                    shadow1.setVisibility(View.VISIBLE);
                }
            }, 200);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shadow2.startAnimation(animation.shadow2);
                    shadow2.setVisibility(View.VISIBLE);
                }
            }, 400);
        }
    }
}
