/*
 * Pull-to-refresh header whose visible height is the layout height of an inflated container.
 * onMove adds drag offsets to that height and flips between NORMAL and RELEASE_TO_REFRESH around
 * refreshHeight. releaseAction then either enters REFRESHING and animates to refreshHeight, or
 * collapses to 0. refreshComplete posts DONE and then reset, which collapses the header and
 * returns to NORMAL 100 ms later. Each height change also repositions the load row and the
 * background image, and the shared state and animating fields guard the spinner.
 */
package com.taobao.cun.ui.xrecyclerview.header;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.ui.R;
import com.taobao.cun.ui.UIHelper;

public class CunHomeRefreshHeader extends BaseRefreshHeader{

    private LinearLayout headerContainer;
    private LinearLayout loadContainer;
    private ImageView loadImage;
    private TextView loadText;
    private ImageView backgroundImage;
    private int refreshHeight;
    private int loadHeight;
    private int imageSize;
    private int backgroundHeight;

    private int state = STATE_NORMAL;
    private boolean animating = false;

    private ObjectAnimator rotateAnimator;

    public CunHomeRefreshHeader(Context context) {
        super(context);
        initViews();
    }

    public CunHomeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        // The container starts at height 0, so the header stays hidden until dragged.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,0);
        headerContainer =(LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_pull_head_new,null);
        addView(headerContainer,layoutParams);
        loadContainer = (LinearLayout) headerContainer.findViewById(R.id.load_container);
        loadImage = (ImageView) headerContainer.findViewById(R.id.load_img);
        loadText = (TextView) headerContainer.findViewById(R.id.load_txt);
        backgroundImage = (ImageView) headerContainer.findViewById(R.id.img_bg);
        // Spins the load image once every 300 ms and repeats until cancelled in NORMAL or DONE.
        rotateAnimator = ObjectAnimator.ofFloat(loadImage, "Rotation", 0, 359);
        rotateAnimator.setDuration(300);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        refreshHeight = UIHelper.toPixels(100,getResources());
        loadHeight = UIHelper.toPixels(60,getResources());
        imageSize = UIHelper.toPixels(24,getResources());
        backgroundHeight = UIHelper.toPixels(48,getResources());
        // These equal what the update methods set at height 0, so the first layout matches a
        // collapsed header.
        loadContainer.setTranslationY(refreshHeight - loadHeight * 0.5f);
        backgroundImage.setTranslationY(refreshHeight -backgroundHeight * 0.5f);
    }

    @Override
    public void setState(int state) {
        // Other methods compare states numerically, for example state <= STATE_RELEASE_TO_REFRESH,
        // so the constant order matters.
        switch (state){
            case STATE_NORMAL:
                rotateAnimator.cancel();
                animating = false;
                loadText.setText(getResources().getString(R.string.view_pull_header_hint_normal));
                break;
            case STATE_REFRESHING:
                if(!animating) {
                    rotateAnimator.start();
                }
                animateHeightTo(refreshHeight);
                loadText.setText(getResources().getString(R.string.view_pull_header_hint_loading1));
                break;
            case STATE_RELEASE_TO_REFRESH:
                // onMove calls this on every drag step past the threshold, so the flag keeps the
                // rotation from restarting and sets the text only on first entry.
                if(!animating) {
                    rotateAnimator.start();
                    animating = true;
                    loadText.setText(getResources().getString(R.string.view_pull_header_hint_ready1));
                }
                break;
            case STATE_DONE:
                rotateAnimator.cancel();
                animating = false;
                loadText.setText(R.string.refresh_done);
                break;
            default:

        }
        // Stored even for unknown codes, which fall through the default branch untouched.
        this.state = state;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void refreshComplete() {
        // Runs 10 ms later on the calling thread's Looper, so this must be called from a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setState(STATE_DONE);
                reset();
            }
        }, 10);
    }

    public void setVisibleHeight(int height) {
        // onMove adds negative offsets on upward drags, so the height is clamped at 0.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams)headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        LayoutParams lp = (LayoutParams)headerContainer.getLayoutParams();
        return lp.height;
    }

    @Override
    public void onMove(float offSet) {
        // A collapsed header ignores upward drags: at height 0 with offset -5, nothing happens.
        if(getVisibleHeight() > 0 || offSet > 0) {
            setVisibleHeight((int) offSet + getVisibleHeight());
            updateLoadTranslation();
            updateBackgroundTranslation();
            // REFRESHING and DONE are never changed by dragging. Example: with refreshHeight 300
            // px, height 310 gives RELEASE_TO_REFRESH and 290 gives NORMAL.
            if(state <= STATE_RELEASE_TO_REFRESH){
                if(getVisibleHeight() > refreshHeight){
                    setState(STATE_RELEASE_TO_REFRESH);
                } else {
                    setState(STATE_NORMAL);
                }
            }
        }
    }

    private void updateLoadTranslation(){
        // The load row moves 1.3 times the height, capped at maxY + loadHeight. Example:
        // refreshHeight 300 and loadHeight 180 give maxY 210. Height 100 gives translation 130 and
        // a final 80, and the cap of 390 gives -180.
        float translationY = getVisibleHeight() * 1.3f;
        float maxY = refreshHeight - loadHeight * 0.5f;
       translationY = translationY > maxY + loadHeight ? maxY + loadHeight : translationY;
        loadContainer.setTranslationY(maxY - translationY);
    }

    private void updateBackgroundTranslation(){
        // The background follows the height one-to-one until it reaches maxY, then rests at
        // translation 0.
        float translationY = getVisibleHeight();
        float maxY = refreshHeight - backgroundHeight * 0.5f;
        translationY = translationY > maxY ? maxY : translationY;
        backgroundImage.setTranslationY(maxY - translationY);
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // Returns true only on this transition, so the caller is told once to start loading.
        if(getVisibleHeight() > refreshHeight && state < STATE_REFRESHING){
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // not visible.
        if (state != STATE_REFRESHING) {
            animateHeightTo(0);
        }
        // loading
        if (state == STATE_REFRESHING) {
            animateHeightTo(refreshHeight);
        }
        return isOnRefresh;
    }

    public void reset() {
        // The collapse takes 300 ms, but NORMAL, and its hint text, is applied after 100 ms.
        animateHeightTo(0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setState(STATE_NORMAL);
            }
        }, 100);
    }

    private void animateHeightTo(int height) {
        // Starts from the current height, so an interrupted drag animates from wherever it
        // stopped. Each frame updates the height and both translations.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), height);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
                updateLoadTranslation();
                updateBackgroundTranslation();
            }
        });
        animator.start();
    }

}
