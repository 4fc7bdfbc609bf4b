/*
 * A pull-to-refresh header whose visible height follows the finger. onMove grows or shrinks it,
 * releaseAction either springs it shut or holds it at the trigger height while refreshing, and
 * refreshComplete collapses it. The state runs 0 idle, 1 ready to release, 2 refreshing and 3
 * done; setState swaps the hint text and starts or cancels an endless spinner. Every height
 * change, whether dragged or animated, also recomputes the translations of the loading container
 * and the background image, so each slides in at its own rate.
 */
package com.taobao.cun.bundle.community.ui.view;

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

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.xrecyclerview.header.BaseRefreshHeader;

public class CommunityHomeRefreshHeader extends BaseRefreshHeader {
    private LinearLayout headerLayout;
    private LinearLayout loadContainer;
    private ImageView loadImg;
    private ImageView imgBg;
    private TextView loadTxt;
    private TextView communityName;
    /**
     * Current state, from 0 to 3 as handled in setState. onMove changes it only while it is 0 or
     * 1.
     */
    private int state = 0;
    private int triggerHeight;
    private int loadHeight;
    private int imgBgHeight;
    private int iconSize;
    private boolean rotating = false;
    private ObjectAnimator rotateAnimator;

    public CommunityHomeRefreshHeader(Context context) {
        super(context);

        initViews();
    }

    public CommunityHomeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // The header starts at height 0, so it stays hidden until pulled. Later height changes all
        // go through these layout params.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_community_view_pull_head_new, null);
        addView(headerLayout, lp);

        loadContainer = (LinearLayout) headerLayout.findViewById(R.id.load_container);
        loadImg = (ImageView) headerLayout.findViewById(R.id.load_img);
        loadTxt = (TextView) headerLayout.findViewById(R.id.load_txt);
        communityName = (TextView)headerLayout.findViewById(R.id.community_name);
        imgBg = (ImageView)headerLayout.findViewById(R.id.img_bg);
        rotateAnimator = ObjectAnimator.ofFloat(loadImg, "Rotation", 0, 359);
        rotateAnimator.setDuration(300);// 设置时间
        rotateAnimator.setInterpolator(new LinearInterpolator());// 设置插入器
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);// 设置重复的次数

        triggerHeight = UIHelper.toPixels(135, getResources());
        loadHeight = UIHelper.toPixels(60, getResources());
        iconSize = UIHelper.toPixels(24, getResources());
        imgBgHeight = UIHelper.toPixels(48, getResources());

        //初始化位置
        loadContainer.setTranslationY(triggerHeight - 0.5f * loadHeight);
        // Both views rest pushed down by the trigger height minus half their own height: 105 dp
        // for the container and 111 dp for the image. The offset methods measure from these
        // resting positions.
        imgBg.setTranslationY(triggerHeight - 0.5f * imgBgHeight);
    }

    @Override
    public void setState(int state) {
        switch (state) {
        case 0:
            rotateAnimator.cancel();
            rotating = false;
            loadTxt.setText(getResources().getString(R.string.view_pull_header_hint_normal));
            break;
        case 1:
            // This guard stops repeated onMove calls in the ready state from restarting the
            // spinner or resetting the text.
            if (!rotating) {
                rotateAnimator.start();
                rotating = true;
                loadTxt.setText(getResources().getString(R.string.view_pull_header_hint_ready1));
            }
            break;
        case 2:
            if (!rotating) {
                rotateAnimator.start();
            }

            // Springs the header to exactly the trigger height, so it stays open while loading.
            animateVisibleHeight(triggerHeight);


            loadTxt.setText(getResources().getString(R.string.view_pull_header_hint_loading1));
            break;
        case 3:
            rotateAnimator.cancel();
            rotating = false;
            loadTxt.setText(R.string.refresh_done);
            break;
        default:
        }

        this.state = state;
    }

    public void updateHintTitle(String title) {
        communityName.setText(title);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void refreshComplete() {
        // After 10 ms the header shows the done text, stops the spinner and collapses through
        // reset. Reset restores state 0 another 100 ms later, partway through the 300 ms collapse.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setState(3);
                reset();
            }
        }, 10);
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped to 0, so an upward drag can shrink the header but never
        // invert it.
        if (height < 0) height = 0;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
        lp.height = height;

        headerLayout.setLayoutParams(lp);
    }

    @Override
    public int getVisibleHeight() {
        return ((LinearLayout.LayoutParams) headerLayout.getLayoutParams()).height;
    }

    @Override
    public void onMove(float delta) {
        // A move is applied only while the header is already showing or the drag is downward. An
        // upward move on a closed header does nothing.
        if (getVisibleHeight() > 0 || delta > 0) {
            //设置高度
            setVisibleHeight((int) delta + getVisibleHeight());

            updateContainerOffset();
            updateImgBgOffset();

            // States 2 and 3 are left alone, so dragging during a refresh changes only the height.
            // Otherwise, crossing the trigger height switches between ready and idle.
            if (state <= 1) {
                if (getVisibleHeight() > triggerHeight) {
                    setState(1);
                } else {
                    setState(0);
                }
            }
        }
    }


    /**导航距离更新*/
    private void updateContainerOffset() {
        //导航容器在一开始有个同后面不一样的速度
        float currentOffset = getVisibleHeight() * 1.3f;
        //初始位置为 triggerHeight - 0.5f * loadHeight
        float offsetY = triggerHeight - 0.5f * loadHeight;
        // The container moves 1.3 times as fast as the height grows and stops after 165 dp. For
        // example, at 50 dp visible, 65 dp is taken from the 105 dp rest offset, leaving 40 dp.
        // From about 127 dp onward it stays at minus 60 dp.
        if (currentOffset > triggerHeight - 0.5f * loadHeight + loadHeight) {
            currentOffset = triggerHeight - 0.5f * loadHeight + loadHeight;

        }
        loadContainer.setTranslationY(offsetY - currentOffset);
    }

    private void updateImgBgOffset() {
        //初始位置为 triggerHeight - 0.5f * imgBgHeight
        float currentOffset = getVisibleHeight();
        float offsetY = triggerHeight - 0.5f * imgBgHeight;
        // The image follows the height one to one and stops at 0 once the visible height reaches
        // its 111 dp rest offset. For example, 40 dp visible gives a 71 dp translation.
        if (currentOffset > triggerHeight - 0.5f * imgBgHeight) {
            currentOffset = triggerHeight - 0.5f * imgBgHeight;
        }
        imgBg.setTranslationY(offsetY - currentOffset);
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        int h = getVisibleHeight();
        //只有拉动距离大于触发距离
        if (getVisibleHeight() > triggerHeight && state < 2) {
            setState(2);
            isOnRefresh = true;
        }

        //refreshing and header isn't shown fully. do nothing.
        if (state == 2 && h <= triggerHeight) {
        }

        // Outside a refresh the header springs shut. During one it settles at the trigger height,
        // even if it was released shorter.
        if (state != 2) {
            animateVisibleHeight(0);
        }
        if (state == 2) {
            animateVisibleHeight(triggerHeight);
        }
        return isOnRefresh;
    }

    public void reset() {
        animateVisibleHeight(0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setState(0);
            }
        }, 100);
    }

    private void animateVisibleHeight(int toHeight) {
        // Animates from the current height to the target over 300 ms. Each frame sets the height
        // and recomputes both view offsets, the same steps onMove takes.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), toHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                setVisibleHeight(h);
                updateContainerOffset();
                updateImgBgOffset();
            }
        });

        animator.start();
    };
}
