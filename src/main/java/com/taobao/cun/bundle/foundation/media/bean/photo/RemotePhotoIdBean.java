/*
 * Describes a remotely sourced photo: its ids, sizes and flags, plus file paths for its original
 * and resized copies. Instances come from Builder or from a Parcel, and both constructors pick
 * file storages from StorageService according to the encrypt flag. Storage entries are keyed by
 * photoId plus a secondary key built from a requested size, with "0" marking the original. For
 * encrypted photos the persistent storage holds the source and the external storage holds readable
 * copies made on demand; otherwise one storage serves both roles. Original bytes cannot be read or
 * written through this bean.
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

/**
 * 远程图片标识Bean
 * 
 */
public class RemotePhotoIdBean implements IPhotoIdBean {
	/**
	 * Android entry point for unparceling; createFromParcel delegates to the private Parcel
	 * constructor, which rebuilds the storage handles rather than reading them.
	 */
	public static final Parcelable.Creator<RemotePhotoIdBean> CREATOR = new Parcelable.Creator<RemotePhotoIdBean>() {
		@Override
		public RemotePhotoIdBean createFromParcel(Parcel source) {
			return new RemotePhotoIdBean(source);
		}

		@Override
		public RemotePhotoIdBean[] newArray(int size) {
			return new RemotePhotoIdBean[size];
		}
	};
	// 原始的photoId
	private final String originPhotoId;

	/**
	 * Not final, but in the shown code it is only set by the constructors and written to the
	 * Parcel.
	 */
	private String standardUrl;
	private final String fileId;

	private final FileIdType fileIdType;
	private final ExPhenixSchemeType photoIdScheme;
	/**
	 * 统一处理后photoId
	 */
	private final String photoId;

	private final PhotoSize photoSize;
	/**
	 * rawPhotoSize, photoExt and fileCacheKeyCompat are only stored and parceled here; no method
	 * below reads them.
	 */
	private final PhotoSize rawPhotoSize;
	private final String photoExt;

	private final boolean encrypt;
	private final String fileCacheKeyCompat;

	private final int aliBizId;
	// 存储原始文件
	private final IExFileStorage firstPriorityFileStorage;
	// 加密时存放可读副本，不加密时为null
	private final IExFileStorage secondPriorityFileStorage;

	/**
	 * Copies every builder value, then resolves storages; the Parcel constructor repeats the same
	 * storage selection, so a change to one branch must be mirrored there.
	 */
	private RemotePhotoIdBean(Builder builder) {
		this.originPhotoId = builder.originPhotoId;
		this.standardUrl = builder.standardUrl;
		this.fileId = builder.fileId;
		this.fileIdType = builder.fileIdType;
		this.photoIdScheme = builder.photoIdScheme;
		this.photoId = builder.photoId;
		this.photoSize = builder.photoSize;
		this.rawPhotoSize = builder.rawPhotoSize;
		this.photoExt = builder.photoExt;
		this.encrypt = builder.encrypt;
		this.fileCacheKeyCompat = builder.fileCacheKeyCompat;
		this.aliBizId = builder.aliBizId;

		StorageService storageService = BundlePlatform
				.getService(StorageService.class);
		StorageOption.Builder opBuilder = new StorageOption.Builder();
		// Unencrypted: a single non-persistent "ExternalPhoto" storage of 20 MiB minimum and 40
		// MiB maximum (20*1024*1024 and 40*1024*1024 bytes) holds everything.
		if (!this.encrypt) {
			// 不需要加密的实例
			opBuilder.setName("ExternalPhoto").setPersistent(false)
					.setEncrypted(false).setCompressed(false)
					.setMinSizeBytes(20 * 1024 * 1024).setMaxSize(40 * 1024 * 1024);
			this.firstPriorityFileStorage = storageService
					.getExFileStorage(opBuilder.build());
			this.secondPriorityFileStorage = null;
		} else {
			// 需要加密的实例
			opBuilder.setName("InternalPhoto").setPersistent(true)
					.setEncrypted(false).setCompressed(false)
					.setMinSizeBytes(20 * 1024 * 1024).setMaxSize(40 * 1024 * 1024);
			// Encrypted: the persistent "InternalPhoto" storage holds the source file. The same
			// option builder is then renamed and made non-persistent before the second build,
			// giving an "ExternalPhoto" storage for readable copies.
			this.firstPriorityFileStorage = storageService
					.getExFileStorage(opBuilder.build());
			opBuilder.setName("ExternalPhoto").setPersistent(false)
					.setEncrypted(false).setCompressed(false)
					.setMinSizeBytes(20 * 1024 * 1024).setMaxSize(40 * 1024 * 1024);
			this.secondPriorityFileStorage = storageService
					.getExFileStorage(opBuilder.build());
		}
	}

