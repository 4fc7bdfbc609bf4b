/*
 * Parcelable holder for one device photo folder: its id, name, photo count and first photo's id.
 * Instances come from the Builder or, after being passed through a Parcel, from CREATOR. Callers
 * read the fields through getters only.
 */
package com.taobao.cun.bundle.foundation.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 该类用于传递。
 * 
 * 用于生成手机上的相片目录资源
 */
public final class SystemMediaPhotoFolderBean implements Parcelable {

	/**
	 * createFromParcel hands the parcel to the private Parcel constructor; newArray returns a
	 * null-filled array of the requested size.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static final Creator<SystemMediaPhotoFolderBean> CREATOR = new Creator() {
		@Override
		public SystemMediaPhotoFolderBean createFromParcel(Parcel parcel) {
			return new SystemMediaPhotoFolderBean(parcel);
		}

		@Override
		public SystemMediaPhotoFolderBean[] newArray(int size) {
			return new SystemMediaPhotoFolderBean[size];
		}
	};

	private final String mFolderId;
	private final String mFolderName;
	private final int mCount;// 该目录下一共有几张照片
	private final long mFirstPhotoID;

	public String getFolderId() {
		return mFolderId;
	}

	public String getFolderName() {
		return mFolderName;
	}

	public int getCount() {
		return mCount;
	}

	public long getFirstPhotoID() {
		return mFirstPhotoID;
	}

	/**
	 * Must read in the order writeToParcel writes: string, string, int, long; any mismatch shifts
	 * every later field.
	 */
	private SystemMediaPhotoFolderBean(Parcel parcel) {
		mFolderId = parcel.readString();
		mFolderName = parcel.readString();
		mCount = parcel.readInt();
		mFirstPhotoID = parcel.readLong();
	}

	private SystemMediaPhotoFolderBean(Builder builder) {
		this.mFolderId = builder.folderId;
		this.mFolderName = builder.folderName;
		this.mCount = builder.count;
		this.mFirstPhotoID = builder.firstPhotoID;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mFolderId);
		dest.writeString(mFolderName);
		dest.writeInt(mCount);
		dest.writeLong(mFirstPhotoID);
	}
	
	public static class Builder {
		/**
		 * Fields left unset build as null id and name and a zero count and first photo id; no
		 * values are validated.
		 */
		private String folderId;
		private String folderName;
		private int count;
		private long firstPhotoID;
		

		public Builder setFolderId(String folderId) {
			this.folderId = folderId;
			return this;
		}

		public Builder setFolderName(String folderName) {
			this.folderName = folderName;
			return this;
		}

		public Builder setCount(int count) {
			this.count = count;
			return this;
		}

		public Builder setFirstPhotoID(long firstPhotoID) {
			this.firstPhotoID = firstPhotoID;
			return this;
		}
		
		public SystemMediaPhotoFolderBean build() {
			return new SystemMediaPhotoFolderBean(this);
		}
		
	}

}
