/*
 * Rebuilds a PublicPlatImageItemMsg from a Parcel for Android's Parcelable machinery.
 * createFromParcel and newArray delegate to typed helpers that return concrete message objects and
 * arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.mobileim.channel.message.pub.PublicPlatImageItemMsg;

public final class PublicPlatImageItemMsgCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readPublicMsg(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMsgArray(size);
    }

    public PublicPlatImageItemMsg readPublicMsg(Parcel source) {
        PublicPlatImageItemMsg msg = new PublicPlatImageItemMsg();
        // Parcel reads are positional, so the values must appear in exactly this order: an int
        // type, five strings (title, summary, image URL, link URL and action URL), a long
        // timestamp, then height before width.
        PublicPlatImageItemMsg.assignType(msg, source.readInt());
        PublicPlatImageItemMsg.assignTitle(msg, source.readString());
        PublicPlatImageItemMsg.assignSummary(msg, source.readString());
        PublicPlatImageItemMsg.assignImageUrl(msg, source.readString());
        PublicPlatImageItemMsg.assignLinkUrl(msg, source.readString());
        PublicPlatImageItemMsg.assignActionUrl(msg, source.readString());
        PublicPlatImageItemMsg.assignTimestamp(msg, source.readLong());
        PublicPlatImageItemMsg.assignHeight(msg, source.readInt());
        PublicPlatImageItemMsg.assignWidth(msg, source.readInt());
        return msg;
    }

    public PublicPlatImageItemMsg[] newMsgArray(int size) {
        return new PublicPlatImageItemMsg[size];
    }
}
