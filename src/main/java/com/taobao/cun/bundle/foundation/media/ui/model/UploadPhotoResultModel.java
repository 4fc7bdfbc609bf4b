/*
 * Immutable outcome of one photo upload that can be passed between Android components as a
 * Parcelable. Instances come either from Builder, which presets defaults by result state and then
 * accepts overrides, or from a Parcel via CREATOR. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because a Parcel is read back by position.
 */
package com.taobao.cun.bundle.foundation.media.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.cun.bundle.foundation.media.enumeration.UploadPhotoResultState;

import java.util.Locale;

/**
 * 封装一张照片上传过程的结果数据
 */
public final class UploadPhotoResultModel implements Parcelable {

    private final int taskId;

    // 上传任务的index
    private final int index;

    private final String url;

    // 宽度
    private final int width;

    // 高度
    private final int height;

    /**
     * 前端操作状态
     */
    private final UploadPhotoResultState resultState;

    /**
     * 错误码
     */
    private final int errCode;

    /**
     * 错误信息
     */
    private final String errMsg;

    /**
     * 照片大小（单位：字节）; bytes
     */
    private final long photoFileSize;

    /**
     * 私有构造函数
     */
    private UploadPhotoResultModel(Builder builder) {
        // Copies the builder's values as they stand at build time, so later calls on the same
        // builder leave this instance unchanged.
        this.taskId = builder.taskId;
        this.index = builder.index;
        this.resultState = builder.resultState;
        this.url = builder.url;
        this.photoFileSize = builder.photoFileSize;
        this.width = builder.width;
        this.height = builder.height;
        this.errCode = builder.errCode;
        this.errMsg = builder.errMsg;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public int getIndex() {
        return this.index;
    }

    public UploadPhotoResultState getResultState() {
        return this.resultState;
    }

    public String getUrl() {
        return this.url;
    }

    public long getPhotoFileSize() {
        return photoFileSize;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * 获取错误码
     */
    public int getErrCode() {
        return this.errCode;
    }

    /**
     * 获取错误信息
     */
    public String getErrMsg() {
        return this.errMsg;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskId);
        dest.writeInt(this.index);
        // The state travels as its integer code and is restored with fromCode, so resultState must
        // not be null here.
        dest.writeInt(this.resultState.getCode());
        // writeString accepts null, so a failed result's null url comes back as null.
        dest.writeString(this.url);
        dest.writeLong(this.photoFileSize);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.errCode);
        dest.writeString(this.errMsg);
    }

    private UploadPhotoResultModel(Parcel in) {
        // Reads in exactly the order writeToParcel writes; adding or reordering a field needs the
        // same change in both places.
        this.taskId = in.readInt();
        this.index = in.readInt();
        this.resultState = UploadPhotoResultState.fromCode(in.readInt());
        this.url = in.readString();
        this.photoFileSize = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.errCode = in.readInt();
        this.errMsg = in.readString();
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<UploadPhotoResultModel> CREATOR = new Creator<UploadPhotoResultModel>() {
        @Override
        public UploadPhotoResultModel createFromParcel(Parcel in) {
            return new UploadPhotoResultModel(in);
        }

        @Override
        public UploadPhotoResultModel[] newArray(int size) {
            return new UploadPhotoResultModel[size];
        }
    };

    /**
     * UploadPhotoResultModel构造器
     */
    public static class Builder {

        private final int taskId;

        private final int index;

        private String url;

        private int width;
        private int height;

        private long photoFileSize;

        private final UploadPhotoResultState resultState;

        private int errCode;
        private String errMsg;

        /**
         * 创建一个照片上传结果的构造器
         * @param taskId 上传任务ID
         * @param index 任务的序号
         * @param resultState 上传结果状态，不能是NONE
         */
        public Builder(int taskId, int index, UploadPhotoResultState resultState) {
            this.taskId = taskId;
            this.index = index;
            this.resultState = resultState;

            // 根据照片的状态初始化
            switch (resultState) {
                // NONE is rejected, so a result built through this builder never holds NONE.
                case NONE:
                    throw new IllegalArgumentException(
                            String.format(Locale.US, "the parameter %1$s is illegal!", resultState.name()));
                // Success presets no error: errCode 0 and an empty message, while url, size and
                // dimensions keep their Java defaults until set.
                case SUCCESS:
                    // 成功默认值
                    this.errCode = 0;
                    this.errMsg = "";
                    break;
                // Failure presets url null, file size -1 and zero dimensions; errCode stays 0 and
                // errMsg null unless set.
                case FAIL:
                    // 失败默认值
                    this.url = null;
                    this.photoFileSize = -1;
                    this.width = 0;
                    this.height = 0;
                    break;
                // Any other state keeps the Java defaults for every optional field.
                default:
                    break;
            }

        }

        /**
         * Setters return the builder for chaining, and each one overrides the preset chosen in the
         * constructor.
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPhotoFileSize(long photoFileSize) {
            this.photoFileSize = photoFileSize;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setErrCode(int errCode) {
            this.errCode = errCode;
            return this;
        }

        public Builder setErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public UploadPhotoResultModel build() {
            return new UploadPhotoResultModel(this);
        }
    }

}
