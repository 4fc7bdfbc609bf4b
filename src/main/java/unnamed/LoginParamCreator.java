/*
 * Parcelable creator for LoginParam. Unmarshalling calls LoginParam's two-argument constructor
 * with the parcel and null, and newArray returns an empty LoginParam array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.mobileim.channel.LoginParam;

public final class LoginParamCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createLoginParam(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createLoginParamArray(i);
    }

    public LoginParam createLoginParam(Parcel parcel) {
        return new LoginParam(parcel, null);
    }

    public LoginParam[] createLoginParamArray(int i) {
        return new LoginParam[i];
    }
}
