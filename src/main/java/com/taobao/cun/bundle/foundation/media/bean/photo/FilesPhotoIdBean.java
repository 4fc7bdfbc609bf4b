/*
 * Wraps a photo, keyed by photoId, whose bytes live in two file storages obtained from
 * StorageService. The persistent "InternalPhoto" storage holds the original under secondary key
 * "0". The non-persistent "ExternalPhoto" storage holds copies of that original, or resampled
 * JPEGs keyed by packed width and height. Original data is written and read only through the first
 * storage, while getPhotoFullPathInExFileDir fills the second on demand from the first and returns
 * the path string it reports. Both constructors, from Builder and from Parcel, build the same two
 * storage options.
 */
package com.taobao.cun.bundle.foundation.media.bean.photo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.media.utils.BitmapCodecUtils;
import com.taobao.cun.bundle.foundation.media.utils.SimpleMethodUtils;
import com.taobao.cun.bundle.foundation.storage.IExFileStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.util.Logger;

import java.io.InputStream;
import java.io.OutputStream;

public class FilesPhotoIdBean implements IPhotoIdBean {

	private final String originPhotoId;
	private final ExPhenixSchemeType photoIdScheme;
	private final String photoId;
	private final PhotoSize photoSize;

	/**
	 * Named "InternalPhoto" and persistent, with min and max size settings of 20971520 and
	 * 41943040 bytes; holds the original data under key "0".
	 */
	private final IExFileStorage encryptFileStorage;
	/**
	 * Named "ExternalPhoto" and not persistent; holds the copies whose paths
	 * getPhotoFullPathInExFileDir returns.
	 */
	private final IExFileStorage nonEncryptFileStorage;

	private FilesPhotoIdBean(Builder builder) {
		super();
		this.originPhotoId = builder.originPhotoId;
		this.photoIdScheme = builder.photoIdScheme;
		this.photoId = builder.photoId;
		this.photoSize = builder.photoSize;

		StorageService service = BundlePlatform.getService(StorageService.class);
		StorageOption.Builder optionBuilder = new StorageOption.Builder();

		// The same builder is reused for the second option, so every setting is set again below
		// rather than left over from this call.
		optionBuilder.setName("InternalPhoto").setPersistent(true).setEncrypted(false).setCompressed(false).setMinSizeBytes(20971520L).setMaxSize(41943040L);
		this.encryptFileStorage = service.getExFileStorage(optionBuilder.build());

		optionBuilder.setName("ExternalPhoto").setPersistent(false).setEncrypted(false).setCompressed(false).setMinSizeBytes(20971520L).setMaxSize(41943040L);
		this.nonEncryptFileStorage = service.getExFileStorage(optionBuilder.build());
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
		// The key is photoId plus "_WxH" when a size is set, so each size is cached apart; for
		// example "p1" at 200x100 becomes "p1_200X100".
		StringBuilder memKey = new StringBuilder(photoId);
		if (photoSize != null) {
			memKey.append('_').append(photoSize.getWidth()).append('X').append(photoSize.getHeight());
		}
		return memKey.toString();
	}
	
	/**
	 * Gives the secondary key for storage calls: "0" names the original, and a size that passes
	 * checkActualSize names its own resampled copy.
	 */
	private String getSecondaryKey(PhotoSize photoSize) {
		return photoSize != null && photoSize.checkActualSize() ? 
				String.valueOf(mergeWidthHeight(photoSize)) : "0";
	}
	
	/**
	 * Puts width in the upper 16 bits and the low 16 bits of height in the lower bits; for example
	 * 800x600 gives 800<<16 = 52428800, OR 600 = 52429400.
	 */
	private static int mergeWidthHeight(PhotoSize photoSize) {
		return (photoSize.width << 16) | (photoSize.height & 0xFFFF);
	}

	@Override
	public PhotoSize getPhotoSize() throws NotSupportedException {
		return photoSize;
	}

	@Override
	public boolean writeOriginalPhotoData(InputStream in) throws NotSupportedException {
		// Stores the stream as the original under key "0" in the internal storage and returns the
		// storage's result unchanged.
		return encryptFileStorage.writeStream(photoId, getSecondaryKey(null), null, in);
	}

