/*
 * Extends the shared image info with upload state (remote path, key with extension, status,
 * progress and error text) and makes it parcelable so it can be passed between components. The
 * extra fields are written after the parent's fields and read back in the same order, with the
 * status carried as its int code.
 */
package com.taobao.tao.rate.net.mtop.upload;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.tao.rate.data.component.ImageInfo;

public class UploadImageInfo extends ImageInfo {
    /**
     * Each status has a fixed int code used in parcels; valueOf maps any code outside 0 to 2 to
     * UNKNOWN, e.g. 5 gives UNKNOWN.
     */
    public enum UploadStatus {
        FAILED(0),
        UPLOADING(1),
        UPLOADED(2),
        UNKNOWN(3);

        int value;

        UploadStatus(int value) {
            this.value = value;
        }

        public static UploadStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return FAILED;
                case 1:
                    return UPLOADING;
                case 2:
                    return UPLOADED;
                default:
                    return UNKNOWN;
            }
        }
    }

    public String tfsPath;
    public String tfsKeyWithExt;
    public UploadStatus uploadStatus;
    public int uploadProgress;
    public String errMsg;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);

        dest.writeString(tfsPath);
        dest.writeString(tfsKeyWithExt);
        // Throws if uploadStatus is null, so a record built from a path must have its status set
        // before it is parceled; ImageUploader sets UPLOADING right after creating one.
        dest.writeInt(uploadStatus.value);
        dest.writeInt(uploadProgress);
        dest.writeString(errMsg);
    }

    public static final Parcelable.Creator<UploadImageInfo> CREATOR = new Parcelable.Creator<UploadImageInfo>() {
        @Override
        public UploadImageInfo createFromParcel(Parcel source) {
            UploadImageInfo info = new UploadImageInfo(source);
            return info;
        }

        @Override
        public UploadImageInfo[] newArray(int size) {
            return new UploadImageInfo[size];
        }
    };

    /**
     * Must read the fields in exactly the order writeToParcel wrote them, parent first; a change
     * to one side must be mirrored in the other.
     */
    public UploadImageInfo(Parcel parcel) {
        super(parcel);

        tfsPath = parcel.readString();
        tfsKeyWithExt = parcel.readString();
        uploadStatus = UploadStatus.valueOf(parcel.readInt());
        uploadProgress = parcel.readInt();
        errMsg = parcel.readString();
    }

    /**
     * localPath is inherited from ImageInfo; the other fields start at their defaults, with status
     * null and progress 0.
     */
    public UploadImageInfo(String localPath) {
        this.localPath = localPath;
    }
}
