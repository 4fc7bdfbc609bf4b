/*
 * Button data for a rating page that can be passed between Android components through a Parcel.
 * The no-arg constructor builds a new button. The Parcel constructor, reached through CREATOR,
 * rebuilds a button that writeToParcel wrote.
 */
package com.taobao.tao.rate.data.component.basic;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

public class ButtonComponent extends RateComponent {

    public static final String BUTTON_ID_COMMIT_RATE = "commit";
    public static final String BUTTON_ID_APPEND_RATE = "append";
    public static final String BUTTON_ID_MODIFY_RATE = "modify";
    public static final String BUTTON_ID_ANONY_RATE = "anony";
    public static final String BUTTON_ID_DELETE_RATE = "delete";

    public String id;
    public String name;
    public boolean highLight;

    public ButtonComponent() {
        type = ComponentType.BUTTON;
    }

    /**
     * Reads the base fields through super first, then id, then name. This matches the order
     * writeToParcel writes them, so changing one side alone misaligns the stream.
     */
    public ButtonComponent(Parcel in) {
        super(in);
        id = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the Parcel constructor reads them back before
        // id and name.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<ButtonComponent> CREATOR = new
            Parcelable.Creator<ButtonComponent>() {
                @Override
                public ButtonComponent createFromParcel(Parcel source) {
                    return new ButtonComponent(source);
                }

                @Override
                public ButtonComponent[] newArray(int size) {
                    return new ButtonComponent[size];
                }
            };
}
