/*
 * Contract for a photo handle that can be parceled and can expose a memory cache key, original
 * data streams and on-disk paths. Implementations throw NotSupportedException for operations their
 * storage model lacks: MediaPhotoIdBean does so for writes and paths, and FilesPhotoIdBean for
 * file IDs. Because the interface extends Parcelable, each implementation also supplies
 * writeToParcel, a matching Parcel constructor and a static CREATOR.
 */
package com.taobao.cun.bundle.foundation.media.bean.photo;

import android.graphics.Bitmap;
import android.os.Parcelable;

import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.enumeration.MediaType;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

import java.io.InputStream;

/**
 * 注意这个接口实现了Parcelable接口，并且实现类都提供了静态的CREATOR属性
 *
 */
public interface IPhotoIdBean extends Parcelable {

	static final String UNKNOW_PHOTO_EXT = ".unknow";

	/** 照片的存储类型 */
	MediaType MEDIA_PHOTO = MediaType.PHOTO;

	/**
	 * 获取原始图片ID
	 */
   public String getOriginPhotoId();
    
    
    /**
     * 获取文件ID，不支持时抛出 NotSupportedException
     */
    public String getFileId() throws NotSupportedException;
    
    /**
     * 获取文件ID的类型，不支持时抛出 NotSupportedException
     */
    public FileIdType getFileIdType() throws NotSupportedException;
    
    /**
     * 获取照片ID的scheme类型
     */
    public ExPhenixSchemeType getPhotoIdScheme();
    
    /**
     * 获取照片ID
     */
    @Deprecated
    public String getPhotoId();
    
    /**
     * 获取内存缓存的 key
     */
    public String getMemCacheKey();
	
	/**
	 * 获取图片的大小
	 */
	public PhotoSize getPhotoSize() throws NotSupportedException;
	
	/**
	 * 写原始数据到文件中
	 */
	public boolean writeOriginalPhotoData(InputStream in) throws NotSupportedException;
	
	/**
	 * 写原始数据到文件中
	 */
	public boolean writeOriginalPhotoData(Bitmap bitmap, Bitmap.CompressFormat format, 
			int quality) throws NotSupportedException;

	/**
	 * 读取原始数据到流中
	 */
	public InputStream readOriginalPhotoData() throws NotSupportedException;
	
	/**
	 * 获取当前的全路径
	 */
	public String getPhotoFullPathInExFileDir(PhotoSize photoSize) throws NotSupportedException;
	
	/**
	 * 移出缓存中的文件
	 */
	public void removeTempPhotoInExFileDir(PhotoSize photoSize);
	
	/**
	 * 完全清理该缓存
	 */
	public void clearAllCache();
	
	/**
	 * 获取阿里内部业务号, 0为未知
	 */
	public int getAliBizId();
}