	/**
	 * Every field defaults to null or false, with aliBizId at 0. Unset ids reach the bean as null,
	 * and build() triggers the storage lookups.
	 */
	public static class Builder {
		private String originPhotoId;
		private String standardUrl;
		private String fileId;
		private FileIdType fileIdType;
		private ExPhenixSchemeType photoIdScheme;
		private String photoId;
		private PhotoSize photoSize;
		private PhotoSize rawPhotoSize;
		private String photoExt;
		private boolean encrypt;
		private String fileCacheKeyCompat;
		private int aliBizId = 0;

		public Builder setOriginPhotoId(String originPhotoId) {
			this.originPhotoId = originPhotoId;
			return this;
		}

		public Builder setStandardUrl(String standardUrl) {
			this.standardUrl = standardUrl;
			return this;
		}

		public Builder setFileId(String fileId) {
			this.fileId = fileId;
			return this;
		}

		public Builder setFileIdType(FileIdType fileIdType) {
			this.fileIdType = fileIdType;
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

		public Builder setRawPhotoSize(PhotoSize rawPhotoSize) {
			this.rawPhotoSize = rawPhotoSize;
			return this;
		}

		public Builder setPhotoExt(String photoExt) {
			this.photoExt = photoExt;
			return this;
		}

		public Builder setEncrypt(boolean encrypt) {
			this.encrypt = encrypt;
			return this;
		}

		public Builder setFileCacheKeyCompat(String fileCacheKeyCompat) {
			this.fileCacheKeyCompat = fileCacheKeyCompat;
			return this;
		}

		public Builder setAliBizId(int aliBizId) {
			this.aliBizId = aliBizId;
			return this;
		}

		public RemotePhotoIdBean build() {
			return new RemotePhotoIdBean(this);
		}
	}

	/**
	 * 回传原始图片标识
	 */
	@Override
	public String getOriginPhotoId() {
		return this.originPhotoId;
	}

	/**
	 * 回传远程图片附件标识
	 */
	@Override
	public String getFileId() throws NotSupportedException {
		return this.fileId;
	}

	/**
	 * 回传远程图片附件类型标识
	 */
	@Override
	public FileIdType getFileIdType() throws NotSupportedException {
		return this.fileIdType;
	}

	/**
	 * 回传图片协议
	 */
	@Override
	public ExPhenixSchemeType getPhotoIdScheme() {
		return this.photoIdScheme;
	}

	/**
	 * 回传统一化数据标识
	 */
	@Override
	public String getPhotoId() {
		return this.photoId;
	}

	/**
	 * 内存缓存key：photoId，有尺寸时追加"_宽X高"
	 */
	@Override
	public String getMemCacheKey() {
		// Example: photoId "abc" with a 300 by 200 size gives "abc_300X200". With no size the key
		// is just "abc", so sized and unsized entries never share a key.
		StringBuilder sBuilder = new StringBuilder(photoId);
		if (photoSize != null) {
			sBuilder.append('_').append(photoSize.getWidth()).append('X').append(photoSize.getHeight());
		}
		return sBuilder.toString();
	}
	
	private String getSecondaryKey(PhotoSize requiredSize) {
		// A null size or one failing checkActualSize maps to "0", the key used for the original
		// file. Any other size maps to its packed width and height as a decimal string.
		return ((requiredSize != null && requiredSize.checkActualSize()) ? String.valueOf(mergeWidthHeight(requiredSize)) : "0");
	}

	private static int mergeWidthHeight(PhotoSize photoSize) {
		// Width goes to the high 16 bits and height to the low 16 bits. For example, 200 by 100
		// gives 200<<16 = 13107200, OR 100 = 13107300. Heights keep only their low 16 bits, so
		// keys stay distinct only while height fits in 16 bits.
		return (photoSize.width << 16) | (photoSize.height & 0xFFFF);
	}

	/**
	 * 回传URL携带的尺寸
	 */
	@Override
	public PhotoSize getPhotoSize() throws NotSupportedException {
		return this.photoSize;
	}
	
	/**
	 * 回传图片原始数据
	 */
	@Override
	public InputStream readOriginalPhotoData() throws NotSupportedException {
		//未存储原图
		return null;
	}

