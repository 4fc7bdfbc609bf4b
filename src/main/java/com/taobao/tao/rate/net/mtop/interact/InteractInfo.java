/*
 * Holds the interaction counters and like state of one rate, and lets Android pass it between
 * components as a Parcelable built through CREATOR.
 */
package com.taobao.tao.rate.net.mtop.interact;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar3;

public class InteractInfo implements Parcelable {
    public static final Parcelable.Creator<InteractInfo> CREATOR = new Parcelable.Creator<InteractInfo>() {
        public InteractInfo createFromParcel(Parcel parcel) {
            return new InteractInfo(parcel);
        }

        public InteractInfo[] newArray(int size) {
            return new InteractInfo[size];
        }
    };
    public long commentNum;
    public boolean isLike;
    public long likeNum;
    public String rateId;
    public long visitorNum;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the visitor, comment and like counters, in that order. The Parcel constructor
     * must read them back in the same order.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        parcel.writeLong(this.visitorNum);
        parcel.writeLong(this.commentNum);
        parcel.writeLong(this.likeNum);
    }

    /**
     * Rebuilds an object from a parcel written by writeToParcel. Those fields are not in the
     * parcel, so rateId stays null and isLike stays false.
     */
    public InteractInfo(Parcel parcel) {
        this.visitorNum = parcel.readLong();
        this.commentNum = parcel.readLong();
        this.likeNum = parcel.readLong();
    }

    public InteractInfo() {
        this.isLike = false;
        this.visitorNum = 0L;
        this.likeNum = 0L;
        this.commentNum = 0L;
    }
}
