/*
 * Turns a pushed group image message into one MessageItem whose content is a download URL for the
 * original image and whose preview URL fetches a scaled copy. The injected IImageMsgPacker
 * supplies the default original size, the default format and the preview size derived from the
 * original size. The uid and tid given at construction go into both URLs. unpackData fills msgItem
 * and getMsgItem hands it out, with null meaning the last decode failed.
 */
package com.alibaba.mobileim.channel.itf.tribe;

import android.graphics.Rect;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.service.IImageMsgPacker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrashReporter;
import unnamed.CloudService;
import unnamed.MsgUtils;

/**
 * 接收群消息，图片类型
 *
 */
public class PushTribeImageMsgPacker implements JsonPacker {
	private long tid;//群id	
	private String uid;//用户id，用于拼接下载地址的参数
	private MessageItem msgItem;//解析出来后的消息封装
	private IImageMsgPacker service;//提供图片尺寸和默认格式
	public PushTribeImageMsgPacker(IImageMsgPacker service, String uid, long tid){
		this.service = service;
		this.uid = uid;
		this.tid = tid;
	}

	@Override
	public String packData() {
		return null;
	}

	@Override
	public int unpackData(String jsonData) {
		// Reset first so that the result at the end reflects only this call.
		msgItem = null;
		try {
			JSONObject jObj = new JSONObject(jsonData);
			String fromId = jObj.getString("fromId");
			int msgTime = jObj.getInt("msgSendTime");
			long msgId = jObj.getLong("uuid");
			// A zero uuid is treated as absent and replaced with a locally generated id.
			if(msgId == 0){
				msgId = MsgUtils.generateUuid();
			}
			JSONObject msgContentObj = jObj.getJSONObject("msgContent");
			String fileExtend = msgContentObj.getString("fileextend");
			// Hash plus extension, e.g. hash "ab12" and ".png" give "ab12.png".
			String fileName = msgContentObj.getString("filehash") + fileExtend;
			int fileLen = msgContentObj.getInt("filelen");
			String ftsip = msgContentObj.getString("ftsip");
			int ftsport = msgContentObj.getInt("ftsport");
			String ssession = msgContentObj.getString("ssession");
			Rect oriImageSize = service.getOriImageSize();
			Rect thumbSize = null;
			String tribeImgFt_prefix = CloudService.getFtsProxyUrl() + "fetch?";
			String defaultThumbnailFormat = service.getDefaultImageFormat();
			int tmpOriginWidth = oriImageSize.width();
			int tmpOriginHeight = oriImageSize.height();
			String contentType = "";
			if(msgContentObj.has("width")){//消息内容里有宽高时，以消息内容为准
				tmpOriginWidth = msgContentObj.getInt("width");
			}
			if(msgContentObj.has("height")){
				tmpOriginHeight = msgContentObj.getInt("height");
			}
			// Empty extension uses the default format for both URLs. ".gif" gives contentType
			// "gif" for the original while the preview keeps the default format. Any other
			// extension, such as ".jpg", sets both to "jpg".
			if(TextUtils.isEmpty(fileExtend)){
				contentType = defaultThumbnailFormat;
			}else if(".gif".equals(fileExtend)){
				contentType = fileExtend.substring(1, fileExtend.length());
			}else{
				defaultThumbnailFormat = fileExtend.substring(1, fileExtend.length());
				contentType = defaultThumbnailFormat; 
			}
			// Overwrites the Rect returned by getOriImageSize in place, so getPreImageSize
			// receives a rectangle at origin 0,0 with the final width and height.
			oriImageSize.left = 0;
			oriImageSize.right = tmpOriginWidth;
			oriImageSize.top = 0;
			oriImageSize.bottom = tmpOriginHeight;
			thumbSize = service.getPreImageSize(oriImageSize);
	        StringBuilder builder = new StringBuilder(128);
	        // Only uid is URL-encoded; ftsip, ssession and filename go in as received. thumbnail=0
	        // requests the original at its full width and height.
	        builder.append(tribeImgFt_prefix).append("uid=").append(URLEncoder.encode(uid, "UTF-8"))
	            .append("&tid=").append(tid).append("&ftsip=").append(ftsip)
	            .append("&ftsport=").append(ftsport).append("&ssession=")
	            .append(ssession).append("&filesize=").append(fileLen).append("&filename=")
	            .append(fileName).append("&thumbnail=0")
	            .append("&width=").append(tmpOriginWidth).append("&height=")
	            .append(tmpOriginHeight).append("&format=").append(contentType);
			
			StringBuilder builder2 = new StringBuilder();//预览图
	        builder2.append(tribeImgFt_prefix).append("uid=").append(URLEncoder.encode(uid, "UTF-8"))
	        .append("&tid=").append(tid)
	            .append("&ftsip=").append(ftsip).append("&ftsport=").append(ftsport)
	            .append("&ssession=").append(ssession).append("&filesize=")
	            .append(fileLen).append("&filename=").append(fileName)
	            .append("&thumbnail=").append(2)//取预览图
	            .append("&width=").append(thumbSize.width())// 预览图的宽度
	            .append("&height=").append(thumbSize.height())//预览图的高度
	            .append("&format=").append(defaultThumbnailFormat)
	            .append("&thumb_width=").append(thumbSize.width())//预览图宽为缩放后的图宽
	            .append("&thumb_height=").append(thumbSize.height());//预览图高为缩放后的图高
			msgItem = new MessageItem();
			msgItem.setFromId(fromId);
			msgItem.setTime(msgTime);
			msgItem.setMsgId(msgId++);
			msgItem.setFileSize(fileLen);// 文件大小
			msgItem.setFileName(fileName);// 文件名
			msgItem.setSubType(7);
			// The item carries the preview size, not the original size.
			msgItem.setWidth(thumbSize.width());//缩放后的图宽
			msgItem.setHeight(thumbSize.height());//缩放后的图高
			msgItem.setContent(builder.toString());// 原图下载地址
			msgItem.setPreviewUrl(builder2.toString());// 预览图下载地址
			
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
		} catch (RemoteException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
		} catch (UnsupportedEncodingException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
		}
		// msgItem is assigned only after all parsing, so any caught exception leaves it null and
		// gives -1.
		return msgItem == null ? -1 : 0;
	}

	/**
	 * @return the msgItem
	 */
	public MessageItem getMsgItem() {
		return msgItem;
	}

}
