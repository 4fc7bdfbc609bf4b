/*
 * Follow-up rating data: feedback text, dates, reply and picture URLs, passed between Android
 * components through a Parcel. The Parcel constructor and writeToParcel are a pair. After the base
 * fields, they must read and write feedback, feedbackDate and ratePics in the same order.
 * MainRateComponent extends this class and adds its own field after these.
 */
package com.taobao.tao.rate.data.component.biz;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

import java.util.ArrayList;

public class AppendRateComponent extends RateComponent {

    public String feedback;
    public String feedbackDate;

    public String reply;
    public String replyDate;

    public ArrayList<String> ratePics;

    public AppendRateComponent() {
        type = ComponentType.APPEND_RATE;
        // The list is created here so that deletePhoto has a list to work on.
        ratePics = new ArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(feedback);
        dest.writeString(feedbackDate);
        dest.writeStringList(ratePics);
    }

    public AppendRateComponent(Parcel in) {
        super(in);
        // readStringList fills an existing list, so the list must exist before the read.
        ratePics = new ArrayList();
        feedback = in.readString();
        feedbackDate = in.readString();
        in.readStringList(ratePics);
    }

    public static final Parcelable.Creator<AppendRateComponent> CREATOR = new
            Parcelable.Creator<AppendRateComponent>() {
                @Override
                public AppendRateComponent createFromParcel(Parcel source) {
                    return new AppendRateComponent(source);
                }

                @Override
                public AppendRateComponent[] newArray(int size) {
                    return new AppendRateComponent[size];
                }
            };

    /**
     * A null or empty url is ignored. Otherwise the first equal entry is removed, and a url not in
     * the list leaves the list unchanged.
     */
    public void deletePhoto(String url) {
        if (TextUtils.isEmpty(url)) return;
        ratePics.remove(url);
    }

}
