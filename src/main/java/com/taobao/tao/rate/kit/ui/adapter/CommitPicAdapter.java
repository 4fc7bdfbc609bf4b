/*
 * Shows the pictures chosen for upload, followed by one extra camera cell at the last position
 * that asks the watcher for more photos while the limit is not reached. Binding a picture view
 * starts its upload through RateSDK when the status is UNKNOWN and drops the picture when the
 * status is FAILED. A local broadcast receiver, registered in the constructor and unregistered in
 * onDestroy, routes upload status changes to the holder recorded for that local path. It either
 * updates that holder's progress or removes the failed picture with a toast. Every data change
 * also reports the picture count to the IPhotoWatcher.
 */
package com.taobao.tao.rate.kit.ui.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateUtils;
import com.taobao.tao.rate.kit.holder.commit.UploadPicHolder;
import com.taobao.tao.rate.kit.listener.IPhotoWatcher;
import com.taobao.tao.rate.kit.widget.SquareImageView;
import com.taobao.tao.rate.net.mtop.upload.UploadImageInfo;
import com.taobao.tao.rate.sdk.engine.RateSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommitPicAdapter extends BasePicAdapter {

    /**
     * The camera cell is always the last position and every other position is a picture.
     */
    private final int TYPE_CAMERA = 0;
    private final int TYPE_PIC = 1;
    private final int TYPE_COUNT = 2;

    /**
     * View.setTag(int, Object) rejects keys that are not application resource IDs, so two drawable
     * IDs serve as the keys for the holder tag and the position tag.
     */
    private final int TAG_HOLDER = R.drawable.rate_commit_camera_background;// 隨便找個方便做key的資源ID
    private final int TAG_POSITION = R.drawable.rate_camera_enabled;// 隨便找個方便做key的資源ID

    /**
     * Maximum number of pictures; once the picture count reaches it, the camera cell is hidden.
     */
    private int mMaxNumber;
    /**
     * Maps a local path to the holder last bound to it, so the broadcast receiver can find the
     * view to update.
     */
    private Map<String, UploadPicHolder> mSubHolderMap;
    private IPhotoWatcher mPhotoListChanged;

    private LocalBroadcastManager mBroadcastManager;

    public CommitPicAdapter(final IRateContext context, final ArrayList<String> list, final int maxNum) {
        super(context, list);
        mMaxNumber = maxNum;
        mSubHolderMap = new HashMap<String, UploadPicHolder>();
        // Registers for upload status broadcasts; onDestroy must be called to undo this.
        mBroadcastManager = LocalBroadcastManager.getInstance(context.getRateActivity());
        mBroadcastManager.registerReceiver(mRatePicChangedReceiver,
                new IntentFilter("rate_uploadstatus_changed_action"));
    }

    @Override
    public void setData(ArrayList<String> list) {
        super.setData(list);
        // Old mappings refer to the previous list's paths, so they are dropped; getView refills
        // the map as views are bound.
        mSubHolderMap.clear();
    }

    @Override
    public View getView(int pos, View convertView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        switch (getItemViewType(pos)) {
            case TYPE_CAMERA :
                SquareImageView cameraView;
                // The instanceof check keeps a recycled picture view from being cast to the camera
                // view.
                if (convertView == null || !(convertView instanceof SquareImageView)) {
                    cameraView = new SquareImageView(getRateContext().getRateActivity());
                    cameraView.setImageResource(R.drawable.rate_commit_camera_background);
                    cameraView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dex2jar3.b(dex2jar3.a() ? 1 : 0);
                            // Passes how many more pictures fit: with a maximum of 9 and 6 chosen,
                            // it passes 3.
                            int avaliable = getRemainCount();
                            onMorePhoto(avaliable);
                        }
                    });
                    cameraView.setContentDescription("拍照或者选择要上传的照片");
                    convertView = cameraView;
                } else {
                    cameraView = (SquareImageView) convertView;
                }
                // At the limit the camera cell becomes INVISIBLE, which keeps its layout space but
                // stops it from receiving clicks.
                if (getRemainCount() > 0) {
                    cameraView.setVisibility(View.VISIBLE);
                } else {
                    cameraView.setVisibility(View.INVISIBLE);
                }
                break;
            case TYPE_PIC :
                UploadPicHolder holder;
                // A picture view is created once and its holder is stored as a tag; a recycled
                // view gets the holder back from that tag.
                if (convertView == null) {
                    holder = new UploadPicHolder(getRateContext());
                    convertView = holder.makeView(null);
                    convertView.setTag(TAG_HOLDER, holder);
                    convertView.setOnClickListener(mOnPhotoClickListener);
                } else {
                    holder = (UploadPicHolder) convertView.getTag(TAG_HOLDER);
                }
                // The position is tagged again on every bind because a recycled view may now show
                // a different picture; the click listener reads it back.
                convertView.setTag(TAG_POSITION, pos);
                String localPath = (String) getItem(pos);
                // Records the latest holder for this path, so broadcasts reach the view that
                // currently shows it.
                mSubHolderMap.put(localPath, holder);
                holder.bindData(localPath);

                UploadImageInfo.UploadStatus status = RateSDK.getInstance().getUploadingStatus(localPath);
                // An UNKNOWN status starts the upload for this path. A FAILED one removes the
                // picture, which calls notifyDataSetChanged and rebuilds the list. Any other
                // status is left alone.
                if (status == UploadImageInfo.UploadStatus.UNKNOWN) {
                    RateSDK.getInstance().uploadImage(localPath);
                } else if (status == UploadImageInfo.UploadStatus.FAILED) {
                    remove(localPath);
                }
                // The label counts from 1, so position 0 reads as picture 1.
                convertView.setContentDescription(String.format("图片%d", pos + 1));
                break;
            default :
                convertView = null;
                break;
        }
        return convertView;
    }

    private int getRemainCount() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Uses the base count, which excludes the camera cell.
        return mMaxNumber - super.getCount();
    }

    private int getPicCount() {
        return super.getCount();
    }

    @Override
    public int getCount() {
        // Adds one for the trailing camera cell: 3 pictures give 4 positions, with the camera at
        // position 3.
        return super.getCount() + 1;
    }

    @Override
    public Object getItem(int pos) {
        // The camera position has no item behind it.
        return pos == getCount() - 1 ? null : super.getItem(pos);
    }

    @Override
    public int getItemViewType(int pos) {
        return pos == getCount() - 1 ? TYPE_CAMERA : TYPE_PIC;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    private View.OnClickListener mOnPhotoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // Reads the position tagged during the last bind of this view.
            int pos = (Integer) v.getTag(TAG_POSITION);

            onPhotoClick(pos);
        }
    };

    public void setOnPhotoChanged(IPhotoWatcher listener) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        mPhotoListChanged = listener;
        if (mPhotoListChanged != null) {
            // Reports the current count at once so a newly set listener starts in step with the
            // list.
            mPhotoListChanged.onPhotoCountChanged(getPicCount());
        }
    }

    @Override
    public void notifyDataSetChanged() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Because add, remove and setData all call this override, the count is reported on each of
        // them, before the base adapter notifies its observers.
        if (mPhotoListChanged != null) {
            mPhotoListChanged.onPhotoCountChanged(getPicCount());
        }
        super.notifyDataSetChanged();
    }

    private BroadcastReceiver mRatePicChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // Only the upload status action is handled; its extra carries the local path of the
            // image.
            if (intent != null && !TextUtils.isEmpty(intent.getAction())
                    && "rate_uploadstatus_changed_action".equals(intent.getAction())) {
                String local = intent.getStringExtra("rate_image_local_path");
                UploadPicHolder holder = mSubHolderMap.get(local);
                // A path with no bound holder is ignored, for example after setData has cleared
                // the map.
                if (holder != null) {
                    UploadImageInfo.UploadStatus status = RateSDK.getInstance().getUploadingStatus(local);
                    if (status == UploadImageInfo.UploadStatus.FAILED) {
                        // Taking the path out of both the map and the list keeps later broadcasts
                        // for it from reaching a holder.
                        mSubHolderMap.remove(local);
                        remove(local);

                        RateUtils.showToast(context, RateSDK.getInstance().getErrMessage(local));
                    } else {
                        // Any status other than FAILED only updates the holder's progress bar with
                        // the SDK's current progress for that path.
                        holder.updateProgressBar(status, RateSDK.getInstance().getUploadingProgress(local));
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onDestroy();
        // Pairs with the constructor's registration; without it, the broadcast manager keeps a
        // reference to this adapter's receiver.
        mBroadcastManager.unregisterReceiver(mRatePicChangedReceiver);
    }

    public void onPhotoChanged(ArrayList<String> oldList, ArrayList<String> newList, HashMap<String, String> urlMap) {
    }

    /**
     * This hook and onPhotoClick forward camera and picture clicks to the watcher, and do nothing
     * when no watcher is set.
     */
    void onMorePhoto(int max) {
        if (mPhotoListChanged != null) {
            mPhotoListChanged.onMorePhoto(max);
        }
    }

    void onPhotoClick(int pos) {
        if (mPhotoListChanged != null) {
            mPhotoListChanged.onPhotoClick(pos);
        }
    }

}
