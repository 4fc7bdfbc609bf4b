package com.taobao.android.detail.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Interaction counters for one rate, passed between components as a Parcelable.
 */
public class InteractInfo implements Parcelable {
    public long visitorNum;
    
    public long commentNum;
    
    public long likeNum;
    
    public boolean isLike;
    
    public String rateId;
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The three counters, the like flag and the rate id are written. The parcel constructor must read them in this same
        // order, so add new fields to both places together.
        out.writeLong(this.visitorNum);
        out.writeLong(this.commentNum);
        out.writeLong(this.likeNum);
        out.writeByte((byte) (this.isLike ? 1 : 0));
        out.writeString(this.rateId);
    }
    
    public static final Creator<InteractInfo> CREATOR = new Creator<InteractInfo>() {

        @Override
        public InteractInfo createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public InteractInfo[] newArray(int size) {
            return createArray(size);
        }
        
        // Named helpers that the two Creator overrides delegate to.
        public InteractInfo parseFromParcel(Parcel parcel) {
            return new InteractInfo(parcel);
        }
        
        public InteractInfo[] createArray(int size) {
            return new InteractInfo[size];
        }
    };
    
    /**
     * Reads the fields in the order written by {@link #writeToParcel}.
     */
    public InteractInfo(android.os.Parcel parcel) {
        this.visitorNum = parcel.readLong();
        this.commentNum = parcel.readLong();
        this.likeNum = parcel.readLong();
        this.isLike = parcel.readByte() != 0;
        this.rateId = parcel.readString();
    }
    
    public InteractInfo() {}
}
