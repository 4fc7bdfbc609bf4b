/*
 * Social-action parameters built on BasicParam that travel between Android components as a
 * Parcelable. Setters store ids, a timestamp, a type and three text values. The text setters skip
 * empty input. writeToParcel fixes the field order that the reader behind CREATOR must follow.
 */
package com.taobao.socialsdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.taobao.socialsdk.core.BasicParam;

import unnamed.SocialParamCreator;

public class SocialParam extends BasicParam implements Parcelable {
	
	private long sourceId;
	private long targetId;
	private long pageId;
	private long timestamp2;
	private int type = 8;
	private String title2;
	private String content;
	private String name;
	
	public SocialParam(String name) {
		super(name);
		
	}
	public void setSourceId(long id){
		sourceId = id;
	}
	
	public void setTargetId(long id){
		targetId = id;
	}
	
	public void setPageId(long id){
		pageId = id;
	}
	public void setTimestamp2(long ts){
		timestamp2 = ts;
	}
	
	public void setType(int type){
		this.type = type;
	}
	
	
	/**
	 * Null or empty titles are ignored, so the earlier value (null at first) stays. setContent and
	 * setName follow the same rule.
	 */
	public void setTitle2(String title){
		if(!TextUtils.isEmpty(title)){
			this.title2 = title;
		}
	}
	
	public void setContent(String content){
		if(!TextUtils.isEmpty(content)){
			this.content = content;
		}
	}

    public void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
    }
	
	@Override
	public int describeContents() {

		return 0;
	}

	/**
	 * The order is four longs, one int, then name, content and title2. Changing it without the
	 * same change on the reading side misaligns every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeLong(sourceId);
		dest.writeLong(targetId);
		dest.writeLong(pageId);
		dest.writeLong(timestamp2);
		dest.writeInt(type);
        dest.writeString(name);
		dest.writeString(content);
		dest.writeString(title2);
	}

	public static final Creator<SocialParam> CREATOR = new SocialParamCreator();
}
