/*
 * Parcelable creator that rebuilds InteractInfo objects through their Parcel constructor and
 * allocates typed arrays when Android unparcels them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.android.detail.model.comment.InteractInfo;

public final class InteractInfoCreator implements Parcelable.Creator<InteractInfo> {
    @Override
    public InteractInfo createFromParcel(Parcel in) {
        return new InteractInfo(in);
    }
    @Override
    public InteractInfo[] newArray(int size) {
        return new InteractInfo[size];
    }
}
