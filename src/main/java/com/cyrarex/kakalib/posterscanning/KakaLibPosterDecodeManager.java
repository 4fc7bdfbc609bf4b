/*
 * Turns a camera JPEG frame into a poster lookup and shows the outcome. decodePoster shows a
 * loading dialog and runs a background task on a shared executor. The task saves the frame to the
 * app's files directory, extracts a feature string, posts it as a form-encoded request and parses
 * the JSON reply into a scanning model. onPostExecute then opens the result activity or shows a
 * not-match dialog. The inScaning flag blocks overlapping scans, and the hasStop flag, set by
 * cancelling the loading dialog, is checked before and after decoding and again on the UI thread.
 */
package com.cyrarex.kakalib.posterscanning;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.taobao.apirequest.ApiProperty;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.ApiResponse;
import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.TaoApiRequest;

import com.cyrarex.kaka.posterscanning.KakaPosterScanningEngine;
import com.cyrarex.kakalib.api.KakaLibMTopParserHelper;
import com.cyrarex.kakalib.common.executor.AsyncTaskExecInterface;
import com.cyrarex.kakalib.common.executor.AsyncTaskExecManager;
import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.views.IKaDialogCallback;
import com.cyrarex.kakalib.views.KakaLibLoadingDialogFragment;
import com.cyrarex.kakalib.views.KakaLibPosterNotMatchDialogFragment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 海报扫描解码管理
 * 
 */
public final class KakaLibPosterDecodeManager {

	/**
	 * doInBackground runs the subclass's decode() and then the blocking network lookup.
	 * onPostExecute sends the resulting model, or null, to the matching UI path. The type
	 * parameter T is not used by this class's code.
	 */
	abstract class DefaultDecodeTask<T> extends AsyncTask<Void, Exception, KakaLibScanningModel> {

		private static final String TAG = "DefaultDecodeTask";

		public abstract Object decode();


		@Override
		protected KakaLibScanningModel doInBackground(Void... params) {
			try {
				// Checking hasStop before and after decode lets a cancel skip the network request.
				// A cancel that arrives during the request is only seen in onPostExecute.
				if (hasStop) {
					return null;
				}
				Object info = decode();

				if (hasStop)
				{
					return null;
				}

				// The decode() result is cast to String, so subclasses must return the feature
				// string or null. A null result skips the request and leads to the not-match
				// dialog.
				if (info != null && !isCancelled()) {
					return syncGetPostMessage(context,(String)info);
				}
			} catch (Exception e) {
				// Any exception from decoding or the request is logged and becomes a null result,
				// which the UI path treats as no match.
				KakaLibLog.Loge(TAG, "decode()error"+e.getLocalizedMessage());
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Exception... values) {
			super.onProgressUpdate(values);

		}
		
		protected void onPostExecute(KakaLibScanningModel result) {
			super.onPostExecute(result);
			
			// A cancelled scan reports failure and clears inScaning even when a model arrived, so
			// a late result is dropped.
			if (hasStop) {
				if(mCallback!=null)
					mCallback.posterScanFailed();
				dismissLoadingDialog();
				inScaning=false;
			} else {
				// showPosterNotMatchDialog resets inScaning and dismisses the loading dialog
				// itself.
				if (result == null) {
					showPosterNotMatchDialog();
				} else {
					dismissLoadingDialog();
					inScaning=false;
					// The model travels as an Intent extra under "kakaPosterScanningModel", so its
					// type must be Parcelable or Serializable for this putExtra call.
					Intent intent = new Intent(context, KakaLibPosterScanningResActivity.class);
					intent.putExtra("kakaPosterScanningModel", result);
					context.startActivity(intent);
				}
			}
			
			
		}
		
		

	}

	// mtop相关的配置
	private static final String mtopApi = KaKaLibConfig.getMTOP_HOST() + "/rest/api3.do";
	/**
	 * Sent with version "1.0" by syncGetPostMessage.
	 */
	public static final String POSTER_INFO_TAOBAO_API = "mtop.etao.kaka.poster.search";

	public static final int KAKALIB_ACTIVITY_RESULT_CODE = 0x13;

	private static AsyncTaskExecInterface taskExec;

	/**
	 * The executor is static, so every manager instance queues its tasks through the same one,
	 * built on first use.
	 */
	private static AsyncTaskExecInterface getAsyncTaskExecInterface() {
		if (taskExec == null) {
			taskExec = new AsyncTaskExecManager().build();
		}
		return taskExec;
	}

	/**
	 * 海报图片保存名称
	 */
	public final static String PosterBgName = "postBg.jpg";

	/**
	 * The fragment is kept so that dismissLoadingDialog closes the same dialog that was shown.
	 * When this field is null, the dialog is found again by its tag.
	 */
	private KakaLibLoadingDialogFragment kakaLibLoadingDialogFragment;

	private void decode(DefaultDecodeTask<?> task) {

		if (task != null) {
			getAsyncTaskExecInterface().execute(task);
		}
	}

