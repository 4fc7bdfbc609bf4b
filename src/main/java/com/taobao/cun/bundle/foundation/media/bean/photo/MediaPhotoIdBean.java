/*
 * Identifies a photo by ID, scheme, an optional size, and a numeric image id with a kind of 1, 2
 * or 3, and carries nothing else. It stores no data and no file paths: write and path calls throw
 * NotSupportedException, readOriginalPhotoData returns null, and the cleanup calls do nothing. Its
 * memory cache key is the bare photoId with no size. Instances come from Builder or from a Parcel,
 * and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.taobao.cun.bundle.foundation.media.bean.photo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

import java.io.InputStream;
import java.util.Locale;

public class MediaPhotoIdBean implements IPhotoIdBean {

	private final String originPhotoId;
	private final ExPhenixSchemeType photoIdScheme;
	private final String photoId;
	private final PhotoSize photoSize;
	private final long systemMediaImageId;
	/**
	 * Is 0 only when the Builder's setter was never called, because that setter accepts nothing
	 * but 1, 2 or 3.
	 */
	private final int systemMediaImageKind;
	

	private MediaPhotoIdBean(Builder builder) {
		super();
		this.originPhotoId = builder.originPhotoId;
		this.photoIdScheme = builder.photoIdScheme;
		this.photoId = builder.photoId;
		this.photoSize = builder.photoSize;
		this.systemMediaImageId = builder.systemMediaImageId;
		this.systemMediaImageKind = builder.systemMediaImageKind;
	}

	@Override
	public String getOriginPhotoId() {
		return originPhotoId;
	}

	@Override
	public String getFileId() throws NotSupportedException {
		throw new NotSupportedException();
	}

	@Override
	public FileIdType getFileIdType() throws NotSupportedException {
		throw new NotSupportedException();
	}

	@Override
	public ExPhenixSchemeType getPhotoIdScheme() {
		return photoIdScheme;
	}

	@Override
	public String getPhotoId() {
		return photoId;
	}

	@Override
	public String getMemCacheKey() {
		// Unlike the file-backed bean, no size suffix is added, so every size of this photo shares
		// one memory cache entry.
		return photoId;
	}

	@Override
	public PhotoSize getPhotoSize() throws NotSupportedException {
		return photoSize;
	}

	@Override
	public boolean writeOriginalPhotoData(InputStream in) throws NotSupportedException {
		throw new NotSupportedException();
	}

	@Override
	public boolean writeOriginalPhotoData(Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws NotSupportedException {
		throw new NotSupportedException();
	}

	@Override
	public InputStream readOriginalPhotoData() throws NotSupportedException {
		// Returns null instead of throwing, so callers must check for null even when no exception
		// occurs.
		return null;
	}

	@Override
	public String getPhotoFullPathInExFileDir(PhotoSize photoSize) throws NotSupportedException {
		throw new NotSupportedException();
	}

	@Override
	public void removeTempPhotoInExFileDir(PhotoSize photoSize) {
		// do nothing;
	}

	@Override
	public void clearAllCache() {
		// do nothing;
	}

	@Override
	public int getAliBizId() {
		return 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(originPhotoId);
		// photoIdScheme must be non-null here; the six fields are written in the order the Parcel
		// constructor reads them back.
		dest.writeInt(photoIdScheme.getCode());
		dest.writeString(photoId);
		dest.writeParcelable(photoSize, flags);
		dest.writeLong(systemMediaImageId);
		dest.writeInt(systemMediaImageKind);
	}

	/**
	 * Reads must follow the write order; reading the long before the parcelable, for example,
	 * would assign bytes to the wrong fields.
	 */
	private MediaPhotoIdBean(Parcel in) {
		originPhotoId = in.readString();
		photoIdScheme = ExPhenixSchemeType.fromCode(in.readInt());
		photoId = in.readString();
		photoSize = in.readParcelable(PhotoSize.class.getClassLoader());
		systemMediaImageId = in.readLong();
		systemMediaImageKind = in.readInt();
	}

	public static final Parcelable.Creator<MediaPhotoIdBean> CREATOR = new Parcelable.Creator<MediaPhotoIdBean>() {

		@Override
		public MediaPhotoIdBean createFromParcel(Parcel source) {
			return new MediaPhotoIdBean(source);
		}

		@Override
		public MediaPhotoIdBean[] newArray(int size) {
			return new MediaPhotoIdBean[size];
		}

	};

	public static class Builder {
		private String originPhotoId;
		private ExPhenixSchemeType photoIdScheme;
		private String photoId;
		private PhotoSize photoSize;
		private long systemMediaImageId;
		private int systemMediaImageKind;

		public Builder setOriginPhotoId(String originPhotoId) {
			this.originPhotoId = originPhotoId;
			return this;
		}

		public Builder setPhotoIdScheme(ExPhenixSchemeType photoIdScheme) {
			this.photoIdScheme = photoIdScheme;
			return this;
		}

		public Builder setPhotoId(String photoId) {
			this.photoId = photoId;
			return this;
		}

		/**
		 * Returns void, unlike the other setters, so it must be called as a separate statement
		 * rather than in a chain.
		 */
		public void setPhotoSize(PhotoSize photoSize) {
			this.photoSize = photoSize;
		}

		public Builder setSystemMediaImageId(long systemMediaImageId) {
			this.systemMediaImageId = systemMediaImageId;
			return this;
		}

		// only the kinds 1, 2 and 3 are accepted
		public Builder setSystemMediaImageKind(int systemMediaImageKind) {
			// For example, 2 is stored and the builder is returned, while 4 throws with the
			// message "the argument 4 is illegal, must be one of 1 2 3".
			if (systemMediaImageKind == 1
					|| systemMediaImageKind == 2
					|| systemMediaImageKind == 3) {
				this.systemMediaImageKind = systemMediaImageKind;
			} else {
				throw new IllegalArgumentException(String.format(Locale.US, 
						"the argument %1$d is illegal, must be one of %2$d %3$d %4$d",
						systemMediaImageKind, 1, 2, 3));
			}
			return this;
		}

		/**
		 * Unset fields keep their defaults: null for the objects, and 0 for the image id and kind.
		 */
		public MediaPhotoIdBean build() {
			return new MediaPhotoIdBean(this);
		}
	}
}
