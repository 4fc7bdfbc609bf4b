/*
 * Each createFromParcel call hands the parcel to ScheduleDTO's parcel constructor to read;
 * newArray returns a typed array of nulls of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.calendar.aidl.model.ScheduleDTO;

/**
 * Makes ScheduleDTO objects back from a parcel, for ScheduleDTO.CREATOR.
 */
public class ScheduleDtoCreator implements Parcelable.Creator<ScheduleDTO> {

    @Override
    public ScheduleDTO createFromParcel(Parcel source) {
        return new ScheduleDTO(source);
    }

    @Override
    public ScheduleDTO[] newArray(int size) {
        return new ScheduleDTO[size];
    }
}