	/**
	 * Remote photos are not written through this bean; both overloads throw NotSupportedException.
	 */
	@Override
	public boolean writeOriginalPhotoData(InputStream photoDataStream) throws NotSupportedException {
		throw new NotSupportedException();
	}
	
	@Override
	public boolean writeOriginalPhotoData(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int compressQuality) throws NotSupportedException {
		throw new NotSupportedException();
	}
	
	@Override
	public String getPhotoFullPathInExFileDir(final PhotoSize requiredSize) throws NotSupportedException {
		// Uses the same test as getSecondaryKey, so an unusable size resolves to the original
		// under key "0".
		return (requiredSize == null || !requiredSize.checkActualSize()) ? getOriginalPhotoFullPath() : getRequiredPhotoFullPath(requiredSize);
	}
	
	private String getOriginalPhotoFullPath() {
		if (!encrypt) {
			// Unencrypted: returns readString for the "0" entry of the single storage when
			// createFile succeeds for it, else null.
			return (firstPriorityFileStorage.createFile(photoId, getSecondaryKey(null), null) ? firstPriorityFileStorage.readString(photoId, getSecondaryKey(null), null) : null);
		} else {
			// Prefers an existing readable copy in the external storage, and falls back to copying
			// the persistent source into it.
			if (secondPriorityFileStorage.createFile(photoId, getSecondaryKey(null), null)) {
				return secondPriorityFileStorage.readString(photoId, getSecondaryKey(null), null);
			} else if (firstPriorityFileStorage.createFile(photoId, getSecondaryKey(null), null)) {
				// The stream is closed in finally even if writeStream throws. A null stream skips
				// the copy and ends in the final null.
				InputStream sourceInputStream = firstPriorityFileStorage.openInputStream(photoId, getSecondaryKey(null), null);
				if (sourceInputStream != null) {
					try {
						// 写成可读文件
						secondPriorityFileStorage.writeStream(photoId, getSecondaryKey(null), null, sourceInputStream);
					} finally {
						SimpleMethodUtils.closeQuietly(sourceInputStream);
					}
					return secondPriorityFileStorage.readString(photoId, getSecondaryKey(null), null);
				}
			}
			return null;
		}
	}
	
	private String getRequiredPhotoFullPath(final PhotoSize requiredSize) {
		if (!encrypt) {
			// A resized copy already stored under this size's key is returned directly without
			// decoding.
			if (firstPriorityFileStorage.createFile(photoId, getSecondaryKey(requiredSize), null)) {
				return firstPriorityFileStorage.readString(photoId, getSecondaryKey(requiredSize), null);
			} else if (firstPriorityFileStorage.createFile(photoId, getSecondaryKey(null), null)) {
				// 写入外部目录
				Bitmap sourceBitmap = BitmapCodecUtils.decodeSampled(firstPriorityFileStorage, photoId, getSecondaryKey(null), requiredSize.width, requiredSize.height);
				if (sourceBitmap != null) {
					OutputStream outputStream = firstPriorityFileStorage.openOutputStream(photoId, getSecondaryKey(requiredSize), null);
					if (outputStream != null) {
						try {
							// Quality 100 JPEG, whatever the source format. A compress failure is
							// only logged, and the method still goes on to readString below.
							sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
						} catch (Exception e) {
							Logger.logException(e);
						} finally {
							SimpleMethodUtils.closeQuietly(outputStream);
						}
						// Runs after the stream is closed, for the entry just written under the
						// size key.
						firstPriorityFileStorage.clearDir(photoId, getSecondaryKey(requiredSize), null);
					}
					// Frees the decoded pixels once they are written; the bitmap is not used after
					// this point.
					sourceBitmap.recycle();
					// Reached even when openOutputStream returned null, in which case nothing was
					// written under the size key.
					return firstPriorityFileStorage.readString(photoId, getSecondaryKey(requiredSize), null);
				}
			}
			return null;
		} else {
			// Encrypted mode reads the source from the persistent storage but writes the resized
			// copy into the external storage, so the copy is the one removeTempPhotoInExFileDir
			// can delete.
			if (secondPriorityFileStorage.createFile(photoId, getSecondaryKey(requiredSize), null)) {
				return secondPriorityFileStorage.readString(photoId, getSecondaryKey(requiredSize), null);
			} else if (firstPriorityFileStorage.createFile(photoId, getSecondaryKey(null), null)) {
				// 写入外部目录
				Bitmap sourceBitmap = BitmapCodecUtils.decodeSampled(firstPriorityFileStorage, photoId, getSecondaryKey(null), requiredSize.width, requiredSize.height);
				if (sourceBitmap != null) {
					OutputStream outputStream = secondPriorityFileStorage.openOutputStream(photoId, getSecondaryKey(requiredSize), null);
					if (outputStream != null) {
						try {
							sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
						} catch (Exception e) {
							Logger.logException(e);
						} finally {
							SimpleMethodUtils.closeQuietly(outputStream);
						}
						secondPriorityFileStorage.clearDir(photoId, getSecondaryKey(requiredSize), null);
					}
					sourceBitmap.recycle();
					return secondPriorityFileStorage.readString(photoId, getSecondaryKey(requiredSize), null);
				}
			}
			return null;
		}
	}
	
