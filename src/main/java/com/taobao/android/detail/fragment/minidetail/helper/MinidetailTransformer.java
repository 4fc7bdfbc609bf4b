package com.taobao.android.detail.fragment.minidetail.helper;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.pnf.dex2jar2;

/**
 * MiniDetail列表页面切换时的缩放与透明度效果
 *
 */
public class MinidetailTransformer implements ViewPager.PageTransformer {

    private final float minScale = 0.85f;
    private final float minAlpha = 0.2f;

    @Override
    public void transformPage(View view, float position) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // A position of 0 is centred, and -1 or 1 is one full page to the left or right.
        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 1) {
            // [-1,1]    Modify the default slide transition
            // to shrink the page as well
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            float vertMargin = pageHeight * ( 1 - scaleFactor ) / 2;
            float horzMargin = pageWidth * ( 1 - scaleFactor ) / 2;
            // Shifts the shrunken page back toward the centre. At 1000x600 and scale 0.85 that is
            // 75 - 22.5 = 52.5 px.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            }
            else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between minScale and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(minAlpha + ( scaleFactor - minScale ) / ( 1 - minScale ) * ( 1 - minAlpha ));
        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
