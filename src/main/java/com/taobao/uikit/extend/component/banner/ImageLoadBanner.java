/*
 * Turns an array of image URLs into banner pages. setImageUrls stores the array and rebuilds the
 * pages: it creates one center-cropped TImageView per URL, attaches an ImageUrlFeature carrying
 * that URL, and hands the list to the inherited setAdapter through ImagePagerAdapter. Each page
 * gets a BannerClickListener2 built with the banner and the page's zero-based index. The static
 * getter exposes the stored OnPageClickListener to code that holds a banner.
 */
package com.taobao.uikit.extend.component.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.uikit.component.Banner;
import com.taobao.uikit.feature.view.TImageView;

import java.util.ArrayList;

import unnamed.BannerClickListener2;
import unnamed.ImageUrlFeature;

/**
 * 封装Banner，可以用来快速接入图片轮播<br>
 *
 * @see com.taobao.uikit.component.Banner
 */
public class ImageLoadBanner extends Banner {

    /**
     * 点击banner时的消息通知
     */
    private OnPageClickListener onPageClickListener;

    /**
     * 用于显示的banner url
     */
    private String[] imageUrls;

    /**
     * 供点击回调读取当前设置的监听器
     */
    public static OnPageClickListener getOnPageClickListener(ImageLoadBanner banner) {
        // The field is read at call time, so this returns the most recently set listener, or null
        // if none was set.
        return banner.onPageClickListener;
    }

    public ImageLoadBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLoadBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置轮播图片的url
     *
     * @param urls
     */
    public void setImageUrls(String[] urls) {
        this.imageUrls = urls;
        // Each call builds a fresh set of views and a new adapter. urls must be non-null, because
        // populateImages iterates it directly.
        populateImages();
    }

    /**
     * 设置当某个轮播图片被点击时的消息回调
     *
     * @param onPageClickListener
     */
    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    /**
     * 实现banner接口所需要的PagerAdapter
     */
    class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<TImageView> pageViews;

        public ImagePagerAdapter(ArrayList<TImageView> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // With POSITION_NONE, ViewPager treats every existing page as gone on
            // notifyDataSetChanged, so pages are recreated rather than kept at stale positions.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View currentView = pageViews.get(position);
            // The same TImageView instance is reused for its position. Removing it first avoids
            // the exception Android throws when a view that already has a parent is added again.
            container.removeView(currentView);
            container.addView(currentView);
            return currentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }


    }

    private void populateImages() {
        ArrayList<TImageView> imageViewList = new ArrayList<TImageView>();
        int i = 0;
        // i follows the array index, so the URL at index 2 gets a click listener built with 2.
        // This matches OnPageClickListener's zero-based page numbers.
        for (String imageUrl: imageUrls) {
            TImageView imageView = new TImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUrlFeature feature = new ImageUrlFeature();
            imageView.addFeature(feature);
            feature.setImageUrl(imageUrl);
            imageViewList.add(imageView);
            imageView.setOnClickListener(new BannerClickListener2(this, i));
            i++;
        }
        setAdapter(new ImagePagerAdapter(imageViewList));
    }

    /**
     * banner点击事件的回调接口
     */
    public interface OnPageClickListener {
        /**
         * 用户点击了banner中的第i个页面
         * @param i 点击的页码，从0开始
         */
        void onPageClick(int i);
    }
}
