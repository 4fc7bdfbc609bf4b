/*
 * Holds a product's id, title, picture, price and sku, and can travel in a Parcel through CREATOR.
 */
package com.taobao.tao.rate.data.component;

import android.os.Parcel;
import android.os.Parcelable;

public class AuctionInfo implements Parcelable {
    
    public String auctionId;//商品发布的宝贝id
    public String title;
    public String pic;
    public String price;
    public String sku;
    
    @Override
    public int describeContents() {
        return 0;
    }

    public AuctionInfo() {
    }

    /**
     * Reads exactly what writeToParcel writes, one string for pic. Both methods must change
     * together or values will shift.
     */
    public AuctionInfo(Parcel p) {
        pic = p.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic);
    }

    public static final Creator<AuctionInfo> CREATOR = new Creator() {
        @Override
        public AuctionInfo createFromParcel(Parcel in) {
            return new AuctionInfo(in);
        }

        @Override
        public AuctionInfo[] newArray(int size) {
            return new AuctionInfo[size];
        }
    };
}
