/*
 * Parcelable.Creator for ConfigObject: createFromParcel delegates to create, which uses
 * ConfigObject's Parcel constructor, and newArray delegates to createArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.nbcache.ConfigObject;

public final class ConfigObjectCreator implements Parcelable.Creator<ConfigObject> {

    @Override
    public ConfigObject createFromParcel(Parcel in) {
        return create(in);
    }

    public ConfigObject create(Parcel in) {
        return new ConfigObject(in);
    }

    @Override
    public ConfigObject[] newArray(int size) {
        return createArray(size);
    }

    public ConfigObject[] createArray(int size) {
        // The new array's elements are all null until the caller fills them.
        return new ConfigObject[size];
    }

}
