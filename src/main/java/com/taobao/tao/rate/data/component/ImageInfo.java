/*
 * Describes one image in a rating: its local path, thumbnail url, file id and a status string to
 * compare against the IMAGE_STATUS constants. As a Parcelable it writes the four strings in a
 * fixed order, and the Parcel constructor reads them back in that order.
 */
package com.taobao.tao.rate.data.component;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {
    
    /**
     * Statuses are strings, so compare them with equals rather than ==. For example, a status of
     * "1" equals IMAGE_STATUS_SUCCESS.
     */
    public static String IMAGE_STATUS_UPLOAD_INVALID = "0";
    public static String IMAGE_STATUS_SUCCESS = "1";
    public static String IMAGE_STATUS_FROZEN = "2";
    public static String IMAGE_STATUS_SELF_DELETED = "3";
    public static String IMAGE_STATUS_OTHER_DELETED = "4";
    
    public String localPath;
    public String thumbnailUrl;
    public String fileId;
    public String status;//0上传失败，1上传成功，2已删除--冻结， 3已删除--用户自己删除,4已删除--其它用户删除
    
	@Override
	public int describeContents() {
		return 0;
	}

	public ImageInfo() 
	{	
	}
	
	/**
	 * The read order must match writeToParcel; swapping two lines would put one string into the
	 * other field.
	 */
	public ImageInfo(Parcel p) {
		localPath = p.readString();
		thumbnailUrl = p.readString();
		fileId = p.readString();
		status = p.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(localPath);
		dest.writeString(thumbnailUrl);
		dest.writeString(fileId);
		dest.writeString(status);
	}
	
	public static final Creator<ImageInfo> CREATOR = new Creator() {
		 
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }
 
        @Override
        public ImageInfo[] newArray(int size) {

            return new ImageInfo[size];
        }
    };

}