	@Override
	public boolean writeOriginalPhotoData(Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws NotSupportedException {
		// A null or recycled bitmap cannot be compressed, so no stream is opened and false is
		// returned.
		if (bitmap == null || bitmap.isRecycled()) {
			return false;
		}

		boolean ret = false;
		OutputStream out =null;
		try {
			out = encryptFileStorage.openOutputStream(photoId, getSecondaryKey(null), null);
			if (out != null) {
				// ret stays false if no stream could be opened or if compress throws; the
				// exception is logged and not rethrown.
				ret = bitmap.compress(format, quality, out);
			}
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			// clearDir runs on key "0" whether or not the write succeeded, and it runs before the
			// stream is closed.
			encryptFileStorage.clearDir(photoId, getSecondaryKey(null), null);
			SimpleMethodUtils.closeQuietly(out);
		}
		return ret;
	}

	@Override
	public InputStream readOriginalPhotoData() throws NotSupportedException {
		return encryptFileStorage.openInputStream(photoId, getSecondaryKey(null), null);
	}

	@Override
	public String getPhotoFullPathInExFileDir(PhotoSize photoSize) throws NotSupportedException {
		String photoPath = null;
		// Only a size that passes checkActualSize gets a resampled copy; null or any other size
		// falls back to the original.
		if (photoSize != null && photoSize.checkActualSize()) {
			photoPath = getRequiredPhotoFullPath(photoSize);
		} else {
			photoPath = getOriginalPhotoFullPath();
		}
		return photoPath;
	}

	private String getOriginalPhotoFullPath() {
		String photoPath = null;
		// When createFile on the external storage reports true for key "0", its readString gives
		// the path directly.
		if (nonEncryptFileStorage.createFile(photoId, getSecondaryKey(null), null)) {
			photoPath = nonEncryptFileStorage.readString(photoId, getSecondaryKey(null), null);
		} else if (encryptFileStorage.createFile(photoId, getSecondaryKey(null), null)){
			InputStream in = encryptFileStorage.openInputStream(photoId, getSecondaryKey(null), null);
			if (in != null) {
				try {
					nonEncryptFileStorage.writeStream(photoId, getSecondaryKey(null), null, in);
				} finally {
					SimpleMethodUtils.closeQuietly(in);
				}
				photoPath = nonEncryptFileStorage.readString(photoId, getSecondaryKey(null), null);
			}
		}
		return photoPath;
	}

	private String getRequiredPhotoFullPath(PhotoSize photoSize) {
		String photoPath = null;
		// Same lookup as the original, but keyed by the requested size; 800x600, for example, uses
		// key "52429400".
		if (nonEncryptFileStorage.createFile(photoId, getSecondaryKey(photoSize), null)) {
			photoPath = nonEncryptFileStorage.readString(photoId, getSecondaryKey(photoSize), null);
		} else if (encryptFileStorage.createFile(photoId, getSecondaryKey(null), null)) {
			// Decodes the internal original downsampled toward the requested width and height,
			// then re-encodes it into the external storage as JPEG at quality 100.
			Bitmap bitmap = BitmapCodecUtils.decodeSampled(encryptFileStorage, photoId, getSecondaryKey(null),
					photoSize.width, photoSize.height);
			if (bitmap != null) {
				OutputStream out = nonEncryptFileStorage.openOutputStream(photoId, getSecondaryKey(photoSize), null);
				if (out != null) {
					try {
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					} catch (Exception e) {
						Logger.logException(e);
					} finally {
						SimpleMethodUtils.closeQuietly(out);
					}
					// Runs after the stream is closed, and only when an output stream was opened.
					nonEncryptFileStorage.clearDir(photoId, getSecondaryKey(photoSize), null);
				}
				// The bitmap is needed only for this one encode. The path is read even if compress
				// failed.
				bitmap.recycle();
				photoPath = nonEncryptFileStorage.readString(photoId, getSecondaryKey(photoSize), null);
			}
		}
		return photoPath;
	}

	@Override
	public void removeTempPhotoInExFileDir(PhotoSize photoSize) {
		// Deletes only the external copy for this size; a null size targets key "0", and the
		// internal original is left in place.
		nonEncryptFileStorage.deleteFile(photoId, getSecondaryKey(photoSize), null);
	}

	@Override
	public void clearAllCache() {
		encryptFileStorage.exists2(photoId);
		nonEncryptFileStorage.exists2(photoId);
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
		// photoIdScheme must be non-null here, and the four fields must stay in the order the
		// Parcel constructor reads them.
		dest.writeInt(photoIdScheme.getCode());
		dest.writeString(photoId);
		dest.writeParcelable(photoSize, flags);
	}

	/**
	 * Restores the fields in the order writeToParcel wrote them, then builds the same two storages
	 * as the Builder constructor.
	 */
	private FilesPhotoIdBean(Parcel in) {
		originPhotoId = in.readString();
		photoIdScheme = ExPhenixSchemeType.fromCode(in.readInt());
		photoId = in.readString();
		photoSize = in.readParcelable(PhotoSize.class.getClassLoader());

		// following is the copy of constructor
		StorageService service = BundlePlatform.getService(StorageService.class);
		StorageOption.Builder optionBuilder = new StorageOption.Builder();

		optionBuilder.setName("InternalPhoto").setPersistent(true).setEncrypted(false).setCompressed(false).setMinSizeBytes(20971520L).setMaxSize(41943040L);
		this.encryptFileStorage = service.getExFileStorage(optionBuilder.build());

		optionBuilder.setName("ExternalPhoto").setPersistent(false).setEncrypted(false).setCompressed(false).setMinSizeBytes(20971520L).setMaxSize(41943040L);
		this.nonEncryptFileStorage = service.getExFileStorage(optionBuilder.build());
	}

	/**
	 * The Parcelable contract requires this public static field named CREATOR.
	 */
	public static final Parcelable.Creator<FilesPhotoIdBean> CREATOR = new Parcelable.Creator<FilesPhotoIdBean>() {

		@Override
		public FilesPhotoIdBean createFromParcel(Parcel source) {
			return new FilesPhotoIdBean(source);
		}

		@Override
		public FilesPhotoIdBean[] newArray(int size) {
			return new FilesPhotoIdBean[size];
		}

	};

	/**
	 * No setter is required, so any value left unset reaches the bean as null.
	 */
	public static class Builder {
		private String originPhotoId;
		private ExPhenixSchemeType photoIdScheme;
		private String photoId;
		private PhotoSize photoSize;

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

		public Builder setPhotoSize(PhotoSize photoSize) {
			this.photoSize = photoSize;
			return this;
		}

		public FilesPhotoIdBean build() {
			return new FilesPhotoIdBean(this);
		}
	}
}
