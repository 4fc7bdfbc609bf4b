/*
 * Wraps a photo that already sits at a file path, so the media layer can hand it out by id, open
 * it for reading and produce a scaled copy on request. The original file is only read, and both
 * write methods throw NotSupportedException. When a size is asked for, the source is checked,
 * decoded at a smaller sample if needed, and re-encoded as JPEG into an external file store under
 * photoId plus a key packed from that size. Each construction path, from Builder or from a Parcel,
 * builds its own handle to that store.
 */
package com.taobao.cun.bundle.foundation.media.bean.photo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePhotoIdBean implements IPhotoIdBean {
	private final String originPhotoId;
	private final ExPhenixSchemeType photoIdScheme;
	private final String photoId;
	private final PhotoSize photoSize;
	private final String photoFullPath;//文件全路径,扩展控制，当有photoFullPath时使用文件
	private final String photoExt;//扩展字段
	
	private final IExFileStorage nonEncryptFileStorage;

	private FilePhotoIdBean(Builder builder) {
		originPhotoId = builder.originPhotoId;
		photoIdScheme = builder.photoIdScheme;
		photoId = builder.photoId;
		photoSize = builder.photoSize;
		photoFullPath = builder.photoFullPath;
		photoExt = builder.photoExt;
		
		// Both constructors build identical options, so a bean rebuilt from a Parcel asks
		// StorageService for the same store as its source; 20L * 1024 * 1024 is 20 MiB and the
		// limit is 40 MiB.
		StorageService stService = BundlePlatform.getService(StorageService.class);
		StorageOption.Builder optBuilder = new StorageOption.Builder();
		optBuilder.setName("ExternalPhoto").setPersistent(false).setEncrypted(false)
				.setCompressed(false).setMinSizeBytes(20L * 1024 * 1024)
				.setMaxSize(40L * 1024 * 1024);
		nonEncryptFileStorage = stService.getExFileStorage(optBuilder.build());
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
		// Example: photoId "p1" with a 200 by 100 size gives "p1_200X100"; with no size the key is
		// just "p1", so sized and unsized requests are cached apart.
		StringBuilder keyBuilder = new StringBuilder(photoId);
		if (null != photoSize) {
			keyBuilder.append('_').append(photoSize.getWidth()).append('X').append(photoSize.getHeight());
		}
		return keyBuilder.toString();
	}
	
	private String getSecondaryKey(PhotoSize size) {
		// Null, and any size that fails checkActualSize, share the key "0".
		return (null != size && size.checkActualSize()) ? String.valueOf(mergeWidthHeight(size))
				: "0";
	}
	
	private static int mergeWidthHeight(PhotoSize size) {
		// Width goes to the high 16 bits and only the low 16 bits of height are kept; e.g. 200 by
		// 100 gives 200 * 65536 + 100 = 13107300.
		return (size.width << 16) | (size.height & 0xffff);
	}

	@Override
	public PhotoSize getPhotoSize() throws NotSupportedException {
		return photoSize;
	}

	@Override
	public boolean writeOriginalPhotoData(InputStream photoInStream)
			throws NotSupportedException {
		throw new NotSupportedException();
	}

    @Override
    public boolean writeOriginalPhotoData(Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws NotSupportedException {
        throw new NotSupportedException();
    }

    @Override
	public InputStream readOriginalPhotoData() throws NotSupportedException {
		// Returns null when no path was set, the file is missing, or opening fails (the exception
		// is logged); otherwise the caller owns the stream and must close it.
		if (!TextUtils.isEmpty(photoFullPath)) {
			File photoFile = new File(photoFullPath);
			if (photoFile.exists()) {
				try {
					return new FileInputStream(photoFile);
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
		}
		return null;
	}

	@Override
	public String getPhotoFullPathInExFileDir(PhotoSize photoSize)
			throws NotSupportedException {
		String resultFilePath = null;
		// A usable size makes this branch build a File from photoFullPath, so the path must be set
		// before asking for a sized copy.
		if (null != photoSize && photoSize.checkActualSize()) {
			// 0: no scaling needed, -1: the source could not be examined
			int status = BitmapCodecUtils.checkSize(new File(photoFullPath), photoSize);
			// Status -1 leaves the result null; any other non-zero status leads to a sampled
			// decode and a stored copy.
			if (status == 0) {
				resultFilePath = photoFullPath;
			} else if (status != -1) {

				Bitmap thumbBitmap = BitmapCodecUtils.decodeSampled(new File(
						photoFullPath), photoSize.width, photoSize.height);
				// A null decode skips the write and leaves the result null.
				if (null != thumbBitmap) {
					// The copy goes under photoId with the packed size as secondary key, so each
					// requested size gets its own entry.
					OutputStream tOutStream = nonEncryptFileStorage
							.openOutputStream(photoId,
									getSecondaryKey(photoSize), null);
					if (null != tOutStream) {
						try {
							// Always JPEG at quality 100 whatever the source format; a compress
							// failure is only logged and the stored path is still read below.
							thumbBitmap.compress(
									Bitmap.CompressFormat.JPEG, 100, tOutStream);
						} catch (Exception ex) {
							Logger.logException(ex);
						} finally {
							SimpleMethodUtils.closeQuietly(tOutStream);
						}
						nonEncryptFileStorage.clearDir(photoId,
								getSecondaryKey(photoSize), null);
					}
					// Recycled once written, since only the file path is handed back.
					thumbBitmap.recycle();
					resultFilePath = nonEncryptFileStorage.readString(photoId,
							getSecondaryKey(photoSize), null);
				}
			}
		} else {
			// Without a usable size the original path is returned as is, without checking that the
			// file exists.
			resultFilePath = photoFullPath;
		}

		return resultFilePath;
	}

	@Override
	public void removeTempPhotoInExFileDir(PhotoSize photoSize) {
		// Only the scaled copy in the store is deleted; the original file is never touched.
		if (null != photoSize && photoSize.checkActualSize()) {
			nonEncryptFileStorage.deleteFile(photoId,
					getSecondaryKey(photoSize), null);
		}
	}

	@Override
	public void clearAllCache() {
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
		// Field order must match the Parcel constructor exactly, and photoIdScheme must be
		// non-null because getCode is called on it; the store handle is not written and is rebuilt
		// on the reading side.
		dest.writeString(originPhotoId);
		dest.writeInt(photoIdScheme.getCode());
		dest.writeString(photoId);
		dest.writeParcelable(photoSize, flags);
		
		dest.writeString(photoFullPath);
		dest.writeString(photoExt);
	}

	public static final Parcelable.Creator<FilePhotoIdBean> CREATOR = new Parcelable.Creator<FilePhotoIdBean>() {
		@Override
		public FilePhotoIdBean createFromParcel(Parcel in) {
			return new FilePhotoIdBean(in);
		}

		@Override
		public FilePhotoIdBean[] newArray(int size) {
			return new FilePhotoIdBean[size];
		}
	};

	private FilePhotoIdBean(Parcel in) {
		originPhotoId = in.readString();
		photoIdScheme = ExPhenixSchemeType.fromCode(in.readInt());
		photoId = in.readString();
		photoSize = (PhotoSize) in.readParcelable(PhotoSize.class
				.getClassLoader());
		
		photoFullPath = in.readString();
		photoExt = in.readString();

		StorageService stService = BundlePlatform.getService(StorageService.class);
		StorageOption.Builder optBuilder = new StorageOption.Builder();
		optBuilder.setName("ExternalPhoto").setPersistent(false).setEncrypted(false)
				.setCompressed(false).setMinSizeBytes(20L * 1024 * 1024)
				.setMaxSize(40L * 1024 * 1024);
		nonEncryptFileStorage = stService.getExFileStorage(optBuilder.build());
	}

	/**
	 * Setters only record values; nothing is validated, and build also opens the store through the
	 * private constructor.
	 */
	public static class Builder {
		private String originPhotoId;
		private ExPhenixSchemeType photoIdScheme;
		private String photoId;
		private PhotoSize photoSize;
		
		private String photoFullPath;//当有photoFullPath时使用文件
		private String photoExt;//扩展字段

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
		
		public Builder setPhotoFullPath(String photoFullPath){
	    	this.photoFullPath = photoFullPath;
	    	return this;
	    }
	    
	    public Builder setPhotoExt(String photoExt){
	    	this.photoExt = photoExt;
	    	return this;
	    }

		public FilePhotoIdBean build() {
			return new FilePhotoIdBean(this);
		}

	}

}