	/**
	 * Used to show dialogs, locate the files directory and start the result activity.
	 */
	FragmentActivity context;
	KakaLibPosterCallback mCallback;

	public KakaLibPosterDecodeManager(FragmentActivity cContext, KakaLibPosterCallback callback) {
		context = cContext;
		mCallback = callback;
	}

	/**
	 * 是否正在解码中
	 */
	private boolean inScaning;

	/**
	 * 开始解析图片：显示等待对话框，保存图片并解码，再请求海报信息
	 * */
	public boolean decodePoster(final byte[] jpgStream, final int width, final int height) {
		// While a scan runs, further calls return false without doing anything. The flag is
		// cleared only in onPostExecute or in showPosterNotMatchDialog.
		if (!inScaning) {
			inScaning = true;
			// Resetting the flag keeps an earlier cancel from aborting this new scan.
			hasStop=false;
			showLoadingDialog();
			
			decode(new DefaultDecodeTask<String>() {
				@Override
				public Object decode() {
					return decodePosterFile();
				}
				public String decodePosterFile() {

					// Each scan first deletes the old file and then writes the new frame under the
					// fixed name, so only the latest frame is kept.
					File posterBg = new File(context.getFilesDir().getPath(), PosterBgName);
					if (posterBg.exists() && posterBg.isFile()) {
						posterBg.delete();
					}
					KaKaLibUtils.saveFile(jpgStream, posterBg);
					// The raw JPEG bytes and the given width and height produce the string that is
					// sent as the "content" parameter.
					return KakaPosterScanningEngine.extractPosterFeature(jpgStream, width, height);
				}
			});
			
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 取消当前扫描
	 */
    boolean hasStop;
	
	private void showLoadingDialog() {

		if (context != null) {
			
			kakaLibLoadingDialogFragment = KakaLibLoadingDialogFragment.newInstance();
			kakaLibLoadingDialogFragment.setKaCallback(new IKaDialogCallback() {

				@Override
				public void onDismiss() {

				}

				@Override
				public void onCancel() {
					// Cancelling only sets the flag. The running task goes on until its next check
					// or until onPostExecute.
					hasStop=true;
				}
			});
			// The "loadding" tag must match the lookup in dismissLoadingDialog.
			kakaLibLoadingDialogFragment.show(context.getSupportFragmentManager(), "loadding");

		}

	}

	private void dismissLoadingDialog() {
		if (context != null) {
			if (kakaLibLoadingDialogFragment == null) {
				// This finds the dialog again by tag when the field is null.
				kakaLibLoadingDialogFragment = (KakaLibLoadingDialogFragment) context.getSupportFragmentManager()
						.findFragmentByTag("loadding");
			}
			if (kakaLibLoadingDialogFragment != null)
				kakaLibLoadingDialogFragment.dismissAllowingStateLoss();
		}
	}

	private void showPosterNotMatchDialog() {
		// Clearing the flag first allows a new scan while the not-match dialog is still on screen.
		inScaning = false;
		dismissLoadingDialog();
		if (context != null) {
			KakaLibPosterNotMatchDialogFragment notMatchDialog = KakaLibPosterNotMatchDialogFragment.newInstance();
			notMatchDialog.setKaCallback(new IKaDialogCallback() {

				@Override
				public void onDismiss() {
					// Failure is reported only when the user dismisses the not-match dialog.
					if(mCallback!=null)
						mCallback.posterScanFailed();
				}

				@Override
				public void onCancel() {

				}
			});
			notMatchDialog.show(context.getSupportFragmentManager(), "PosterNotMath");
		}
	}

	public static KakaLibScanningModel syncGetPostMessage(Context context, String posterFeature) {
		KakaLibScanningModel kakaScanningModel = null;
		TaoApiRequest taoApiRequest = KakaLibMTopParserHelper.getCommonApiRequest(context, POSTER_INFO_TAOBAO_API, "1.0");
		taoApiRequest.addDataParam("content", posterFeature);

		ApiProperty apiProperty = new ApiProperty();
		byte[] postBytes = generatePostByte(taoApiRequest, KakaLibMTopParserHelper.MTOP_API3BASE);
		// A body of one byte or less means no request is made and null is returned.
		if (postBytes != null && postBytes.length > 1) {
			apiProperty.setPost(true);
			apiProperty.setPostData(postBytes);
			HashMap<String, String> header = new HashMap<String, String>();
			header.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			apiProperty.setConnectionHeader(header);

			KakaLibLog.Logd("_p", "sync req start...");
			// syncConnect returns the result directly, which is why this method runs from
			// doInBackground and not on the main thread.
			ApiResult apiResult = ApiRequestMgr.getInstance().syncConnect(mtopApi, apiProperty);

			kakaScanningModel = parsePosterApiResult(apiResult);
		}
		return kakaScanningModel;
	}

	/**
	 * Builds the POST body from the query part of the request URL.
	 */
	public static byte[] generatePostByte(TaoApiRequest taoApiRequest, String api3Base) {
		byte[] postBytes = null;

		// The full GET URL is built and everything after the first "?" is kept. For example,
		// "base?api=x&v=1.0" becomes "api=x&v=1.0". Without a "?", indexOf gives -1 and
		// substring(0) keeps the whole URL.
		String apiUrl = taoApiRequest.generalRequestUrl(api3Base);

		int paramStart = apiUrl.indexOf("?");
		String postParamStr = apiUrl.substring(paramStart + 1);

		try {
			postBytes = postParamStr.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return postBytes;
	}

	public static KakaLibScanningModel parsePosterApiResult(ApiResult apiResult) {
		KakaLibScanningModel kakaScanningModel = null;
		if (apiResult != null) {
			// A missing or empty response body yields null.
			if (apiResult.bytedata != null && apiResult.bytedata.length >= 1) {
				String responseText = null;
				try {
					responseText = new String(apiResult.bytedata, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					KakaLibLog.Logd("cm_", "err: " + e.toString());
					return kakaScanningModel;
				} catch (Exception e) {
					e.printStackTrace();
				}

				KakaLibLog.Logd("_p", "poster req resp str: " + responseText);

				ApiResponse response = new ApiResponse().parseResult(responseText);

				// Only a successful response with a data object is parsed. A data object without
				// "card" also yields null.
				if (response.success && response.data != null) {
					try {

						if (!response.data.isNull("card")) {
							KakaLibLog.Logd("_p", "starting to parse poster scanning json");

							JSONObject cardJson = response.data.getJSONObject("card");
							if (kakaScanningModel == null)
								kakaScanningModel = new KakaLibScanningModel();
							// The model keeps the whole data JSON and a flag saying it does not
							// need unzipping.
							kakaScanningModel.shouldUnzipFromJson = false;
							kakaScanningModel.json = response.data.toString();
							kakaScanningModel.cardNumber = cardJson.getInt("cardNo");
							// "content" is a JSON string nested inside card, so it is parsed a
							// second time.
							JSONObject contentJson = new JSONObject(cardJson.getString("content"));
							kakaScanningModel.imgId = contentJson.getString("imgId");
							kakaScanningModel.title = contentJson.getString("title");
							if (!contentJson.isNull("actionList")) {
								kakaScanningModel.actionList = new ArrayList<KakaLibScanningActionModel>();
								JSONArray actionJsonArray = contentJson.getJSONArray("actionList");
								for (short j = 0; j < actionJsonArray.length(); j++) {
									// Null array entries are skipped, and the same applies to null
									// picture entries below.
									if (!actionJsonArray.isNull(j)) {
										JSONObject actionJson = actionJsonArray.getJSONObject(j);
										KakaLibScanningActionModel action = new KakaLibScanningActionModel();
										action.cycle = actionJson.getInt("cycle");
										action.time = actionJson.getLong("time");
										action.delay = actionJson.getLong("delay");
										action.x = actionJson.getInt("x");
										action.y = actionJson.getInt("y");
										if (!actionJson.isNull("pics")) {
											JSONArray uriJsonArray = actionJson.getJSONArray("pics");
											action.picUriList = new ArrayList<String>();
											for (short k = 0; k < uriJsonArray.length(); k++) {
												if (!uriJsonArray.isNull(k)) {
													action.picUriList.add(uriJsonArray.getString(k));
													KakaLibLog.Logd("_p", String.format("action pic uri: %1$s",
															uriJsonArray.getString(k)));
												}
											}
										}
										action.actionStr = actionJson.getString("action");
										// The action string is split at its first ":". For
										// example, "open:abc" gives type "open" and content "abc".
										// Strings shorter than two characters leave both fields
										// null.
										if (action.actionStr != null && action.actionStr.length() > 1) {
											// parsing action type & action
											// content
											int separatorIndex = action.actionStr.indexOf(":");
											action.actionType = action.actionStr.substring(0, separatorIndex);
											action.actionContent = action.actionStr.substring(separatorIndex + 1);
											KakaLibLog.Logd("_p", String.format("actiont type: %1$s content: %2$s",
													action.actionType, action.actionContent));

										} else {
											action.actionContent = null;
											action.actionType = null;
										}

										// titColor is optional. When it is absent, titleColor
										// keeps its default.
										if (!actionJson.isNull("titColor")) {
											action.titleColor = actionJson.getInt("titColor");
										}

										kakaScanningModel.actionList.add(action);
									}
								}
							}
						}
					} catch (JSONException e) {
						// Any parse error discards the partly filled model, so the caller sees no
						// match.
						e.printStackTrace();
						kakaScanningModel = null;
					} catch (Exception e) {
						e.printStackTrace();
						kakaScanningModel = null;
					}
				}
			}
		}

		return kakaScanningModel;
	}

	/**
	 * posterScanFailed is called after a cancelled scan and when the not-match dialog is
	 * dismissed.
	 */
	public interface KakaLibPosterCallback {
		void posterScanFailed();

		void posterScanResultPageHasStart();
	}

}
