/*
 * Shows one picture in the upload grid, keyed by its local file path. It pairs a thumbnail, cached
 * across instances, with a progress bar that reflects the upload state reported by RateSDK. The
 * thumbnail size and the tip-shown flag are static and are computed by the first constructor that
 * needs them. onDestroy resets the size and empties the cache for all instances.
 */
package com.taobao.tao.rate.kit.holder.commit;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.widget.SquareImageView;
import com.taobao.tao.rate.net.mtop.upload.UploadImageInfo;
import com.taobao.tao.rate.sdk.engine.RateSDK;

import java.util.HashMap;

public class UploadPicHolder extends RateHolder<String> {

    private ProgressBar mProgressBar;
    private SquareImageView mImageView;

    /**
     * -1 means not yet computed; the value is shared by every instance.
     */
    private static int sThumbSize = -1;
    private String mLocalPath;
    /**
     * Path-to-thumbnail cache shared by every instance, so each path is loaded from disk only once
     * until onDestroy clears the cache.
     */
    private static HashMap<String, Bitmap> sThumbnailHashMap = new HashMap<String, Bitmap>();
    private static boolean sHasTipShowed = false;//一个app实例内引导tip最多只展示一次
    private static String sConfigName = "RatePicUploaded";//数据持久化存储引导tip是否展示过

    public UploadPicHolder(IRateContext rateContext) {
        super(rateContext);
        // The thumbnail side is the value from getScreenDensity divided by one more than the
        // column count; for example, 1080 with 4 columns gives 216.
        if (sThumbSize == -1) {
            int screenWidth = getScreenDensity();
            int columns = getInteger(R.integer.commit_upload_pic_column_num);
            sThumbSize = screenWidth / (columns + 1);
        }
        // Once the flag is true, the stored config is not read again.
        if (!sHasTipShowed) {
            sHasTipShowed = isConfig(sConfigName);
        }
    }

    @Override
    protected ViewGroup makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) inflate(R.layout.rate_upload_pic_item, null, false);

        mImageView = (SquareImageView) view.findViewById(R.id.upload_pic_view);
        mProgressBar = (ProgressBar) view.findViewById(R.id.upload_progress_view);
        // With a max of 100, the progress from RateSDK is treated as a percentage.
        mProgressBar.setMax(100);

        return view;
    }

    @Override
    protected boolean bindDataInternal(String localPath) {
        // Null or empty paths are rejected, and mLocalPath keeps the previous path in that case.
        if (TextUtils.isEmpty(localPath)) {
            return false;
        }

        mLocalPath = localPath;
        if (localPath != null) {
            Bitmap bitmap = sThumbnailHashMap.get(localPath);
            // On a miss, the image view loads the thumbnail and the result is cached. A null
            // result is cached too, so the next bind of that path loads again.
            if (bitmap == null) {
                bitmap = mImageView.loadThumbnailImage(localPath, sThumbSize);
                sThumbnailHashMap.put(localPath, bitmap);
            } else {
                mImageView.setImageBitmap(bitmap);
            }

            // Status and progress are read from RateSDK on every bind, so the bar shows the
            // current upload state rather than an earlier one.
            UploadImageInfo.UploadStatus status = RateSDK.getInstance().getUploadingStatus(localPath);
            int progress = RateSDK.getInstance().getUploadingProgress(localPath);
            updateProgressBar(status, progress);
        }
        return true;
    }

    public void updateProgressBar(UploadImageInfo.UploadStatus status, int progress) {
        if (mLocalPath != null) {
            // UPLOADED hides the bar with INVISIBLE, keeping its space; any other status shows it
            // at the given progress. Nothing happens before a path is bound.
            if (status == UploadImageInfo.UploadStatus.UPLOADED) {
                mProgressBar.setVisibility(View.INVISIBLE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(progress);
            }
        }
    }

    private void showTip() {
        if (sHasTipShowed == false) {
            sHasTipShowed = true;
            setConfig(sConfigName, true);
            View tipView = inflate(R.layout.rate_edit_pic_tip, null, false);
            int tipHeight = getDimensionPixelSize(R.dimen.rate_edit_pic_tip_height);
            final PopupWindow popupWindow = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, tipHeight);
            ImageView close = (ImageView) tipView.findViewById(R.id.rate_edit_pic_tip_close);
            if (close != null) {
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
            }

            if (mView != null) {
                int[] location = new int[2];
                mView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                int offset = tipHeight;
                popupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, x, y - offset);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Static state is reset, so the next constructor recomputes the size and every path
        // reloads its thumbnail.
        sThumbSize = -1;
        sThumbnailHashMap.clear();
    }
}
