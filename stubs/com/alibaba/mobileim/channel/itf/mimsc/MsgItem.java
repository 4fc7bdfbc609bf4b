package com.alibaba.mobileim.channel.itf.mimsc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stands in for the chat channel SDK's sub-message of a message body (MessageBody): its subtype
 * (0 text, 1/4 image, 2 voice, 8 location, 20 card, 55 share...), the content bytes, a file's url,
 * size and play time, the client's and the server's extra JSON and the receiver flag.
 */
public class MsgItem {

    private byte subType_;
    private byte[] data_;
    private String url_;
    private int fileSize_;
    private int playTime_;
    private String cliExtData_;
    private String srvExtData_;
    private int receiverFlag_ = 1;

    public byte getSubType() {
        return subType_;
    }

    public void setSubType(byte subType) {
        this.subType_ = subType;
    }

    public byte[] getData() {
        return data_;
    }

    public void setData(byte[] data) {
        this.data_ = data;
    }

    public String getUrl() {
        return url_;
    }

    public void setUrl(String url) {
        this.url_ = url;
    }

    public int getFileSize() {
        return fileSize_;
    }

    public void setFileSize(int fileSize) {
        this.fileSize_ = fileSize;
    }

    public int getPlayTime() {
        return playTime_;
    }

    public void setPlayTime(int playTime) {
        this.playTime_ = playTime;
    }

    public String getCliExtData() {
        return cliExtData_;
    }

    public void setCliExtData(String cliExtData) {
        this.cliExtData_ = cliExtData;
    }

    public String getSrvExtData() {
        return srvExtData_;
    }

    public void setSrvExtData(String srvExtData) {
        this.srvExtData_ = srvExtData;
    }

    /** Bit 1 set: the item is meant for the receiver. */
    public int getReceiverFlag() {
        return receiverFlag_;
    }

    public void setReceiverFlag(int receiverFlag) {
        this.receiverFlag_ = receiverFlag;
    }

    void write(DataOutputStream out) throws IOException {
        out.writeByte(subType_);
        out.writeInt(data_ == null ? -1 : data_.length);
        if (data_ != null) {
            out.write(data_);
        }
        writeString(out, url_);
        out.writeInt(fileSize_);
        out.writeInt(playTime_);
        writeString(out, cliExtData_);
        writeString(out, srvExtData_);
        out.writeInt(receiverFlag_);
    }

    void read(DataInputStream in) throws IOException {
        subType_ = in.readByte();
        int len = in.readInt();
        if (len >= 0) {
            data_ = new byte[len];
            in.readFully(data_);
        }
        url_ = readString(in);
        fileSize_ = in.readInt();
        playTime_ = in.readInt();
        cliExtData_ = readString(in);
        srvExtData_ = readString(in);
        receiverFlag_ = in.readInt();
    }

    static void writeString(DataOutputStream out, String s) throws IOException {
        out.writeBoolean(s != null);
        if (s != null) {
            out.writeUTF(s);
        }
    }

    static String readString(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }
}
