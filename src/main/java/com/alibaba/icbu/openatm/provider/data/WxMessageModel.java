/*
 * Mutable message value that satisfies the audio, image and generic message interfaces through
 * plain fields, so one object can be passed to the send handlers for any of those kinds. Callers
 * fill it through the setters first, and the interface getters then return those values unchanged.
 */
package com.alibaba.icbu.openatm.provider.data;

import com.alibaba.mobileim.channel.YWEnum;
import com.alibaba.mobileim.channel.helper.WXMsgSendHandler;
import com.alibaba.mobileim.channel.message.IAudioMsg;
import com.alibaba.mobileim.channel.message.IImageMsg;
import com.alibaba.mobileim.channel.message.IMsg;
import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.Map;

public class WxMessageModel implements WXMsgSendHandler.ISendAudioMsg, WXMsgSendHandler.ISendImageMsg, IAudioMsg,IImageMsg,IMsg {
    private String content;
    private long time;
    private long msgId;
    private String authorId;
    private String authorName;
    private int fileSize;
    private String mimeType;
    private int subType;
    private int playTime;
    private int width;
    private int height;
    private String imagePreUrl;

    /**
     * setBlob keeps the caller's array reference and getBlob returns that same reference, so later
     * changes to the array show through.
     */
    private byte[] blob;

    /**
     * Created empty for each instance and returned directly by getMsgExInfo, so callers add extra
     * entries by changing the returned map.
     */
    private HashMap<String, String> msgExInfo = new HashMap<String, String>();

    @Override
    public long getMsgId() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override
    public long getTime() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }


    @Override
    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }


    /**
     * Writes the field that getImagePreUrl reads, so the preview URL set here is the one the image
     * getter reports.
     */
    @Override
    public void setPreviewUrl(String s) {
        this.imagePreUrl = s;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Always returns null, and the matching setter below ignores its argument, so no resolution
     * type is ever kept.
     */
    @Override
    public YWEnum.SendImageResolutionType getSendImageResolutionType() {
        return null;
    }

    @Override
    public void setSendImageResolutionType(YWEnum.SendImageResolutionType sendImageResolutionType) {

    }

    @Override
    public String getImagePreUrl() {
        return imagePreUrl;
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    @Override
    public byte[] getBlob() {
        return blob;
    }

    /**
     * Returns null for every instance because no sender is stored.
     */
    @Override
    public String getFrom() {
        return null;
    }

    @Override
    public Map<String, String> getMsgExInfo() {
        return msgExInfo;
    }

    public void setBlob(byte[] blob) {
        this.blob = blob;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
