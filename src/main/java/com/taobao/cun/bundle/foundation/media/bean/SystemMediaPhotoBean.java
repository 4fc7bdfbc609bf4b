/*
 * Parcelable holder for one device photo's image id, file path and MIME type, built through the
 * Builder or rebuilt from a Parcel by CREATOR.
 */
package com.taobao.cun.bundle.foundation.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 该类用于传递。
 * 
 * 用于生成手机上的相片资源
 */
public final class SystemMediaPhotoBean implements Parcelable {

	/**
	 * Raw Creator with suppressed warnings; createFromParcel hands the parcel to the private
	 * Parcel constructor and newArray allocates a null-filled typed array.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static final Creator<SystemMediaPhotoBean> CREATOR = new Creator() {
		@Override
		public SystemMediaPhotoBean createFromParcel(Parcel parcel) {
			return new SystemMediaPhotoBean(parcel);
		}

		@Override
		public SystemMediaPhotoBean[] newArray(int size) {
			return new SystemMediaPhotoBean[size];
		}
	};
	private final long mImageID;
	private final String mImagePath;
	private final String mMimeType;

	private SystemMediaPhotoBean(Builder builder){
		this.mImageID = builder.imageId;
		this.mImagePath = builder.imagePath;
		this.mMimeType = builder.mimeType;
	}

	public long getImageID() {
		return mImageID;
	}

	public String getImagePath() {
		return mImagePath;
	}

	public String getMimeType() {
		return mMimeType;
	}

	/**
	 * Reads fields in the exact order writeToParcel writes them (long, string, string); reordering
	 * either side shifts the values and corrupts the unparcelled bean.
	 */
	private SystemMediaPhotoBean(Parcel parcel) {
		mImageID = parcel.readLong();
		mImagePath = parcel.readString();
		mMimeType = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(mImageID);
		dest.writeString(mImagePath);
		dest.writeString(mMimeType);
	}

	public static class Builder {
		/**
		 * Unset builder fields build as 0 and null, and build checks nothing.
		 */
		private long imageId;
		private String imagePath;
		private String mimeType;

		public Builder setImageID(long mImageID) {
			this.imageId = mImageID;
			return this;
		}

		public Builder setImagePath(String imagePath) {
			this.imagePath = imagePath;
			return this;
		}

		public Builder setMimeType(String mimeType) {
			this.mimeType = mimeType;
			return this;
		}
		
		public SystemMediaPhotoBean build() {
			return new SystemMediaPhotoBean(this);
		}
	}

}
