/*
 * Holds one schedule entry as plain fields and flattens it into an Android Parcel so it can cross
 * a process boundary. writeToParcel and the Parcel constructor handle the same twelve fields, id
 * through timestamp, in the same order and with matching int, String and long calls. The later
 * fields are set only through setters and are not carried by the parcel, so a copy rebuilt from a
 * parcel holds 0 or null for them.
 */
package com.taobao.calendar.aidl.model;

import android.os.Parcel;
import android.os.Parcelable;

import pnf.this_.object.does.not.Exist;

import unnamed.ScheduleDtoCreator;

public class ScheduleDTO implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String location;
    private int priority;
    private String startTime;
    private String endTime;
    private String remark;
    private int status;
    private int type;
    private int flag;
    private long timestamp;
    /**
     * eventId and every field after it are never written to or read from a parcel, so they keep
     * their Java defaults on any instance built by the Parcel constructor.
     */
    private String eventId;
    private int sourceId;
    private String link;
    private int remind;
    private String description;
    /** 1 for an all-day event */
    private int isallday;

    public ScheduleDTO() {
    }

    /**
     * A parcel has no field names, so values come back purely by position. Reading location before
     * content would give each of them the other's string, and swapping the priority readInt with a
     * readString would misalign every value after it.
     */
    public ScheduleDTO(Parcel parcel) {
        id = parcel.readInt();
        title = parcel.readString();
        content = parcel.readString();
        location = parcel.readString();
        priority = parcel.readInt();
        startTime = parcel.readString();
        endTime = parcel.readString();
        remark = parcel.readString();
        status = parcel.readInt();
        type = parcel.readInt();
        flag = parcel.readInt();
        timestamp = parcel.readLong();
    }

    public int getId() {
		Exist.mark(Exist.isActive() ? 1 : 0);
		return id;
	}

	public void setId(int id) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		this.id = id;
	}

	public String getTitle() {
		Exist.mark(Exist.isActive() ? 1 : 0);
		return title;
	}

	public void setTitle(String title) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLocation(String location) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		this.location = location;
	}

	public void setPriority(int priority) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		this.priority = priority;
	}

	public void setStartTime(String startTime) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		this.endTime = endTime;
	}

	public String getRemark() {
		Exist.mark(Exist.isActive() ? 1 : 0);
		return remark;
	}

	public void setRemark(String remark) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		this.remark = remark;
	}
	
	public void setStatus(int status) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		this.status = status;
	}

	public long getTimestamp() {
		Exist.mark(Exist.isActive() ? 1 : 0);
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public int getSourceId() {
		return sourceId;
	}

	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setRemind(int remind) {
		this.remind = remind;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIsallday(int isallday) {
		this.isallday = isallday;
	}

	/**
	 * Returning 0 declares that the flattened form holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		Exist.mark(Exist.isActive() ? 1 : 0);
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		// The order of these writes fixes the layout that the Parcel constructor replays, so
		// adding a field means adding it at the same place in both.
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(location);
		dest.writeInt(priority);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(remark);
		dest.writeInt(status);
		dest.writeInt(type);
		dest.writeInt(flag);
		dest.writeLong(timestamp);
	}
	
	/**
	 * Android looks up the factory by the field name CREATOR when it reads this type back, so the
	 * field must stay public and static.
	 */
	public static final Parcelable.Creator<ScheduleDTO> CREATOR = new ScheduleDtoCreator();
}
