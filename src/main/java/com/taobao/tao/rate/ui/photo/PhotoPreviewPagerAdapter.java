/*
 * Pager adapter that shows one ImageView per photo path, either decoding local files into bitmaps
 * or handing remote paths to TUrlImageView. The constructor creates every view up front and keeps
 * them in mImageViewList at the same indices as mImagePathList, so deletePhoto removes from both
 * lists together. In local mode each decoded bitmap is tracked in mBitmaps and recycled when its
 * page is destroyed, when its photo is deleted, or when onDestroy runs. getItemPosition returns
 * POSITION_NONE for every page, so each notifyDataSetChanged after a delete or replace makes the
 * ViewPager drop and re-create its pages.
 */
package com.taobao.tao.rate.ui.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pnf.dex2jar3;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewPagerAdapter extends PagerAdapter {

    /**
     * The constructor keeps the caller's list rather than copying it, so deletePhoto and
     * replacePhoto change that same list.
     */
    private ArrayList<String> mImagePathList;
    private List<ImageView> mImageViewList;
    /**
     * Created only in local-path mode and null otherwise, which releaseBitmap checks before
     * touching it.
     */
    private ArrayList<Bitmap> mBitmaps;
    private boolean mUseLocalPath;

    public PhotoPreviewPagerAdapter(Context context, ArrayList<String> imagepathlist, boolean useLocal) {
        // With a null or empty list, every field stays at its default and getCount returns 0, so
        // the pager never asks for pages.
        if (null == imagepathlist || imagepathlist.size() == 0) {
            return;
        }

        mImagePathList = imagepathlist;
        mUseLocalPath = useLocal;

        // 直接new 好所有的imageview.
        int c = mImagePathList.size();
        mImageViewList = new ArrayList<ImageView>(c);
        for (int i = 0; i < c; i++) {
            // 使用本地图片路径，用普通ImageView, 使用网络图片，用TUrlImageView.
            ImageView imageView = null;
            // The view type is fixed here for each mode, because instantiateItem casts to
            // TUrlImageView when local mode is off.
            if (useLocal) {
                imageView = new ImageView(context);
            } else {
                imageView = new TUrlImageView(context);
            }

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            mImageViewList.add(imageView);
        }

        if (mUseLocalPath) {
            mBitmaps = new ArrayList<Bitmap>();
        }
    }

    @Override
    public int getCount() {
        return mImagePathList == null ? 0 : mImagePathList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A local bitmap is recycled as soon as its page leaves the pager's window, and it is
        // decoded again if the page comes back.
        ImageView img = (ImageView) object;
        if (mUseLocalPath) {
            releaseBitmap(img);
        }
        container.removeView(img);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        String path = mImagePathList.get(position);
        // An empty path still adds its view, just with no image set on it.
        if (!TextUtils.isEmpty(path)) {
            if (mUseLocalPath) {
                ImageView img = mImageViewList.get(position);
                // The whole file is decoded each time the page is instantiated. Every decoded
                // bitmap is held in mBitmaps until its page is destroyed or onDestroy recycles it.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                img.setImageBitmap(bitmap);
                mBitmaps.add(bitmap);
            } else {
                ((TUrlImageView) mImageViewList.get(position)).setImageUrl(path);
            }
        }
        View v = mImageViewList.get(position);
        // The description uses a 1-based number, so position 0 is described as picture 1.
        v.setContentDescription(String.format("第%d张图片", position + 1));
        container.addView(v);

        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 删除当前显示图片
     *
     * @return 返回删除的URL, 如果返回null, 没有删除
     */
    public String deletePhoto(int index) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        String delPath = null;

        if (mImagePathList != null && index >= 0 && index < mImagePathList.size()) {
            // Path and view are removed at the same index to keep the two lists aligned. Releasing
            // the same view again later is harmless, because mBitmaps.remove succeeds only once
            // per bitmap.
            delPath = mImagePathList.remove(index);
            ImageView imageView = mImageViewList.remove(index);
            releaseBitmap(imageView);

            notifyDataSetChanged();
        }
        return delPath;
    }

    public void onDestroy() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (mUseLocalPath) {
            // Images are cleared from every view before recycling, so that no view is left holding
            // a recycled bitmap.
            for (ImageView v : mImageViewList) {
                if (v != null) {
                    v.setImageBitmap(null);
                }
            }
            for (Bitmap b : mBitmaps) {
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }
            mBitmaps.clear();
            mBitmaps = null;
        }

        if (mImageViewList != null) {
            mImageViewList.clear();
        }
        // After this the view list is null, so the adapter must not be asked to instantiate pages
        // again.
        mImageViewList = null;
    }

    private void releaseBitmap(ImageView img) {
        // The drawable is read before the view is cleared, since clearing replaces it.
        Drawable d = img.getDrawable();
        img.setImageBitmap(null);
        if (d instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            // The remove call works as an ownership check: only bitmaps this adapter decoded and
            // still tracks get recycled, and each one at most once.
            if (mBitmaps != null && b != null && mBitmaps.remove(b) && !b.isRecycled()) {
                b.recycle();
            }
        }
    }

    /**
     * 获取指定索引的照片
     *
     * @return 图片路径
     */
    public String getPhoto(int index) {
        return (mImagePathList == null || index < 0 || index >= mImagePathList.size()) ? null
            : mImagePathList.get(index);
    }

    /**
     * 根据索引替换图片
     *
     * @param newPhoto 新图片路径
     * @param index    索引
     * @return 旧图片路径
     */
    public String replacePhoto(String newPhoto, int index) {
        String oldUrl = null;
        if (mImagePathList != null && index >= 0 && index < mImagePathList.size()) {
            // List.set returns the previous element, which becomes the return value; the same view
            // is reused and shows the new path once its page is re-created.
            oldUrl = mImagePathList.set(index, newPhoto);
            notifyDataSetChanged();
        }
        return oldUrl;
    }

    /**
     * 获取所有图片路径
     *
     * @return ArrayList<String> 图片路径列表
     */
    public ArrayList<String> getPhotoList() {
        // Returns the live list, not a copy.
        return mImagePathList;
    }
}
