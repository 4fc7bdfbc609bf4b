package com.alibaba.mobileim.channel.itf.mimsc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stands in for the chat channel SDK's business card sub-message (subtype 20): card id, head
 * picture, message, image and a voice greeting (url and length), packed to bytes.
 */
public class CardMsg {

    private String cardId_;
    private String headUrl_;
    private int audioTime_;
    private String audioUrl_;
    private String message_;
    private String imageUrl_;

    public String getCardId() {
        return cardId_;
    }

    public void setCardId(String cardId) {
        this.cardId_ = cardId;
    }

    public String getHeadUrl() {
        return headUrl_;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl_ = headUrl;
    }

    public int getAudioTime() {
        return audioTime_;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime_ = audioTime;
    }

    public String getAudioUrl() {
        return audioUrl_;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl_ = audioUrl;
    }

    public String getMessage() {
        return message_;
    }

    public void setMessage(String message) {
        this.message_ = message;
    }

    public String getImageUrl() {
        return imageUrl_;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl_ = imageUrl;
    }

    public byte[] packData() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            MsgItem.writeString(out, cardId_);
            MsgItem.writeString(out, headUrl_);
            out.writeInt(audioTime_);
            MsgItem.writeString(out, audioUrl_);
            MsgItem.writeString(out, message_);
            MsgItem.writeString(out, imageUrl_);
            out.flush();
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes.toByteArray();
    }

    /** 0 when read; 3 when the bytes are no card. */
    public int unpackData(byte[] buff) {
        if (buff == null) {
            return 3;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(buff));
            cardId_ = MsgItem.readString(in);
            headUrl_ = MsgItem.readString(in);
            audioTime_ = in.readInt();
            audioUrl_ = MsgItem.readString(in);
            message_ = MsgItem.readString(in);
            imageUrl_ = MsgItem.readString(in);
            return 0;
        } catch (IOException e) {
            return 3;
        }
    }
}
