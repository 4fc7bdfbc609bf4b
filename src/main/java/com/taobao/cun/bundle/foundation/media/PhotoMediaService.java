/*
 * Declares the photo API: choosing photos through a popup, previewing one or several photo ids,
 * loading a photo into a view or cancelling that load, fetching photo data asynchronously, and
 * uploading files to a named space.
 */
package com.taobao.cun.bundle.foundation.media;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.foundation.media.bean.GetPhotoResult;
import com.taobao.cun.bundle.foundation.media.callback.CompleteResultCallback;
import com.taobao.cun.bundle.foundation.media.callback.SelectPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.callback.UploadPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultRegListener;
import com.taobao.cun.bundle.foundation.media.model.LoadPhotoAddition;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

import java.util.List;

public interface PhotoMediaService {
	<T extends Activity & OnActivityResultRegListener> void selectPhoto(
			T activity, int maxCount, PhotoSize maxSize,
			SelectPhotoResultCallback callback);

	void previewPhoto(final Context context, final String mPhotoId);

	/**
	 * In PhotoMediaServiceImpl, currentIndex must lie between 0 and the list size minus 1.
	 */
	void previewPhotoList(Context context, List<String> photoIds,
			int currentIndex);

	void loadPhoto(String photoId, View photoView,
			LoadPhotoDisplayListener listener);
	
	/**
	 * 取消加载
	 * 
	 * @param photoView
	 */
	void cancelPhotoLoad(final View photoView);
	
	void loadPhotoWithSizes(String photoId,
			View photoView, PhotoSize originalSize,
			PhotoSize placeholderDrawableId, LoadPhotoAddition addition,
			LoadPhotoDisplayListener listener);

	void loadPhotoWithAddition(String photoId,
			View photoView, LoadPhotoAddition addition);

	/**
	 * resultTypeBitset combines GetPhotoResultType flags. PhotoMediaServiceImpl rejects a set with
	 * no supported flag, and reports an unparseable id through the callback.
	 */
	void getPhoto(final String photoId, final PhotoSize originalSize,
			final PhotoSize squareSize, final int resultTypeBitset,
			final boolean returnBitmap,
			final CompleteResultCallback<GetPhotoResult> callback);

	/**
	 * Returns the value produced by UploadPhotoHelper. PhotoMediaServiceImpl requires a non-empty
	 * space name.
	 */
	int uploadPhotos(final List<String> filePathList,
			final String spaceName,
			final UploadPhotoResultCallback callback);
}
