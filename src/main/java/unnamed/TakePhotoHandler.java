/*
 * Uploads the first image from a photo-taking result and turns the upload outcome into a Result.
 * handleResult picks a business code from the stored params, queues the upload and arms a timeout
 * on a main-looper handler. handleMessage handles upload outcomes only while pendingContext is
 * set. Finishing paths call reset.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.open.CameraBridge$2;
import com.taobao.open.Result;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

import pnf.this_.object.does.not.Exist;

public class TakePhotoHandler implements Handler.Callback {
	private Object pendingContext;
	/**
	 * Bound to the main looper, so handleMessage and the timeout task run on the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper(), this);
	private Runnable timeoutTask;
	private String params;

	/**
	 * Clears state through the static instance, and does nothing if it is already null.
	 */
	public static final void onTakePhotoTimeout() {
		Exist.b(Exist.a() ? 1 : 0);
		Log.i("CameraBridge", "takePhotoCallback Not Called, There Some Error In BrowserActivity");
		if (instance != null) {
			instance.reset();
		}
	}

	public static Handler getHandler(TakePhotoHandler taker) {
		Exist.b(Exist.a() ? 1 : 0);
		return taker.handler;
	}

	public void handleResult(Intent data) {
		Exist.b(Exist.a() ? 1 : 0);
		TaoLog.Logd("CameraBridge", "Call TakePhotoCallback");
		if (data == null) {
			Result result = new Result();
			result.setErrorCode(ResultCodes.CODE_CANCELLED);
			reset();
		} else {
			// A missing or empty imagelist is treated as a cancel; otherwise only the first path
			// is uploaded.
			List<String> imageList = data.getStringArrayListExtra("imagelist");
			if ((imageList == null) || (imageList.isEmpty())) {
				Result result = new Result();
				result.setErrorCode(ResultCodes.CODE_CANCELLED);
				reset();
			} else {
				UploadFileInfo info = new UploadFileInfo();
				info.setFilePath((String)imageList.get(0));
				// Malformed params make the parser throw a JSONException out of this method.
				JaeApiContext context = JaeContextParser.parse(this.params);
				if (context == null) {
					// Falls back to mtopupload when params are not JSON or lack bizCode.
					String bizCode = "mtopupload";
					try {
						JSONObject jsobj = JSONObject.parseObject(this.params);
						if (jsobj != null) {
							bizCode = jsobj.getString("bizCode");
						}
					} catch (Exception _e) {

					}
					if (bizCode == null) {
						bizCode = "mtopupload";
					}
					info.setBizCode(bizCode);
				} else {
					info.setBizCode("jae");
					info.setOwnerNick(context.getOwnerNick());
				}
				if (TaoLog.getLogStatus()) {
					TaoLog.Logd("CameraBridge", info.getFilePath() + ", exists: " + new File(info.getFilePath()).exists());
				}
				FileUploadMgr.getInstance().addTask(info, new CameraBridge$2(this));
				// Give the upload five minutes before the timeout task runs
				this.handler.removeCallbacks(this.timeoutTask);
				this.handler.postDelayed(this.timeoutTask, 300000L);
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		Exist.b(Exist.a() ? 1 : 0);
		// With nothing pending the message is ignored, and true is returned either way, so it
		// counts as handled.
		if (this.pendingContext != null) {
			if (msg.obj == null) {
				Result result = new Result();
				result.setErrorCode(ResultCodes.CODE_FAILED);
				reset();
			} else {
				Result result;
				switch (msg.what) {
					// msg.obj's text becomes one map with url set to that text and status "2",
					// listed under urls; empty text gives CODE_FAILED.
					case 22:
						result = new Result();
						List<Map<String, String>> _urls = new ArrayList<Map<String, String>>(2);
						if ((msg.obj == null) || (TextUtils.isEmpty(msg.obj.toString()))) {
							result.setErrorCode(ResultCodes.CODE_FAILED);
						} else {
							Map<String, String> _url = new HashMap<String, String>();
							_url.put("url", msg.obj.toString());
							_url.put("status","2");
							_urls.add( _url);
							result.getData().put("urls", _urls);
						}
						reset();
						break;
					case 23:
						result = new Result();
						result.setErrorCode(ResultCodes.CODE_FAILED);
						reset();
						break;
					// Other codes are only logged and leave the pending state in place.
					default:
						TaoLog.Logd("CameraBridge", "Error Message " + msg.what + "  " + msg.obj);
				}


			}
		}

		return true;
	}

	/**
	 * After this, handleMessage ignores messages until pendingContext is set again.
	 */
	public void reset() {
		Exist.b(Exist.a() ? 1 : 0);
		this.pendingContext = null;
		this.params = null;
		this.instance = null;
	}

	private static TakePhotoHandler instance = null;
}
