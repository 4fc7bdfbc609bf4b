/*
 * Holds one share request (channel, text, URLs, images, extra request parameters and an optional
 * share model) and flattens it into a Parcel so it can cross Android component boundaries.
 * writeToParcel and readShareContent must keep the same field order and types, because a Parcel is
 * read back by position: int, three strings, map, int, two strings, then the parcelable model.
 */
package com.taobao.cun.bundle.publics.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.cun.bundle.publics.share.model.CShareBaseModel;

import java.util.HashMap;

public class ShareContent implements Parcelable{

	public int channel;
	
	public String title;
	
	public String content;
	
	public String shortUrl;
	
	public HashMap<String,Object> requestParams;
	
	public int scene;
	
	public String imgUrl;
	
	public String imgPath;
	
	public CShareBaseModel shareModel;
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(channel);
		out.writeString(title);
		out.writeString(content);
		out.writeString(shortUrl);
		// writeMap writes each value with Parcel's generic value encoding, so every requestParams
		// value must be a type Parcel can write, or writing throws.
		out.writeMap(requestParams);
		out.writeInt(scene);
		out.writeString(imgUrl);
		out.writeString(imgPath);
		// Parcel writes the model's class name before it, which lets readParcelable rebuild the
		// concrete CShareBaseModel implementation.
		out.writeParcelable(shareModel, flags);
	}
	
	public static final Parcelable.Creator<ShareContent> CREATOR = new Parcelable.Creator() {

		@Override
		public Object createFromParcel(Parcel in) {
			return readShareContent(in);
		}

		@Override
		public Object[] newArray(int size) {
			return newShareContentArray(size);
		}

		public ShareContent[] newShareContentArray(int size) {
			return new ShareContent[size];
		}

		public ShareContent readShareContent(Parcel in) {
			ShareContent res = new ShareContent();
			res.channel = in.readInt();
			res.title = in.readString();
			res.content = in.readString();
			res.shortUrl = in.readString();
			// readHashMap needs a class loader to rebuild non-primitive values inside the map, and
			// the creator's own loader is used.
			res.requestParams = in.readHashMap(getClass().getClassLoader());
			res.scene = in.readInt();
			res.imgUrl = in.readString();
			res.imgPath = in.readString();
			// The cast assumes the written object is a CShareBaseModel; a null model written by
			// writeParcelable is read back as null.
			res.shareModel = (CShareBaseModel) in.readParcelable(getClass().getClassLoader());
			return res;
		}
	};
}
