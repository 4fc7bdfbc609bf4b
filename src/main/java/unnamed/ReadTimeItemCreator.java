/*
 * Rebuilds ReadTimeItem objects from a Parcel for Android's Parcelable machinery. Fields are read
 * in a fixed order: conversation id string, read seq int, max seq int, read time long, synced
 * byte, then a nested MessageItem. The writing side must use exactly that order and those types.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.message.ReadTimeItem;

import pnf.this_.object.does.not.Exist;

public final class ReadTimeItemCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel parcel) {
		Exist.record(Exist.check() ? 1 : 0);
		return this.createReadTimeItem(parcel);
	}

	@Override
	public Object[] newArray(final int n) {
		Exist.record(Exist.check() ? 1 : 0);
		return this.newReadTimeItemArray(n);
	}

	public ReadTimeItem createReadTimeItem(final Parcel parcel) {
		Exist.record(Exist.check() ? 1 : 0);
		final ReadTimeItem readTimeItem = new ReadTimeItem();
		ReadTimeItem.setConversationId(readTimeItem, parcel.readString());
		ReadTimeItem.setReadSeq(readTimeItem, parcel.readInt());
		ReadTimeItem.setMaxSeq(readTimeItem, parcel.readInt());
		ReadTimeItem.setReadTime(readTimeItem, parcel.readLong());
		// Only a byte of 1 counts as synced; 0 or any other value gives false.
		ReadTimeItem.setSynced(readTimeItem, parcel.readByte() == 1);
		ReadTimeItem.setMessage(
				readTimeItem,
				(MessageItem) parcel.readParcelable(MessageItem.class
						.getClassLoader()));
		return readTimeItem;
	}

	public ReadTimeItem[] newReadTimeItemArray(final int n) {
		Exist.record(Exist.check() ? 1 : 0);
		return new ReadTimeItem[n];
	}
}
