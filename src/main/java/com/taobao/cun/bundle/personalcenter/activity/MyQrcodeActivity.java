/*
 * Shows the signed-in user's avatar, name and personal QR code, and lets the user save a picture
 * of it to the gallery. onCreate fills the header from the AccountProfile. loadQrcode then shows a
 * QR image cached under the user id and, from the same worker, asks QrCodeProxy for a short URL
 * built from the user id and station id. A successful reply starts EncodeTask, which renders the
 * URL as a QR bitmap, writes it back to the cache under the same user id and displays it, so the
 * next visit starts from the newest code. The save button joins the visible top section and a
 * separately inflated footer into one bitmap and hands it to ImageHelper on a worker.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.proxy.QrCodeParam;
import com.taobao.cun.bundle.personalcenter.proxy.QrCodeProxy;
import com.taobao.cun.bundle.personalcenter.util.UserCenterUtil;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.AsyncBitmap;
import com.taobao.cun.util.ImageHelper;
import com.taobao.cun.util.ImageUtils;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.WeakReferenceHandler;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@TrackAnnotation(pageName = "Page_CunPersonQrcode", spm = "8216576")
public class MyQrcodeActivity extends FragmentActivity implements View.OnClickListener {

	private static final String TAG = "MyQrcodeActivity";
	private AccountService accountService;
	private ImageView userIconView;
	private TextView userNameView;
	private ImageView qrcodeView;
	private LinearLayout topContentView;
	private LinearLayout bottomContentView;
	private LinearLayout saveView;
	/**
	 * Starts as the share_url string resource and is overwritten with each short URL that
	 * EncodeTask encodes.
	 */
	private String mShortUrl;
	/**
	 * Stays null until loadQrcode finds a profile and a valid session; it is the key under which
	 * the QR image is both read from and written to the cache.
	 */
	private String userId = null;
	/**
	 * Set in onDestroy and checked by showBitmap, so a QR result that arrives after the activity
	 * is gone is not applied to its views.
	 */
	private boolean isDestroy = false;

	/**
	 * Used only through post(), to move toast and image updates from worker and callback code onto
	 * the handler's thread; MyHandler itself handles no messages.
	 */
	private MyHandler handler = new MyHandler(this);

	static class MyHandler extends WeakReferenceHandler<MyQrcodeActivity> {

		public MyHandler(MyQrcodeActivity t) {
			super(t);
		}

		@Override
		protected void onMessage2(Message msg, MyQrcodeActivity t) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_usercenter_activity_myqrcode);

		mShortUrl = getString(R.string.share_url);

		accountService = BundlePlatform.getService(AccountService.class);

		userIconView = (ImageView) findViewById(R.id.user_icon);
		qrcodeView = (ImageView) findViewById(R.id.myqrcode);
		topContentView = (LinearLayout) findViewById(R.id.top_content);
		bottomContentView = (LinearLayout) findViewById(R.id.bottom_content);
		saveView = (LinearLayout) findViewById(R.id.save_qrcode);
		userNameView = (TextView) findViewById(R.id.user_name);

		initView();
		
		loadQrcode();

	}

	/**
	 * Picks a placeholder icon by userType (0 villager, 2 helper, any other value agent, and
	 * villager when there is no profile), then starts an async avatar load when avatarUrl is set.
	 * A null profile leaves the name text null.
	 */
	public void initView() {
		
		int icon = R.drawable.villager_icon;
		AccountProfile p = accountService.getUserProfile();
		String userName = null;
		if(p != null){
			userName = p.userName;
			if(p.userType == 0){
				icon = R.drawable.villager_icon;
			} else if(p.userType == 2){
				icon = R.drawable.helper_icon;
			} else {
				icon = R.drawable.agent_icon;
			}
		}
		userIconView.setImageResource(icon);
		
		if (p != null && p.avatarUrl != null) {
			AsyncBitmap asyncBitmap = new AsyncBitmap();
			asyncBitmap.loadImage(p.avatarUrl, userIconView);
		}
		userNameView.setText(userName);
		saveView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save_qrcode) {
			// The composite bitmap is built here on the click thread, before the worker starts,
			// because it reads the views' drawing caches; only the gallery write runs in the
			// background.
			final Bitmap bitmap = generateSaveBitmap();
			ThreadPool.executeSerially(new Runnable() {
				@Override
				public void run() {
					ImageHelper.saveImageToGallery(MyQrcodeActivity.this, bitmap,
							new ImageHelper.ImageSaveCallback() {
								@Override
								public void onSuccess(File imageFile) {
									handler.post(new Runnable() {
										@Override
										public void run() {
											UIHelper.showTypedToast(
													MyQrcodeActivity.this,
													4,
													getString(R.string.string_myqrcode_save_success));
										}
									});

								}

								@Override
								public void onFailure() {
									handler.post(new Runnable() {
										@Override
										public void run() {
											UIHelper.showTypedToast(
													MyQrcodeActivity.this,
													2,
													getString(R.string.string_myqrcode_save_fail));
										}
									});

								}
							});
				}
			});
		}
	}

	/**
	 * Stacks the on-screen top section above a freshly inflated save footer: the width is the
	 * larger of the two widths and the height is their sum. For example, a 720x900 top and a
	 * 720x300 footer give a 720x1200 bitmap, with the footer drawn from y=900.
	 */
	private Bitmap generateSaveBitmap() {
		topContentView.setDrawingCacheEnabled(true);
		Bitmap topBitmap = topContentView.getDrawingCache();

		LayoutInflater inflater = LayoutInflater.from(this);
		View contentView = inflater.inflate(
				R.layout.layout_usercenter_activity_myqrcode_save, null);
		contentView.getLayoutParams();
		// The footer is never attached to a window, so it is measured with unspecified specs and
		// laid out by hand; without this it would have no size to draw.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightSpec = View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		contentView.measure(widthSpec, heightSpec);
		// The footer is laid out at the top bitmap's width so the two halves line up; its height
		// is whatever it measured.
		contentView.layout(0, 0, topBitmap.getWidth(),
				contentView.getMeasuredHeight());
		contentView.setDrawingCacheEnabled(true);
		Bitmap bottomBitmap = contentView.getDrawingCache();

		int topWidth = topBitmap.getWidth();
		int topHeight = topBitmap.getHeight();
		int bottomWidth = bottomBitmap.getWidth();
		int bottomHeight = bottomBitmap.getHeight();

		int width = topWidth > bottomWidth ? topWidth : bottomWidth;
		int height = topHeight + bottomHeight;

		Logger.logVerbose(TAG, "topWidth = " + topWidth + ",bottomWidth = "
				+ bottomWidth);

		// RGB_565 has no alpha channel, so any transparent pixels in either half come out opaque
		// in the saved image.
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(topBitmap, 0, 0, null);
		canvas.drawBitmap(bottomBitmap, 0, topHeight, null);

		// The caches are switched off only after both halves have been drawn into the canvas.
		topContentView.setDrawingCacheEnabled(false);
		contentView.setDrawingCacheEnabled(false);

		return bitmap;
	}

	/**
	 * Encoding and the cache write run in doInBackground; display happens in onPostExecute on the
	 * main thread.
	 */
	class EncodeTask extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... params) {
			return encodeQrcode(params);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			showBitmap(result);
		}

		/**
		 * Uses only the first argument. If the cache write throws after encoding succeeded, the
		 * new code is still returned and shown; with no arguments or a WriterException the result
		 * is null.
		 */
		protected Bitmap encodeQrcode(String... params) {

			Bitmap qrCode = null;

			if (params != null && params.length > 0) {
				String shortUrl = params[0];
				mShortUrl = shortUrl;
				
				try {
					qrCode = UserCenterUtil.createQrCode(MyQrcodeActivity.this,
							shortUrl, null);
					// save bitmap to filesystem ...
					ImageUtils.saveImage(MyQrcodeActivity.this, userId,qrCode);
				} catch (WriterException e) {
					Logger.logErrorWithThrowable(TAG, "write exception", e);
				} catch (IOException e) {
					Logger.logErrorWithThrowable(TAG, "write ioexception", e);
				}
			}

			return qrCode;
		}

		protected void showBitmap(Bitmap result) {
			super.onPostExecute(result);
			if (isDestroy) {
				return;
			}
			if (result == null) {
				Logger.logWarn(TAG, "net bitmap null");
			} else {
				qrcodeView.setImageBitmap(result);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroy = true;
	}

	// 显示缓存二维码
	private void loadQrcode() {
		final AccountProfile profile = accountService.getUserProfile();

		CommonAccountService commonAccountService = BundlePlatform.getService(CommonAccountService.class);
		
		// Without a profile or a valid session nothing happens: userId stays null and neither the
		// cache nor the network is asked.
		if (profile == null || !commonAccountService.isSessionValid()) {
			return;
		}
		// Must be set before the worker starts, since the worker reads this field for the cache
		// lookup.
		userId = profile.userId;
		
		ThreadPool.executeSerially(new Runnable() {
			@Override
			public void run() {
				try {
					final Bitmap bitmap = ImageUtils.loadImage(MyQrcodeActivity.this, userId);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (bitmap == null) {
								Logger.logWarn(TAG, "cache bitmap null");
							} else {
								qrcodeView.setImageBitmap(bitmap);
							}
						}
					});

					// Reached only if the cache read did not throw; an IOException from loadImage
					// also skips the network request.
					loadQrcodeFromNet(profile);
				} catch (IOException e) {
					Logger.logErrorWithThrowable("TAG", "load IOexception", e);
				}

			}
		});

	}

	/**
	 * Chooses the station id by userType: for 0 it comes from the default address's station, for
	 * every other type from the profile's own station. The request is sent only when both the user
	 * id and the station id are non-blank, so a missing station means no fresh code is fetched.
	 */
	private void loadQrcodeFromNet(AccountProfile profile) {
		String stationId = null;
		try {
			if (profile.userType == 0) {
				if (profile.defaultAddress != null
						&& profile.defaultAddress.station != null) {
					stationId = profile.defaultAddress.station.id;
				}
			} else {
				if (profile.station != null) {
					stationId = profile.station.id;
				}
			}

			if (!StringUtil.isEmptyOrWhitespace(profile.userId)
					&& !StringUtil.isEmptyOrWhitespace(stationId)) {

				JSONObject param = new JSONObject();
				param.put("userId", profile.userId);
				param.put("stationId", stationId);

				QrCodeProxy proxy = new QrCodeProxy();
				proxy.generateQrCode(new QrCodeParam.Callback() {
					@Override
					public void onResult(boolean isSuccess, String shortUrl) {
						if (isSuccess) {
							Logger.logVerbose(TAG, "result = " + shortUrl);
							// A failed request is ignored and the cached image stays in place;
							// each success needs a new EncodeTask because an AsyncTask instance
							// can execute only once.
							new EncodeTask().execute(shortUrl);
						}
					}
				}, param.toString());
			}

		} catch (JSONException e) {
			Logger.logErrorWithThrowable("qrcode", "", e);
		}
	}

}
