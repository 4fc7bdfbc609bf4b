/*
 * Extends the photo preview with upload status: for the current photo it shows failed, uploading
 * or an edit action, based on what RateSDK reports. The SDK is opened before the base onCreate and
 * closed in onDestroy. A local broadcast receiver refreshes the label when the shown photo's
 * upload status changes. Deleting a photo also cancels its upload, and an edited photo returned
 * through onPhoto is uploaded and replaces the current page, while the base class records its
 * original path.
 */
package com.taobao.tao.rate.ui.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.tao.rate.common.helper.CameraHelper;
import com.taobao.tao.rate.net.mtop.upload.UploadImageInfo;
import com.taobao.tao.rate.sdk.engine.RateSDK;

import java.util.ArrayList;

/**
 * 带有上传功能的PhotoPreviewActivity
 */
public class UploadPhotoPreviewActivity extends PhotoPreviewActivity implements
                                                                    CameraHelper.IPhotoCallback {

    // 本地图片上传状态变化广播receiver
    private BroadcastReceiver mRatePicChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            if (intent != null) {
                String action = intent.getAction();
                if ("rate_uploadstatus_changed_action".equals(action)) {
                    String pic = intent.getStringExtra("rate_image_local_path");
                    // Broadcasts for other photos are ignored; paths are compared
                    // case-insensitively, and nothing matches when there is no current photo.
                    if (pic != null && pic.equalsIgnoreCase(getCurrentPic())) {
                        updateState(RateSDK.getInstance().getUploadingStatus(pic));
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // 初始化数据
        RateSDK.open(this, 17, BundlePlatform.getService(CommonAccountService.class).getUserId());

        // The SDK must be open before super.onCreate, because the base onCreate calls updateState,
        // which this class overrides to query RateSDK.
        super.onCreate(savedInstanceState);

        // 初始化LIstener
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mRatePicChangedReceiver,
            new IntentFilter("rate_uploadstatus_changed_action"));
    }

    @Override
    protected void onDestroy() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onDestroy();
        // The SDK is closed only after the base onDestroy has released the adapter; the receiver
        // is unregistered from the same application context it was registered on.
        RateSDK.close();
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mRatePicChangedReceiver);
    }

    @Override
    protected void updateState(int index) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // After the base counter update, the status label is refreshed for the photo the pager
        // currently shows.
        super.updateState(index);
        updateState(RateSDK.getInstance().getUploadingStatus(getCurrentPic()));
    }

    /**
     * The overload is chosen by argument type: this one takes an upload status, while the
     * inherited one takes a page index.
     */
    private void updateState(UploadImageInfo.UploadStatus status) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The edit listener is cleared first, so only the UPLOADED branch leaves it attached.
        mShowStateView.setOnClickListener(null);

        if (status == UploadImageInfo.UploadStatus.FAILED) {
            mDeleteView.setEnabled(true);
            ((TextView) mDeleteView).setTextColor(Color.parseColor("#ffffff"));
            mShowStateView.setText("上传失败");
        } else if (status == UploadImageInfo.UploadStatus.UPLOADED) {
            mDeleteView.setEnabled(true);
            ((TextView) mDeleteView).setTextColor(Color.parseColor("#ffffff"));
            mShowStateView.setText("编辑");
            mShowStateView.setOnClickListener(onEditClick);
        } else {
            mDeleteView.setEnabled(true);
            ((TextView) mDeleteView).setTextColor(Color.parseColor("#ffffff"));
            mShowStateView.setText("上传中...");
        }
    }

    @Override
    protected String deleteCurrentPic() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        String delPic = super.deleteCurrentPic();
        // The upload is cancelled by the adapter's path, which may be a replacement path rather
        // than the original.
        RateSDK.getInstance().cancelUploading(delPic);
        return delPic;
    }

    @Override
    public void onPhoto(ArrayList<String> paths) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // 替换照片，并上传
        if (paths != null && paths.size() != 0) {
            // Only the first returned path is used; its upload is started, and then it replaces
            // the photo on screen.
            String photo = paths.get(0);
            RateSDK.getInstance().uploadImage(photo);
            replaceCurrentPhoto(photo);
        }
    }

    private View.OnClickListener onEditClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // Edit can be reached only while the current photo is UPLOADED, and the edited result
            // comes back through onPhoto.
            CameraHelper.editPic(UploadPhotoPreviewActivity.this, getCurrentPic(),
                UploadPhotoPreviewActivity.this);
        }
    };

}
