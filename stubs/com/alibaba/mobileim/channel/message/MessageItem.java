package com.alibaba.mobileim.channel.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.Entity;
import unnamed.ItemBase;
import unnamed.RecordItem;

/**
 * Stands in for the chat channel SDK's message: one chat message as the packers read it from the
 * chat server stand-in (text, image with its size and preview, system notice) and as the app's
 * chat screens hand it on. The sender is kept under one field, named author id, from id and
 * name2 by its callers. Parcelable, so a subscriber gets its own copy; subclasses write their fields after
 * these. A picture's content message names the picture by the md5 of its file (the file hash). A voice's
 * play time is its status, as the packer sets it; the channel's packer reads a voice to send as a Record.
 */
public class MessageItem implements IImageContentMsg, IAudioMsg, ItemBase, Parcelable {

    private long msgId;
    private String authorId;
    private String authorName;
    private String content;
    private int subType;
    private long time;
    private String fileName;
    private int fileSize;
    private int width;
    private int height;
    private String previewUrl;
    private int security;
    private List<String> securityTips = new ArrayList<String>();
    private String userId;
    private String userName;
    private byte[] rawContent;
    private int flags;
    private String tag;
    private String url;
    private String title;
    private String code;
    private String description;
    private int count;
    private int status;
    private int level;
    private int rank;
    private int total;
    private double price;
    private double discount;
    private String targetId;
    private boolean read;
    private List<String> attachments;
    private String extra;
    private int position;
    private int sortOrder;
    private String subtitle;

    public MessageItem() {
    }

    public MessageItem(long msgId) {
        this.msgId = msgId;
    }

    protected MessageItem(Parcel in) {
        readFromParcel(in);
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setFromId(String fromId) {
        this.authorId = fromId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getImagePreUrl() {
        return previewUrl;
    }

    /** The picture's type from its file extension (null when it has none). */
    public String getMimeType() {
        return fileExtension == null ? null : "image/" + fileExtension;
    }

    public String getMd5() {
        return fileHash;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public List<String> getSecurityTips() {
        return securityTips;
    }

    public void setSecurityTips(List<String> securityTips) {
        this.securityTips = securityTips == null ? new ArrayList<String>() : securityTips;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The message body as it came over the wire, before parsing. */
    public byte[] getBlob() {
        return rawContent;
    }

    public void setRawContent(byte[] rawContent) {
        this.rawContent = rawContent;
    }

    public long getId() {
        return msgId;
    }

    public String getName2() {
        return authorId;
    }

    public byte[] getData() {
        return rawContent;
    }

    /** The local path of the message's file (image or audio). */
    public String getTypeName() {
        return fileName;
    }

    public int getFlags2() {
        return flags;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCount() {
        return count;
    }

    /** The packers set a received message's subtype under this name too (InetPush reuses it). */
    public void setCount(int count) {
        this.count = count;
        this.subType = count;
    }

    public int getStatus() {
        return status;
    }

    public int getPlayTime() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /** The message id under the name the channel's push code reads it. */
    public long getMessageId() {
        return msgId;
    }

    /** The sender is the author. */
    public String getSenderId() {
        return authorId;
    }

    public void setSenderId(String senderId) {
        this.authorId = senderId;
    }

    /** The sender's nick is the author name. */
    public String getNickname() {
        return authorName;
    }

    public String getNickName() {
        return authorName;
    }

    /** Where the message came from (the "from" of its extra data) is kept as the extra. */
    public String getFrom() {
        return extra;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /** The send time is the message time. */
    public long getSendTime() {
        return time;
    }

    public void setSendTime(long sendTime) {
        this.time = sendTime;
    }

    /** The payload is the raw content (getBlob). */
    public void setPayload(byte[] payload) {
        this.rawContent = payload;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /** Ids a message names (the @ list), or security tips of a warning. */
    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The service type of a system message. */
    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /** The address a received picture's preview is made from: the picture's own, its content. */
    public String getPriority() {
        return content;
    }

    /** Where an uploaded file lies on the file server: address, port, session, hash and extension. */
    private String ftsIp;
    private int ftsPort;
    private String serverSession;
    private String fileHash;
    private String fileExtension;

    public String getFtsIp() {
        return ftsIp;
    }

    public void setFtsIp(String ftsIp) {
        this.ftsIp = ftsIp;
    }

    public int getFtsPort() {
        return ftsPort;
    }

    public void setFtsPort(int ftsPort) {
        this.ftsPort = ftsPort;
    }

    public String getServerSession() {
        return serverSession;
    }

    public void setServerSession(String serverSession) {
        this.serverSession = serverSession;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    /** A location message's place. */
    private double longitude;
    private double latitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * This message as the voice item that the channel's packer reads (its play time is the priority);
     * the message itself cannot be one, as its getPriority gives a picture's address.
     */
    public class Record implements RecordItem {

        public long getId() {
            return msgId;
        }

        public long getTime() {
            return time;
        }

        public String getName2() {
            return authorId;
        }

        public int getFlags() {
            return flags;
        }

        public byte[] getData() {
            return rawContent;
        }

        public String getTag() {
            return tag;
        }

        public String getUrl() {
            return url;
        }

        public String getTypeName() {
            return fileName;
        }

        public String getContent() {
            return content;
        }

        public long getMsgId() {
            return msgId;
        }

        public String getFrom() {
            return extra;
        }

        public String getNickName() {
            return authorName;
        }

        public int getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public int getPriority() {
            return status;
        }

        public int getPlayTime() {
            return status;
        }

        public int getFileSize() {
            return fileSize;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(msgId);
        dest.writeString(authorId);
        dest.writeString(authorName);
        dest.writeString(content);
        dest.writeInt(subType);
        dest.writeLong(time);
        dest.writeString(fileName);
        dest.writeInt(fileSize);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(previewUrl);
        dest.writeInt(security);
        dest.writeStringList(securityTips);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeByteArray(rawContent);
        dest.writeInt(flags);
        dest.writeString(tag);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(code);
        dest.writeString(description);
        dest.writeInt(count);
        dest.writeInt(status);
        dest.writeInt(level);
        dest.writeInt(rank);
        dest.writeInt(total);
        dest.writeDouble(price);
        dest.writeDouble(discount);
    }

    protected void readFromParcel(Parcel in) {
        msgId = in.readLong();
        authorId = in.readString();
        authorName = in.readString();
        content = in.readString();
        subType = in.readInt();
        time = in.readLong();
        fileName = in.readString();
        fileSize = in.readInt();
        width = in.readInt();
        height = in.readInt();
        previewUrl = in.readString();
        security = in.readInt();
        securityTips = new ArrayList<String>();
        in.readStringList(securityTips);
        userId = in.readString();
        userName = in.readString();
        rawContent = in.createByteArray();
        flags = in.readInt();
        tag = in.readString();
        url = in.readString();
        title = in.readString();
        code = in.readString();
        description = in.readString();
        count = in.readInt();
        status = in.readInt();
        level = in.readInt();
        rank = in.readInt();
        total = in.readInt();
        price = in.readDouble();
        discount = in.readDouble();
    }

    public static final Creator<MessageItem> CREATOR = new Creator<MessageItem>() {
        public MessageItem createFromParcel(Parcel in) {
            return new MessageItem(in);
        }

        public MessageItem[] newArray(int size) {
            return new MessageItem[size];
        }
    };
}
