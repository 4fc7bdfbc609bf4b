/*
 * Rebuilds MessageItem objects from a Parcel for Android's Parcelable machinery. The parcel must
 * start with a class name string. That class is loaded without static initialization, created
 * through its no-argument constructor, and then reads the rest of the parcel. If the class can't
 * be found or created, or isn't a MessageItem, a plain MessageItem reads the parcel instead.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.mobileim.channel.message.MessageItem;

import pnf.this_.object.does.not.Exist;

public final class MessageItemCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel parcel) {
		Exist.record(Exist.check() ? 1 : 0);
		return this.createMessageItem(parcel);
	}

	@Override
	public Object[] newArray(final int n) {
		Exist.record(Exist.check() ? 1 : 0);
		return this.newMessageItemArray(n);
	}

	public MessageItem createMessageItem(final Parcel parcel) {
		Exist.record(Exist.check() ? 1 : 0);
		MessageItem messageItem2;
		try {
			// Passing false defers static initialization, and this creator's class loader resolves
			// the name.
			final Class<?> itemClass = Class.forName(parcel.readString(),
					false, MessageItemCreator.class.getClassLoader());
			// The type is checked before instantiating, so an unrelated class name is never
			// created.
			if (MessageItem.class.isAssignableFrom(itemClass)) {
				final MessageItem messageItem = (MessageItem) itemClass
						.newInstance();
				messageItem.readFromParcel(parcel);
				return messageItem;
			}
		} catch (ClassNotFoundException ex) {
			CrashReporter.logErrorWithThrowable("WxException", ex.getMessage(),
					ex);
		} catch (InstantiationException ex2) {
			CrashReporter.logErrorWithThrowable("WxException", ex2.getMessage(),
					ex2);
		} catch (IllegalAccessException ex3) {
			CrashReporter.logErrorWithThrowable("WxException", ex3.getMessage(),
					ex3);
		}
		// Falls back to a plain MessageItem when the named class can't be created
		// or is not a MessageItem
		messageItem2 = new MessageItem();
		// The class name has already been consumed, so this reads from the same position the named
		// class would have used.
		messageItem2.readFromParcel(parcel);
		return messageItem2;
	}

	public MessageItem[] newMessageItemArray(final int n) {
		Exist.record(Exist.check() ? 1 : 0);
		return new MessageItem[n];
	}
}
