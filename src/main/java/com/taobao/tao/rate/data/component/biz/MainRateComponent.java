/*
 * Main rating data that adds user info, auction info and rate-level fields to the follow-up rating
 * fields. Its Parcel constructor and writeToParcel extend the parent's pair, adding auction after
 * the parent's fields.
 */
package com.taobao.tao.rate.data.component.biz;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.tao.rate.data.component.AuctionInfo;
import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.UserInfo;

import java.util.ArrayList;

public class MainRateComponent extends AppendRateComponent {
    public UserInfo user;
    public AuctionInfo auction;
    public String taoRateLevel;
    public String taoRateLevelId;

    public MainRateComponent() {
        // The parent constructor runs first and sets its own type and the ratePics list; this line
        // then replaces the type.
        type = ComponentType.AUCTION;
    }

    public MainRateComponent(Parcel in) {
        super(in);
        // Read after super(in) to match the order in writeToParcel. It uses AuctionInfo's class
        // loader so the object can be rebuilt.
        auction = in.readParcelable(AuctionInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(auction, flags);
    }

    public static final Parcelable.Creator<MainRateComponent> CREATOR = new
            Parcelable.Creator<MainRateComponent>() {
                @Override
                public MainRateComponent createFromParcel(Parcel source) {
                    return new MainRateComponent(source);
                }

                @Override
                public MainRateComponent[] newArray(int size) {
                    return new MainRateComponent[size];
                }
            };

    /**
     * Stores the given content and list reference directly, without a copy, and sets taoRateLevel
     * to a fixed label.
     */
    public void modifyToGood(String content, ArrayList<String> pictures) {
        feedback = content;
        ratePics = pictures;
        taoRateLevel = "已好评";
    }

}