	@Override
	public void removeTempPhotoInExFileDir(PhotoSize requiredSize) {
		// Only encrypted instances have a second storage, so unencrypted ones delete nothing. A
		// null size deletes the "0" readable copy of the original.
		if (secondPriorityFileStorage != null) {
			secondPriorityFileStorage.deleteFile(photoId, getSecondaryKey(requiredSize), null);
		}
	}

	@Override
	public void clearAllCache() {
		firstPriorityFileStorage.exists2(photoId);
		if (secondPriorityFileStorage != null) {
			secondPriorityFileStorage.exists2(photoId);
		}
	}
	
	@Override
	public int getAliBizId() {
		return this.aliBizId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.originPhotoId);
		dest.writeString(this.standardUrl);
		dest.writeString(this.fileId);
		// fileIdType and photoIdScheme must be non-null before parceling, since getCode is called
		// on both. Field order here must match the reads in the Parcel constructor exactly.
		dest.writeInt(this.fileIdType.getCode());
		dest.writeInt(this.photoIdScheme.getCode());
		dest.writeString(this.photoId);
		dest.writeParcelable(this.photoSize, flags);
		dest.writeParcelable(this.rawPhotoSize, flags);
		dest.writeString(this.photoExt);
		dest.writeInt(this.encrypt ? 1 : 0); // true为1, false为0.
		dest.writeString(this.fileCacheKeyCompat);
		dest.writeInt(this.aliBizId);
	}

	private RemotePhotoIdBean(Parcel in) {
		this.originPhotoId = in.readString();
		this.standardUrl = in.readString();
		this.fileId = in.readString();
		// Enums travel as their codes and are restored with fromCode. Both PhotoSize values use
		// PhotoSize's class loader for readParcelable.
		this.fileIdType = FileIdType.fromCode(in.readInt());
		this.photoIdScheme = ExPhenixSchemeType.fromCode(in.readInt());
		this.photoId = in.readString();
		this.photoSize = in.readParcelable(PhotoSize.class.getClassLoader());
		this.rawPhotoSize = in.readParcelable(PhotoSize.class.getClassLoader());
		this.photoExt = in.readString();
		// Only 1 means true, matching the 1/0 written in writeToParcel.
		this.encrypt = (in.readInt() == 1);
		this.fileCacheKeyCompat = in.readString();
		this.aliBizId = in.readInt();

		// Storages are not parceled; they are looked up again with the same options as the Builder
		// constructor, keyed on the restored encrypt flag.
		StorageService storageService = BundlePlatform
				.getService(StorageService.class);
		StorageOption.Builder opBuilder = new StorageOption.Builder();
		if (!this.encrypt) {
			// 不需要加密的实例
			opBuilder.setName("ExternalPhoto").setPersistent(false)
					.setEncrypted(false).setCompressed(false)
					.setMinSizeBytes(20 * 1024 * 1024).setMaxSize(40 * 1024 * 1024);
			this.firstPriorityFileStorage = storageService
					.getExFileStorage(opBuilder.build());
			this.secondPriorityFileStorage = null;
		} else {
			// 需要加密的实例
			opBuilder.setName("InternalPhoto").setPersistent(true)
					.setEncrypted(false).setCompressed(false)
					.setMinSizeBytes(20 * 1024 * 1024).setMaxSize(40 * 1024 * 1024);
			this.firstPriorityFileStorage = storageService
					.getExFileStorage(opBuilder.build());
			opBuilder.setName("ExternalPhoto").setPersistent(false)
					.setEncrypted(false).setCompressed(false)
					.setMinSizeBytes(20 * 1024 * 1024).setMaxSize(40 * 1024 * 1024);
			this.secondPriorityFileStorage = storageService
					.getExFileStorage(opBuilder.build());
		}
	}
}
