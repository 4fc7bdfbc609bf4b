/*
 * Taller header variant installed by LoadMoreListView.setStyle, with a background image in
 * addition to the spinning arrow and hint text. Pull height, state changes and the indicator's
 * bottom margin work as in LoadMoreListViewHeader, but the threshold is 80 units instead of 65.
 * getBackImgView and getLoadImgView expose the inflated images so callers can change them.
 */
package com.taobao.cun.ui.loadmorelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.ui.R;
import com.taobao.cun.ui.UIHelper;

public class LoadMoreListViewHeaderCrm extends BaseLoadMoreListViewHeader {
    
    private LinearLayout headerView;
    private LinearLayout loadContainer;
    
    private ImageView arrowImage;
    private TextView hintText;
    
    /**
     * Background image from the Crm layout, exposed through getBackImgView.
     */
    private ImageView backImage;
    
    private int headerHeight;
    private int readyHeight;
    private int containerOffset;

    /**
     * Stops repeated state-2 calls from restarting the animation.
     */
    private boolean rotating = false;
    private Animation rotateAnimation;
    
    private int state = 0;
    
    public LoadMoreListViewHeaderCrm(Context context) {
        super(context);
        initView(context);
    }
    
    public LoadMoreListViewHeaderCrm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public LoadMoreListViewHeaderCrm(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    void initView(Context context) {
        // Added full width at height 0, so the header is hidden until pulled.
        LinearLayout.LayoutParams paramsFill = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_pull_head_crm, null);
        addView(headerView, paramsFill);

        loadContainer = (LinearLayout ) headerView.findViewById(R.id.load_container);

        arrowImage = (ImageView) headerView.findViewById(R.id.load_img);
        hintText = (TextView) headerView.findViewById(R.id.load_txt);
        
        backImage = (ImageView) headerView.findViewById(R.id.img_bg);

        // Spins the arrow one turn per 300 ms around its center, repeating until setState gets a
        // state other than 2.
        rotateAnimation = new RotateAnimation(0, 359, 
        		RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        
        // The 80-unit headerHeight is what LoadMoreListView reads as its refresh threshold once
        // setStyle installs this header.
        headerHeight = UIHelper.toPixels(80, getResources());
        readyHeight = UIHelper.toPixels(50, getResources());
        containerOffset = UIHelper.toPixels(25, getResources());
    }

    /**
     * State 2 starts the spin unless it is already running, and every other code stops it. Hint
     * text is set only for 0, 1 and 2.
     */
    @Override
    public void setState(int state) {
        this.state = state;
    	
		// 2: refreshing
		if (state == 2) {
			if (!rotating) {
				arrowImage.startAnimation(rotateAnimation);
				rotating = true;
			}
		} else {
			arrowImage.clearAnimation();
			rotating = false;
		}
		
        switch (state) {
        case 0: // normal
            hintText.setText(getResources().getString(R.string.view_pull_header_hint_normal));
            break;
        case 1: // ready
            hintText.setText(getResources().getString(R.string.view_pull_header_hint_ready1));
            break;
        case 2: // refreshing
            hintText.setText(getResources().getString(R.string.view_pull_header_hint_loading1));
            break;
        default:
            break;
        }
    }
    
    /**
     * Returns the view found by id in the inflated layout; it is null if the layout lacks that id.
     */
    public ImageView getBackImgView(){
    	return backImage;
    }
    
    public ImageView getLoadImgView(){
    	return arrowImage;
    }

    /**
     * The alpha argument is ignored.
     */
    @Override
    public void updateHeight(int height, float alpha) {
		// Clamps negative pulls to 0.
		if (height < 0) height = 0;
        
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)headerView.getLayoutParams();
        layoutParams.height = height;
        headerView.setLayoutParams(layoutParams);

        // Above containerOffset + 30 px, the container's bottom margin becomes min(height,
        // headerHeight) - containerOffset - 30; for example, with headerHeight 160 px and
        // containerOffset 50 px, height 120 gives 40 and any height above 160 gives 80. Below the
        // limit, the margin is left unchanged.
        if (height >= containerOffset + 30) {
        	height = height > headerHeight ? headerHeight : height;
            int offset = height - containerOffset - 30;

            FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) loadContainer.getLayoutParams();
    		ll.bottomMargin = offset;
    		
    		loadContainer.setLayoutParams(ll);
        }
    }

    /**
     * Reports the laid-out height, which catches up with updateHeight after the next layout pass.
     */
    @Override
    public int getVisiableHeight() {
        return headerView.getHeight();
    }

    @Override
    public int getHeaderHeight() {
        return headerHeight;
    }
}
