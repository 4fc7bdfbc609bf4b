package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.mobileim.channel.message.pub.PublicPlatImageItemMsg;

/**
 * Parcelable.Creator that rebuilds PublicPlatImageItemMsg instances.
 */
public final class PublicPlatImageItemMsgCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readPublicMsg(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMsgArray(size);
    }

    /**
     * Parcel values carry no names, so these reads must keep the writer's exact types and order:
     * an int, five strings, a long, then two ints. Changing only one side shifts every later
     * field.
     */
    public PublicPlatImageItemMsg readPublicMsg(Parcel source) {
        PublicPlatImageItemMsg msg = new PublicPlatImageItemMsg();
        PublicPlatImageItemMsg.a(msg, source.readInt());
        PublicPlatImageItemMsg.a(msg, source.readString());
        PublicPlatImageItemMsg.b(msg, source.readString());
        PublicPlatImageItemMsg.c(msg, source.readString());
        PublicPlatImageItemMsg.d(msg, source.readString());
        PublicPlatImageItemMsg.e(msg, source.readString());
        PublicPlatImageItemMsg.a(msg, source.readLong());
        PublicPlatImageItemMsg.b(msg, source.readInt());
        PublicPlatImageItemMsg.c(msg, source.readInt());
        return msg;
    }

    /**
     * Returns an empty typed array of the requested size, as Parcelable.Creator requires.
     */
    public PublicPlatImageItemMsg[] newMsgArray(int size) {
        return new PublicPlatImageItemMsg[size];
    }
}
