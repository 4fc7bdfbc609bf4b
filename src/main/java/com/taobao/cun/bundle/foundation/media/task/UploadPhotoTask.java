/*
 * Checks that a local photo can be read and uploads it through ApiService, posting exactly one
 * result message to the handler for each attempt. upload() parses the model's file path into a
 * photo id bean, rejects non-local schemes, missing files and files whose image bounds cannot be
 * read, records size and dimensions in the model, then starts the upload with this task as
 * listener. Every outcome, whether an early rejection or an upload callback, goes through
 * sendResult. sendResult calls removeTempPhotoInExFileDir and posts message 1004 carrying an
 * UploadPhotoResultModel. call() lets the task run in an executor.
 */
package com.taobao.cun.bundle.foundation.media.task;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.bean.PhotoIdBeanParser;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.enumeration.UploadPhotoResultState;
import com.taobao.cun.bundle.foundation.media.ui.model.UploadPhotoModel;
import com.taobao.cun.bundle.foundation.media.ui.model.UploadPhotoResultModel;
import com.taobao.cun.bundle.foundation.media.utils.BitmapCodecUtils;
import com.taobao.cun.bundle.foundation.media.utils.FileUtils;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.FileUploadAdapterListener;
import com.taobao.cun.util.Logger;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 上传图片的任务
 */
public final class UploadPhotoTask implements FileUploadAdapterListener, Callable<UploadPhotoModel>
{
	private final Handler handler;
	private final UploadPhotoModel model;
	/**
	 * Set by upload() and read by sendResult; it stays null when parsing the path fails, so
	 * sendResult must check it.
	 */
	private IPhotoIdBean photoId;

	public UploadPhotoTask(Handler handler, UploadPhotoModel model)
	{
		this.handler = handler;
		this.model = model;
	}

	@Override
	public UploadPhotoModel call() throws Exception
	{
		// The returned model is the one passed in; success or failure is only reported through the
		// handler message, not through this return value.
		return upload();
	}

	//校验本地图片并发起上传，结果通过回调发送
	public UploadPhotoModel upload() throws Exception
	{
	
		try
		{
			photoId = new PhotoIdBeanParser(model.getFilePath()).createBean();
		}
		catch (Exception e)
		{
			Logger.logException(e);
			sendResult(null, 1002, "PhotoId 格式非法");
			return this.model;
		}
		// Parsing runs before this scheme check, so a malformed path reports 1002 even when it is
		// not local.
		if (!ExPhenixSchemeType.isLocalFile(model.getFilePath())) {
			sendResult(null, 1003, "上传任务仅限于本地图片");
			return this.model;
		}
		
		String path = photoId.getPhotoFullPathInExFileDir(null);
		if (TextUtils.isEmpty(path))
		{
			sendResult(null, 1002, "存储异常");
			return this.model;
		}
		
		File file = new File(path);
		if (!file.isFile() || !file.exists())
		{
			sendResult(null, 1002, "存储异常");
			return this.model;
		}
		
		// A null result or a -1 width or height means the file's image header could not be
		// decoded.
		BitmapFactory.Options options = BitmapCodecUtils.readBounds(file);
		if(null == options || options.outHeight == -1 || options.outWidth == -1){
			sendResult(null, 1005, "图片文件格式非法");
			return this.model;
		}
		
		// These values are copied into the success result by sendResult, so they must be set
		// before the upload starts.
		model.setPhotoFileSize(FileUtils.getFileSize(file));
		model.setSize(options.outWidth, options.outHeight);

		// Passing this as listener routes the upload's onComplete and onSuccess callbacks into
		// sendResult.
		BundlePlatform.getService(ApiService.class).uploadFileWithListener(file.getAbsolutePath(),model.getSeccode(),null,this);
		
		return this.model;
	}
	@Override
	public void onStart() {
	
	}
	@Override
	public void onProgress(int percent) {
		
	}
	@Override
	public void onComplete(String track,String errorCode,String errorMessage) {
		// Error codes that are not numeric fall back to 5000, e.g. "402" gives 402 but "timeout"
		// gives 5000.
		int errorCodeInt = 5000;
		try {
	        errorCodeInt = Integer.parseInt(errorCode);
        } catch (NumberFormatException e) {
	        errorCodeInt = 5000;
	        e.printStackTrace();
        }
		sendResult(null, errorCodeInt, errorMessage);
	}
	@Override
	public void onSuccess(String md5) {
		// An empty md5 counts as failure, because sendResult would otherwise treat it as a failed
		// result with code 0.
		if (TextUtils.isEmpty(md5))
		{
			sendResult(null, 5000, "未知异常");
		}
		else
		{
			sendResult(md5, 0, null);
		}
	}

	/**
	 * The state depends only on md5: a non-empty md5 gives SUCCESS with url set to md5, and
	 * errorCode and errorDesc are then ignored; an empty or null md5 gives FAIL with the given
	 * code and message.
	 */
	private void sendResult(String md5, int errorCode, String errorDesc)
	{
		// photoId 解析失败时为空
		if (photoId != null)
		{
			photoId.removeTempPhotoInExFileDir(null);
		}
		
		UploadPhotoResultModel.Builder builder;
		if (TextUtils.isEmpty(md5))
		{
			builder = new UploadPhotoResultModel.Builder(model.getTaskId(), model.getIndex(), UploadPhotoResultState.FAIL);
			builder.setErrCode(errorCode).setErrMsg(errorDesc);
		}
		else
		{
			builder = new UploadPhotoResultModel.Builder(model.getTaskId(), model.getIndex(), UploadPhotoResultState.SUCCESS);
			builder.setUrl(md5).setPhotoFileSize(model.getPhotoFileSize()).setWidth(model.getWidth()).setHeight(model.getHeight());
		}
		UploadPhotoResultModel resultModel = builder.build();
		// Receivers find the result under message what 1004 and the Bundle key
		// "Key_UploadPhotoResult".
		Message msg = handler.obtainMessage(1004);
		Bundle data = new Bundle();
		data.putParcelable("Key_UploadPhotoResult", resultModel);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
