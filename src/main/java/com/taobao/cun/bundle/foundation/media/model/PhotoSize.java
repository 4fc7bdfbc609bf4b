/*
 * Width and height limit for a photo, where zero by zero means the original size and two positive
 * values mean an actual size. It is a value type: equality and hash use both dimensions, and it
 * travels through a Parcel as two ints.
 */
package com.taobao.cun.bundle.foundation.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * 图片大小限制
 *
 */
public final class PhotoSize implements Parcelable{

    public static final int MAX_WIDTH = 2000;
    public static final int MAX_HEIGHT = 2000;

    public final int width;
    public final int height;

    public PhotoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Mixed cases fail: (0, 300) and (-1, -1) are illegal, while (0, 0) and (640, 480) pass.
     */
    public boolean checkLegal() {
        // 合法的是0或大于0
        return (width == 0 && height == 0) || (width > 0 && height > 0);
    }

    public boolean checkActualSize() {
        return width > 0 && height > 0;
    }

    public boolean isOriginalSize() {
        return width == 0 && height == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            if(this == o){
                return true;
            }else if(o instanceof PhotoSize){
                PhotoSize photoSize = (PhotoSize) o;
                return this.width == photoSize.width && this.height == photoSize.height;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the width's two 16-bit halves, then XORs in the height; width 1 and height 2 give
        // 65536 ^ 2 = 65538, and equal sizes always hash equally.
        return (width << 16 | width >>> 16) ^ height;
    }

    @Override
    public String toString() {
        // Prints the Object identity string followed by the dimensions, such as {640-480}.
        return String.format(Locale.US, "[%1$s]{%2$d-%3$d}", super.toString(), width, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Width is written before height, and the parcel constructor below reads them in the same
        // order.
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Parcelable.Creator<PhotoSize> CREATOR = new Creator<PhotoSize>(){

        @Override
        public PhotoSize createFromParcel(Parcel source) {
            return new PhotoSize(source);
        }

        @Override
        public PhotoSize[] newArray(int size) {
            return new PhotoSize[size];
        }
    };

    private PhotoSize(Parcel source){
        width = source.readInt();
        height = source.readInt();
    }
}
