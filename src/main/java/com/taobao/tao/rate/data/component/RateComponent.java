/*
 * Base class for a rating component. It is tagged by a ComponentType and parcelled as that type's
 * int value.
 */
package com.taobao.tao.rate.data.component;

import android.os.Parcel;
import android.os.Parcelable;

public class RateComponent implements Parcelable {
    
    public ComponentType type;
    @Override
    public int describeContents() {
        return 0;
    }

    public RateComponent() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
        dest.writeInt(type.getIntValue());
        
    }
    
    /**
     * Rebuilds the type through getFromInt, so an unknown int read back becomes HOLDER instead of
     * failing.
     */
    public RateComponent(Parcel p) {
        int curType = p.readInt();
        type = ComponentType.getFromInt(curType);
    }
    
    public static final Creator<RateComponent> CREATOR = new Creator() {
        @Override
        public RateComponent createFromParcel(Parcel in) {
            return new RateComponent(in);
        }

        @Override
        public RateComponent[] newArray(int size) {
            return new RateComponent[size];
        }
    };

}
