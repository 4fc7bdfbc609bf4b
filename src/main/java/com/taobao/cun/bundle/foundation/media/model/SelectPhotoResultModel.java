/*
 * Result of one photo selection task, built either as a success holding a result string or as a
 * failure holding an error code and message, and passed between components as a Parcelable.
 */
package com.taobao.cun.bundle.foundation.media.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectPhotoResultModel implements Parcelable {

    public final int taskId;
    public final boolean success;
    public final String result;
    public final int errCode;
    public final String errMsg;

    /**
     * In the success case errCode is -1 and errMsg is null, so test success rather than errCode.
     */
    public SelectPhotoResultModel(int taskId, String result) {
        this.taskId = taskId;
        this.success = true;
        this.result = result;
        this.errCode = -1;
        this.errMsg = null;
    }

    /**
     * In the failure case result is always null.
     */
    public SelectPhotoResultModel(int taskId, int errCode, String errMsg) {
        this.taskId = taskId;
        this.success = false;
        this.result = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        // The boolean is stored as 1 or 0. The fields are written in the order the parcel
        // constructor reads them, so adding a field means changing both places together.
        dest.writeInt(success ? 1 : 0);
        dest.writeString(result);
        dest.writeInt(errCode);
        dest.writeString(errMsg);
    }

    public static final Parcelable.Creator<SelectPhotoResultModel> CREATOR = new Creator<SelectPhotoResultModel>(){

        @Override
        public SelectPhotoResultModel createFromParcel(Parcel source) {
            return new SelectPhotoResultModel(source);
        }

        @Override
        public SelectPhotoResultModel[] newArray(int size) {
            return new SelectPhotoResultModel[size];
        }
    };

    private SelectPhotoResultModel(Parcel source) {
        taskId = source.readInt();
        success = source.readInt() == 1;
        result = source.readString();
        errCode = source.readInt();
        errMsg = source.readString();
    }
}
