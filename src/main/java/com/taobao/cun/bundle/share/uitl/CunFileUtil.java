/*
 * Writes a bitmap to the camera folder of external storage as a JPEG named from the current time,
 * then asks the media scanner to index it.
 */
package com.taobao.cun.bundle.share.uitl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.taobao.cun.util.IoUtil;
import com.taobao.cun.util.Logger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享图片保存到相册
 */
public class CunFileUtil {

	/** 保存为 JPEG 到相册目录并通知媒体库，返回保存的文件，失败返回 null */
	public static File saveBitmap(Context context, Bitmap bitmap) {
		if (context == null || bitmap == null) {
			return null;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		// mkdirs is tried only when the folder is missing; if it cannot be created the save ends
		// with null.
		if (!dir.exists() && !dir.mkdirs()) {
			Logger.logError("CunFileUtil", "dir not created");
			return null;
		}
		// The millisecond timestamp names the file, e.g. cunshare_ followed by the milliseconds
		// and .jpg.
		File file = new File(dir, "cunshare_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			// Quality 100 is the highest JPEG quality.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			IoUtil.closeQuietly(fos);
			Logger.logException(e);
			return null;
		}
		// The broadcast is sent only after a successful write, so the gallery can list the new
		// picture.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		return file;
	}
}
