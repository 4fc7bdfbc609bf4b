/*
 * Starts the system camera or the app's multi-select album screen for a result. Each answer comes
 * back to the activity's onActivityResult under the caller's requestCode.
 */
package com.taobao.cun.bundle.foundation.media.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.taobao.cun.bundle.foundation.media.ui.MultiSelectPhotoFolderActivity;

/**
 * 打开系统相机拍照、打开相册多选照片
 */
public final class AndroidUtils {

	/** 拍照，照片写到 output */
	public static void takePhoto(Activity activity, Uri output, int requestCode) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full image to output instead of returning a
		// thumbnail in the result.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		activity.startActivityForResult(intent, requestCode);
	}

	/** 从相册文件夹中选择照片，最多 maxCount 张 */
	public static void selectPhoto(Activity activity, int requestCode, int maxCount) {
		// maxCount travels inside the intent built by MultiSelectPhotoFolderActivity.
		activity.startActivityForResult(MultiSelectPhotoFolderActivity.getIntent(activity, maxCount), requestCode);
	}
}
