/*
 * Tracks image uploads for rate editing by combining an ImageUploader, which does the uploading
 * and reports its status, with a local map of already-known images. Upload queries such as status,
 * progress, error and storage key or path are answered by the uploader for the given path.
 * addImage and getFileId work only on the map. onDestroy releases the uploader but leaves the map
 * in place.
 */
package com.taobao.tao.rate.sdk.protocol.impl;

import android.content.Context;

import com.taobao.tao.rate.data.component.ImageInfo;
import com.taobao.tao.rate.net.mtop.upload.ImageUploader;
import com.taobao.tao.rate.net.mtop.upload.UploadImageInfo;
import com.taobao.tao.rate.sdk.protocol.ImageService;

import java.util.HashMap;

public class ImageServiceImpl implements ImageService{
	private ImageUploader mUploader;
	/**
	 * Keyed by thumbnail URL, not by file id. Adding the same thumbnail URL twice keeps only the
	 * later ImageInfo.
	 */
	private HashMap<String, ImageInfo> mImageMap;
	
	public ImageServiceImpl(Context context){
		mUploader = new ImageUploader(context);
		mImageMap = new HashMap<String, ImageInfo>();
	}
	
	@Override
	public boolean isImageUploading(){
		return mUploader.isImageUploading();
	}
	
	@Override
	public void cancelUploading(String tipText){
		mUploader.cancel(tipText);
	}
	
	@Override
	public UploadImageInfo.UploadStatus getUploadingStatus(String tipText){
		return mUploader.getUploadStatus(tipText);
	}
	@Override
	public String getErrMessage(String tipText){
		return mUploader.getErrMessage(tipText);
	}
	@Override
	public String getUploadedTFSKey(String tipText){
		return mUploader.getTFSKey(tipText);
	}
	
	@Override
	public void addImage(String fileId, String thumbnailUrl, String status){
		ImageInfo info = new ImageInfo();
		info.fileId = fileId;
		info.thumbnailUrl = thumbnailUrl;
		info.status = status;
		mImageMap.put(thumbnailUrl, info);
	}
	
	public void onDestroy(){
		mUploader.onDestroy();
	}
	
	@Override
	public void uploadImage(String path){
		mUploader.upload(path);
	}
	
	@Override
	public int getUploadingProgress(String path){
		return mUploader.getUploadProgress(path);
	}
	
	/**
	 * The path must equal a thumbnailUrl passed to addImage. Otherwise, or when that entry was
	 * stored with a null fileId, the result is null.
	 */
	@Override
	public String getFileId(String path){
		String fileId = null;
		ImageInfo imageInfo = mImageMap.get(path);
		if(imageInfo != null){
			fileId = imageInfo.fileId;
		}
		return fileId;
	}
	
	@Override
	public String getUploadedTFSPath(String path){
		return mUploader.getTFSPath(path);
	}
}
