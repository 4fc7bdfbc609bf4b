/*
 * Implements the photo API by checking arguments and then delegating. Selection goes to a
 * SelectPhotoPopupWindow, display and cancelling to the shared LoadPhotoHelper, uploads to the
 * shared UploadPhotoHelper, previews to PreviewPhotoActivity, and photo fetching to a GetPhotoTask
 * on the ThreadPool executor. Single-photo calls pass through their list or sized forms, so the
 * checks in those forms cover both. Invalid arguments throw at once, while a photo id that cannot
 * be parsed is reported through the callback.
 */
package com.taobao.cun.bundle.foundation.media;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.media.bean.GetPhotoResult;
import com.taobao.cun.bundle.foundation.media.bean.PhotoIdBeanParser;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.callback.CompleteResultCallback;
import com.taobao.cun.bundle.foundation.media.callback.SelectPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.callback.UploadPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.GetPhotoResultType;
import com.taobao.cun.bundle.foundation.media.helper.LoadPhotoHelper;
import com.taobao.cun.bundle.foundation.media.helper.UploadPhotoHelper;
import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultRegListener;
import com.taobao.cun.bundle.foundation.media.model.LoadPhotoAddition;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.media.task.GetPhotoTask;
import com.taobao.cun.bundle.foundation.media.ui.PreviewPhotoActivity;
import com.taobao.cun.bundle.foundation.media.ui.SelectPhotoPopupWindow;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class PhotoMediaServiceImpl implements PhotoMediaService {
	private final ExecutorService executor;

	private final UploadPhotoHelper uploadHelper = UploadPhotoHelper
			.getInstance();
	private final LoadPhotoHelper loadHelper = LoadPhotoHelper.getInstance();

	/**
	 * Package-private, so instances are created inside this package, as MediaActivator does when
	 * registering the service.
	 */
	PhotoMediaServiceImpl() {
		executor = ThreadPool.getInstance().getExecutor();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Activity & OnActivityResultRegListener> void selectPhoto(
			final T activity, final int maxAmount, final PhotoSize maxSize,
			final SelectPhotoResultCallback callback) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (maxAmount <= 0)
			throw new IllegalArgumentException(String.format(Locale.US,
					"the parameter maxCount [%1$d] must be a positive integer!",
					maxAmount));
		// Clamps each side to 2000 separately. Null means 2000 by 2000, and 3000 by 1500 becomes
		// 2000 by 1500. Smaller sizes pass through unchanged but must still pass checkLegal.
		PhotoSize tmpSize = maxSize;
		if (null == tmpSize) {
			tmpSize = Constants.maxPhotoSize;
		} else if (tmpSize.width > 2000
				|| tmpSize.height > 2000) {
			tmpSize = new PhotoSize(Math.min(tmpSize.width,
					2000), Math.min(tmpSize.height,
					2000));
		}
		if (null != tmpSize) {
			if (!tmpSize.checkLegal())
				throw new IllegalArgumentException("the parameter "
						+ tmpSize.toString() + " is illegal!");
		}

		// The popup receives the count, the clamped size and the callback before it is shown at
		// the bottom of the screen.
		final SelectPhotoPopupWindow<T> mPopupWindow = new SelectPhotoPopupWindow<T>(
				activity);
		mPopupWindow.setParam(maxAmount, tmpSize, callback);
		mPopupWindow.showAtBottomOnScreen();
	}

	@Override
	public void loadPhotoWithAddition(final String photoId,
			final View photoView, final LoadPhotoAddition loadPhotoAddition) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		loadPhotoWithSizes(photoId, photoView, null, null, loadPhotoAddition,
				null);
	}

	@Override
	public void loadPhoto(final String photoId, final View photoView,
			final LoadPhotoDisplayListener listener) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		loadPhotoWithSizes(photoId, photoView, null, null, null, listener);
	}

	@Override
	public void cancelPhotoLoad(View photoView) {
		loadHelper.cancelLoad(photoView);

	}

	@Override
	public void loadPhotoWithSizes(final String photoId, final View photoView,
			final PhotoSize originalSize, final PhotoSize placeholderDrawableId,
			final LoadPhotoAddition loadPhotoAddition,
			final LoadPhotoDisplayListener listener) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// loadPhoto and loadPhotoWithAddition arrive here with null sizes. The helper receives the
		// id, the view, the size passed as placeholderDrawableId, the addition and the listener.
		loadHelper.load(photoId, photoView, placeholderDrawableId,
				loadPhotoAddition, listener);
	}

	@Override
	public void getPhoto(final String photoId, final PhotoSize originalSize,
			final PhotoSize squareSize, final int resultTypeBitset,
			final boolean returnBitmap,
			final CompleteResultCallback<GetPhotoResult> callback) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (TextUtils.isEmpty(photoId))
			throw new NullPointerException(
					"the parameter mPhotoId shouldn't be null!");
		// Rejects a bit set with no supported flag, then keeps just the supported flags before the
		// id is parsed.
		if (!GetPhotoResultType.supportsAny(resultTypeBitset))
			throw new IllegalArgumentException(
					"the parameter mResultTypeBitset "
							+ Integer.toBinaryString(resultTypeBitset)
							+ " don't set legally!");
		final int mSupportedResultTypeBitset = GetPhotoResultType
				.intersectSupported(resultTypeBitset);
		final IPhotoIdBean mPhotoIdBean = parsePhotoId(photoId, originalSize,
				squareSize);
		// An id that cannot be parsed does not throw. Instead the callback gets a result with
		// error code 1000 for the supported types, and no task is started.
		if (null == mPhotoIdBean) {
			callback.onComplete(new GetPhotoResult.Builder(
					mSupportedResultTypeBitset).setError(1000, "PhotoId非法")
					.build());
			return;
		}
		// The id's scheme narrows the types further to those it can produce, and the task then
		// runs off the calling thread.
		final int newResultTypeBitset = mPhotoIdBean.getPhotoIdScheme()
				.filterResultTypes(mSupportedResultTypeBitset);
		final GetPhotoTask mTask = new GetPhotoTask(CunAppContext
				.getApplication(), mPhotoIdBean, newResultTypeBitset,
				returnBitmap, callback);
		executor.submit(mTask);
	}

	@Override
	public void previewPhoto(final Context context, final String mPhotoId) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (TextUtils.isEmpty(mPhotoId))
			throw new NullPointerException(
					"the PhotoId shouldn't be null!");
		// Wraps the single id in a one-element list shown at index 0.
		final List<String> photoIds = new ArrayList<String>();
		photoIds.add(mPhotoId);
		previewPhotoList(context, photoIds, 0);
	}

	@Override
	public void previewPhotoList(final Context context,
			final List<String> photoIds, final int currentIndex) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// For a list of 3 ids, only indexes 0 to 2 are accepted. A null list throws from size().
		if (currentIndex < 0 || currentIndex >= photoIds.size())
			throw new IllegalArgumentException(String.format(Locale.US,
					"the current index must be >= 0 && < %1$d",
					photoIds.size()));
		context.startActivity(PreviewPhotoActivity.getIntent(context, photoIds,
				currentIndex));
	}

	@Override
	public int uploadPhotos(final List<String> filePathList,
			final String spaceName, final UploadPhotoResultCallback callback) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// An empty name also throws NullPointerException, because TextUtils.isEmpty covers both
		// null and empty. The file list is passed to the helper without a check here.
		if (TextUtils.isEmpty(spaceName))
			throw new NullPointerException(
					"the parameter TFS space name shouldn't be null!");
		return uploadHelper.uploadPhotos(filePathList, spaceName,
				callback);
	}

	private static IPhotoIdBean parsePhotoId(final String mPhotoId,
			final PhotoSize mOriginalSize, final PhotoSize mSquareSize) {
		IPhotoIdBean mBean;
		// Any parse failure is logged and turned into null, which getPhoto reports as error 1000.
		// The fallback size and photo size are set before createBean is called.
		try {
			final PhotoIdBeanParser mParser = new PhotoIdBeanParser(mPhotoId);
			mParser.setFallbackSize(mOriginalSize);
			mParser.setPhotoSize(mSquareSize);
			mBean = mParser.createBean();
		} catch (Exception e) {
			Logger.logException(e);
			mBean = null;
		}
		return mBean;
	}

}
