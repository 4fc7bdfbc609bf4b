/*
 * Keeps a photo's original bytes inside an external file store rather than at a caller-given path:
 * the original sits under photoId with secondary key "0", and each scaled copy under photoId with
 * a key packed from its width and height. Callers write the original first, from a stream or a
 * compressed Bitmap, then read it back or ask for a file path. A path request with a usable size
 * either reads the scaled entry's path or decodes the original at a smaller sample and stores it
 * as JPEG. Parceling carries only the id fields and size; the store handle is rebuilt on arrival.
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

public class FilenPhotoIdBean implements IPhotoIdBean {
	private final String originPhotoId;
	private final ExPhenixSchemeType photoIdScheme;
	private final String photoId;
	private final PhotoSize photoSize;
	private final IExFileStorage nonEncryptFileStorage;

	private FilenPhotoIdBean(Builder builder) {
		originPhotoId = builder.originPhotoId;
		photoIdScheme = builder.photoIdScheme;
		photoId = builder.photoId;
		photoSize = builder.photoSize;
		
		// Same options as the Parcel constructor, so both ask StorageService for the same
		// "ExternalPhoto" store: not persistent, unencrypted, uncompressed, 20 MiB minimum and 40
		// MiB maximum.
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
		// Example: "p1" sized 200 by 100 gives "p1_200X100"; without a size the key is "p1".
		StringBuilder keyBuilder = new StringBuilder(photoId);
		if (null != photoSize) {
			keyBuilder.append('_').append(photoSize.getWidth()).append('X').append(photoSize.getHeight());
		}
		return keyBuilder.toString();
	}

	private String getSecondaryKey(PhotoSize size) {
		// Null or an unusable size maps to "0", the slot the original is written to and read from;
		// a usable size maps to its packed value, so copies never share the original's slot unless
		// the packed value is itself 0.
		return (null != size && size.checkActualSize()) ? String.valueOf(mergeWidthHeight(size))
				: "0";
	}

	private static int mergeWidthHeight(PhotoSize size) {
		// E.g. 200 by 100 becomes (200 << 16) | 100 = 13107300; heights above 65535 lose their
		// high bits.
		return (size.width << 16) | (size.height & 0xffff);
	}

	@Override
	public PhotoSize getPhotoSize() throws NotSupportedException {
		return photoSize;
	}

	@Override
	public boolean writeOriginalPhotoData(InputStream photoInStream)
			throws NotSupportedException {
		// Writes into the original's slot; the result is whatever writeStream reports.
		return nonEncryptFileStorage.writeStream(photoId,
				getSecondaryKey(null), null, photoInStream);
	}

    @Override
    public boolean writeOriginalPhotoData(Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws NotSupportedException {
        // A null or recycled bitmap cannot be compressed, so false is returned before the store is
        // touched.
        if (null == bitmap || bitmap.isRecycled()) {
            return false;
        }
        boolean result = false;
        OutputStream tempStream = null;
        try {
            tempStream = nonEncryptFileStorage.openOutputStream(photoId,
                    getSecondaryKey(null), null);
            // If the store hands back no stream, result stays false.
            if (null != tempStream) {
                result = bitmap.compress(format, quality, tempStream);
            }
        } catch (Exception ex) {
            // Any exception during open or compress is logged and reported as false.
            result = false;
            Logger.logException(ex);
        } finally {
            nonEncryptFileStorage.clearDir(photoId,
                    getSecondaryKey(null), null);
            // Closed on every exit, success or exception, after the clearDir call.
            SimpleMethodUtils.closeQuietly(tempStream);
        }
        return result;
    }

    @Override
	public InputStream readOriginalPhotoData() throws NotSupportedException {
		// Reads the original's slot; the caller must close the returned stream.
		return nonEncryptFileStorage.openInputStream(photoId,
				getSecondaryKey(null), null);
	}

	@Override
	public String getPhotoFullPathInExFileDir(PhotoSize photoSize)
			throws NotSupportedException {
		String resultFilePath = null;
		// A usable size goes to the scaled-copy path; otherwise the path of the original's own
		// slot is returned.
		if (null != photoSize && photoSize.checkActualSize()) {
			resultFilePath = getRequiredPhotoFullPath(photoSize);
		} else {
			resultFilePath = nonEncryptFileStorage.readString(photoId,
					getSecondaryKey(null), null);
		}

		return resultFilePath;
	}
	
    /**
     * Tries the sized slot first and, failing that, builds it from the original slot; returns null
     * when neither createFile call returns true or the decode yields nothing.
     */
    private String getRequiredPhotoFullPath(PhotoSize photoSize){
        String resultFilePath = null;
        if (nonEncryptFileStorage.createFile(photoId,
                getSecondaryKey(photoSize), null)) {
            resultFilePath = nonEncryptFileStorage.readString(photoId,
                    getSecondaryKey(photoSize), null);
        } else if (nonEncryptFileStorage.createFile(photoId, getSecondaryKey(null), null)) {

            // Decodes directly from the stored original, sampled toward the requested width and
            // height.
            Bitmap thumbBitmap = BitmapCodecUtils.decodeSampled(nonEncryptFileStorage, photoId, getSecondaryKey(null),
                         photoSize.width, photoSize.height);
            if (null != thumbBitmap) {
                OutputStream tOutStream = nonEncryptFileStorage
                        .openOutputStream(photoId,
                                getSecondaryKey(photoSize), null);
                if (null != tOutStream) {
                    try {
                        // Re-encoded as JPEG at quality 100; a failure is only logged and the path
                        // is still read below.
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
                // Freed once written, since only the path is handed back.
                thumbBitmap.recycle();
                resultFilePath = nonEncryptFileStorage.readString(photoId,
                        getSecondaryKey(photoSize), null);
            }
        }
	    
	    return resultFilePath;
	}
	
	@Override
    public void removeTempPhotoInExFileDir(PhotoSize photoSize) {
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
		// Only these four values cross the Parcel, in the order the Parcel constructor reads them;
		// photoIdScheme must be non-null for getCode.
		dest.writeString(originPhotoId);
		dest.writeInt(photoIdScheme.getCode());
		dest.writeString(photoId);
		dest.writeParcelable(photoSize, flags);
	}

	public static final Parcelable.Creator<FilenPhotoIdBean> CREATOR = new Parcelable.Creator<FilenPhotoIdBean>() {
		@Override
		public FilenPhotoIdBean createFromParcel(Parcel in) {
			return new FilenPhotoIdBean(in);
		}

		@Override
		public FilenPhotoIdBean[] newArray(int size) {
			return new FilenPhotoIdBean[size];
		}
	};

	private FilenPhotoIdBean(Parcel in) {
		originPhotoId = in.readString();
		// Read back in exactly the order writeToParcel wrote them, then the store handle is
		// rebuilt with the same options as the Builder path.
		photoIdScheme = ExPhenixSchemeType.fromCode(in.readInt());
		photoId = in.readString();
		photoSize = (PhotoSize) in.readParcelable(PhotoSize.class
				.getClassLoader());
		StorageService stService = BundlePlatform
				.getService(StorageService.class);
		StorageOption.Builder optBuilder = new StorageOption.Builder();
		optBuilder.setName("ExternalPhoto").setPersistent(false)
				.setEncrypted(false).setCompressed(false)
				.setMinSizeBytes(20L * 1024 * 1024).setMaxSize(40L * 1024 * 1024);
		nonEncryptFileStorage = stService.getExFileStorage(optBuilder.build());
	}

	/**
	 * Setters only record values; nothing is validated, and build opens the store through the
	 * private constructor.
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

		public FilenPhotoIdBean build() {
			return new FilenPhotoIdBean(this);
		}
	}

}
