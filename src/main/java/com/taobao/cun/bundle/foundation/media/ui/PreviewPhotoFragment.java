/*
 * Shows one photo by id, loaded through PhotoMediaService with this fragment as the display
 * listener, which hides the progress wheel on success or failure. A long press opens an options
 * dialog holding a save entry and starts a background QR decode of the shown bitmap. If the decode
 * finds text while the dialog is still open, UpdateHandler appends a recognise option to it.
 * Choosing save asks the service for the photo's file path; SaveFileToVisibleDir then copies that
 * file into the external Pictures directory on a pool thread and posts the outcome back for a
 * toast. mQrCodeStr and mOptionDialogFragment are shared by the long-press flow, the dialog
 * callbacks and the handler.
 */
package com.taobao.cun.bundle.foundation.media.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.bean.CommonResultBean;
import com.taobao.cun.bundle.foundation.media.bean.GetPhotoResult;
import com.taobao.cun.bundle.foundation.media.callback.CompleteResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.GetPhotoResultType;
import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;
import com.taobao.cun.bundle.foundation.media.manager.MediaGlobalManager;
import com.taobao.cun.bundle.foundation.media.processor.IQrCodeProcessor;
import com.taobao.cun.bundle.foundation.media.utils.FileUtils;
import com.taobao.cun.bundle.foundation.media.utils.StreamUtils;
import com.taobao.cun.bundle.foundation.storage.IExFileStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.ProgressWheel;
import com.taobao.cun.ui.TouchImageView;
import com.taobao.cun.ui.dialog.OptionsDialogFragment;
import com.taobao.cun.ui.dialog.OptionsDialogFragment.OptionItem;
import com.taobao.cun.util.WeakReferenceHandler;
import com.taobao.ma.decode.DecodeResult;
import com.taobao.ma.decode.MaDecode;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public final class PreviewPhotoFragment extends BaseFragment implements View.OnLongClickListener,
		CompleteResultCallback<GetPhotoResult>, LoadPhotoDisplayListener,
		OptionsDialogFragment.OnOptionSelectedListener {

	private static final int RECOGNIZE_RESULT = 1001;
	private static final int FLAG_SAVEPIC = 1002;
	private static final String KEY_SAVEPIC_PATH = "Key_SavePic_Path";
	private static final String KEY_SAVEPIC_STATE = "Key_SavePic_State";
	private static final String KEY_SAVEPIC_ERRMSG = "Key_SavePic_ErrMsg";

	/**
	 * The id travels in the fragment arguments and is read back in onInitParameter.
	 */
	public static PreviewPhotoFragment getInstance(String photoId) {
		PreviewPhotoFragment fragment = new PreviewPhotoFragment();

		Bundle args = new Bundle();
		args.putString(KEY_PHOTOID, photoId);
		fragment.setArguments(args);

		return fragment;
	}

	private final PhotoMediaService mPhotoMediaService = BundlePlatform
			.getService(PhotoMediaService.class);

	private static final String KEY_PHOTOID = "Key_Photoid";
	private String mPhotoId;

	private TouchImageView mTouchImageView;
	private ProgressWheel mProgressWheel;

	/**
	 * Bound to the main looper, so results posted from pool threads are handled on the UI thread.
	 */
	private final UpdateHandler mHandler = new UpdateHandler(this);

	/**
	 * Base dialog options, which hold only the save entry; the QR option is appended to the open
	 * dialog, never to this list.
	 */
	private final ArrayList<OptionItem> mOptions = new ArrayList<OptionsDialogFragment.OptionItem>();
	private OptionsDialogFragment mOptionDialogFragment;
	private String mQrCodeStr;

	@Override
	protected void onInitParameter() {
		super.onInitParameter();
		mPhotoId = getArguments().getString(KEY_PHOTOID);

		// Cleared first so initialising again does not add a second save entry.
		mOptions.clear();
		String optionName = mBaseActivity
				.getString(R.string.cun_media_string_activity_previewphoto_savepic);
		OptionItem optionItem = new OptionItem(R.id.cun_media_id_savepic, optionName);
		mOptions.add(optionItem);
	}

	@Override
	protected View onInflaterRootView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cun_media_fragment_previewphoto, container, false);
		return rootView;
	}

	@Override
	protected void onFindViews(View rootView) {
		mTouchImageView = (TouchImageView)findView(rootView, R.id.imageview);
		mProgressWheel = (ProgressWheel)findView(rootView, R.id.progresswheel);
	}

	@Override
	protected void onBindContent() {
		mProgressWheel.setVisibility(View.VISIBLE);
		mTouchImageView.setOnLongClickListener(this);
		mTouchImageView.setMaxZoom(4.0F);
		// No sizes are given; the outcome arrives through this fragment's onLoadBitmap or
		// onLoadFail.
		mPhotoMediaService.loadPhotoWithSizes(mPhotoId, mTouchImageView, null, null, null, this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the drawable when the view goes away so the image view no longer holds the bitmap.
		mTouchImageView.setImageDrawable(null);
	}

	public final TouchImageView getTouchImageView() {
		return this.mTouchImageView;
	}

	@Override
	public boolean onLongClick(View v) {
		boolean hasProcessed = false;

		int id = v.getId();
		if (id == R.id.imageview) {
			// Reset so the recognise option reflects the decode started by this press.
			mQrCodeStr = null;
			mOptionDialogFragment = OptionsDialogFragment.getInstance(mOptions);
			mOptionDialogFragment.show(mFragmentManager);
			mOptionDialogFragment.addOnOptionSelectedListener(this);

			// look for a QR code in the shown picture in the background
			Drawable drawable = mTouchImageView.getDrawable();
			// Only a bitmap drawable with a live bitmap is decoded; otherwise the dialog keeps
			// just the save entry.
			if (drawable instanceof BitmapDrawable) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
				Bitmap bitmap = bitmapDrawable.getBitmap();
				if ((bitmap != null) && !bitmap.isRecycled()) {
					ThreadPool.getInstance().getExecutor()
							.execute(new RecognizeRunnable(bitmap, mHandler));
				}
			}

			// Returning true consumes the long press.
			hasProcessed = true;
		}
		return hasProcessed;
	}

	@Override
	public void onLoadPlaceholder(View placeholderView) {
	}

	@Override
	public void onLoadBitmap(Bitmap bitmap, View imageView) {
	}

	@Override
	public void onLoadFail(View imageView) {
		// On failure the error image is centred with CENTER_INSIDE, while a loaded bitmap uses
		// MATRIX.
		mProgressWheel.setVisibility(View.INVISIBLE);
		mTouchImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		((TouchImageView)imageView).setImageResource(R.drawable.cun_media_error_photo);
	}

	@Override
	public void onLoadBitmap(Bitmap bitmap, ImageView imageView) {
		mProgressWheel.setVisibility(View.INVISIBLE);
		mTouchImageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onOptionSelected(OptionsDialogFragment ofragment, int optionId, String option) {
		// Cleared because the dialog has closed, so a late QR result is not appended to it.
		mOptionDialogFragment = null;
		if (optionId == R.id.cun_media_id_savepic) {
			// Only the file path is requested; the result comes back in onComplete.
			int resultTypeFlag = GetPhotoResultType.combine(GetPhotoResultType.FILEPATH);
			mPhotoMediaService.getPhoto(mPhotoId, null, null, resultTypeFlag, false, this);
		} else if (optionId == R.id.cun_media_id_recogqr) {
			IQrCodeProcessor qrCodeProcessor = MediaGlobalManager.getInstance().getQrCodeProcessor();
			if (qrCodeProcessor != null) {
				// Uses the text stored by UpdateHandler, which only adds this option when that
				// text is non-empty.
				qrCodeProcessor.processQrCode(mBaseActivity, mQrCodeStr);
			}
		}
	}

	@Override
	public void onNothingSelected(OptionsDialogFragment ofragment) {
		mOptionDialogFragment = null;
	}

	@Override
	public void onComplete(GetPhotoResult result) {
		// A null result, a failure or an empty path gives a failure toast; otherwise the copy runs
		// off the main thread.
		CommonResultBean<String> commonResultBean = result.getFilePathResult();
		if (commonResultBean == null || !commonResultBean.success
				|| TextUtils.isEmpty(commonResultBean.data)) {
			Toast.makeText(
					mBaseActivity,
					R.string.cun_media_save_fail,
					Toast.LENGTH_SHORT).show();
		} else {
			ThreadPool.getInstance().getExecutor()
					.execute(new SaveFileToVisibleDir(this, commonResultBean.data));
		}
	}

	/**
	 * Returns null for a missing or recycled bitmap, when nothing is decoded, or when converting
	 * runs out of memory. A bitmap that is not ARGB_8888 is copied into a mutable ARGB_8888 bitmap
	 * before decoding, and only that copy is recycled afterwards, so the shown bitmap is left
	 * intact. This runs on a pool thread.
	 */
	private static String decodeBitmap(Bitmap bitmap) {
		String decodeString = null;

		if ((bitmap != null) && !bitmap.isRecycled()) {
			Bitmap newBmp = null;
			if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
				try {
					newBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				} catch (OutOfMemoryError e) {
					return null;
				}
			}

			Bitmap compareBmp = newBmp != null ? newBmp : bitmap;

			DecodeResult res = MaDecode.codeDecodePictureWithQr(compareBmp, 512);

			if (newBmp != null) {
				newBmp.recycle();
			}

			if (res != null) {
				decodeString = res.strCode;
			}
		}

		return decodeString;
	}

	static class UpdateHandler extends WeakReferenceHandler<PreviewPhotoFragment> {

		private UpdateHandler(PreviewPhotoFragment target) {
			super(Looper.getMainLooper(), target);
		}

		@Override
		protected void onMessage2(Message msg, PreviewPhotoFragment target) {
			if (msg.what == RECOGNIZE_RESULT) {
				// The text is stored even if the dialog has closed, but the option is only
				// appended while the dialog is still open.
				target.mQrCodeStr = (String)msg.obj;
				if (!TextUtils.isEmpty(target.mQrCodeStr) && (target.mOptionDialogFragment != null)) {
					String option = target.mBaseActivity
							.getString(R.string.cun_media_string_activity_previewphoto_recogqr);
					OptionItem optionItem = new OptionItem(R.id.cun_media_id_recogqr, option);
					target.mOptionDialogFragment.appendOption(optionItem);
				}
			} else if (msg.what == FLAG_SAVEPIC) {
				Bundle data = msg.getData();
				boolean state = data.getBoolean(KEY_SAVEPIC_STATE);
				String msgStr;
				// A success with an empty path shows a fixed fallback text; a failure shows the
				// error text carried in the message.
				if (state) {
					String path = data.getString(KEY_SAVEPIC_PATH);
					if (!TextUtils.isEmpty(path)) {
						msgStr = "文件已保存到:" + path;
					} else {
						msgStr = "未知异常";
					}
				} else {
					msgStr = data.getString(KEY_SAVEPIC_ERRMSG);
				}

				Toast.makeText(
						target.mBaseActivity,
						msgStr,
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Posts only when the decode gives non-empty text; otherwise nothing is sent.
	 */
	static class RecognizeRunnable implements Runnable {

		private final Bitmap bitmap;
		private final Handler handler;

		private RecognizeRunnable(Bitmap bitmap, Handler handler) {
			this.bitmap = bitmap;
			this.handler = handler;
		}

		@Override
		public void run() {
			String decodeStr = decodeBitmap(bitmap);
			if (!TextUtils.isEmpty(decodeStr)) {
				Message msg = Message.obtain();
				msg.what = RECOGNIZE_RESULT;
				msg.obj = decodeStr;
				handler.sendMessage(msg);
			}
		}

	}

	static class SaveFileToVisibleDir implements Runnable {

		/**
		 * Held softly so the pending copy does not keep the fragment alive; if the reference is
		 * cleared, the result is dropped.
		 */
		private final SoftReference<PreviewPhotoFragment> fragmentRef;
		private final String filePath;

		private SaveFileToVisibleDir(PreviewPhotoFragment fragment, String filePath) {
			this.fragmentRef = new SoftReference<PreviewPhotoFragment>(fragment);
			this.filePath = filePath;
		}

		@Override
		public void run() {
			File file = new File(filePath);
			// The checks run in order: the source is an existing file, the Pictures path is
			// non-empty, and that path is an existing directory. Each failure posts its own error
			// and stops.
			if (!file.exists() || file.isDirectory()) {
				sendResult(false, null, "文件不存在");
				return;
			}

			StorageService storageService = BundlePlatform.getService(StorageService.class);
			StorageOption option = new StorageOption();
			IExFileStorage storage = storageService.getExFileStorage(option);

			String storageDir = storage.getPath("Pictures");
			if (TextUtils.isEmpty(storageDir)) {
				sendResult(false, null, "SD卡不存在或未授权，请检查后再试！");
				return;
			}
			File dirFile = new File(storageDir);
			if (!dirFile.exists() || dirFile.isFile()) {
				sendResult(false, null, "SD卡不存在或未授权，请检查后重试！");
				return;
			}

			// The target name comes from replaceExtension with "jpeg" and is placed in the
			// Pictures directory. The copy is registered with storage as image/jpeg only when it
			// succeeds.
			String newFileNameStr = FileUtils.replaceExtension(file, "jpeg");
			File newFile = new File(dirFile, newFileNameStr);
			boolean success = StreamUtils.copyFile(file, newFile);
			if (success) {
				storage.saveFile(newFile, "image/jpeg", true);
			}
			sendResult(success, newFile.getAbsolutePath(), "复制失败");
		}

		/**
		 * The path is sent only on success and the error only on failure, matching the keys the
		 * handler reads for each state.
		 */
		private void sendResult(boolean result, String savePath, String error) {
			PreviewPhotoFragment fragment = this.fragmentRef.get();
			if (fragment != null) {
				Message msg = Message.obtain();
				msg.what = FLAG_SAVEPIC;
				Bundle data = new Bundle();
				data.putBoolean(KEY_SAVEPIC_STATE, result);
				if (result) {
					data.putString(KEY_SAVEPIC_PATH, savePath);
				} else {
					data.putString(KEY_SAVEPIC_ERRMSG, error);
				}
				msg.setData(data);
				fragment.mHandler.sendMessage(msg);
			}
		}

	}

}
