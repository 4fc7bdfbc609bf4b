/*
 * Holds sharing parameters that callers set through setters, with a page size limit that defaults
 * to 10, and writes them into an Android Parcel. CREATOR is the Parcelable hook for reading them
 * back.
 */
package com.taobao.socialsdk.core;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BasicParamCreator;

public class BasicParam implements Parcelable,Cloneable{

	protected int limit = 10;
	protected long timestamp;
	protected String token;
	protected String cover;
	protected String title;
	protected String url;
	protected String key;

	public BasicParam() {

	}
	
	
	public BasicParam(String key) {
		super();
		this.key = key;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setKey(String appKey) {
		this.key = appKey;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeInt(limit);
		dest.writeString(token);
		dest.writeString(title);
		dest.writeLong(timestamp);
		dest.writeString(url);
		dest.writeString(cover);
	}

	public static final Creator<BasicParam> CREATOR = new BasicParamCreator();

}
