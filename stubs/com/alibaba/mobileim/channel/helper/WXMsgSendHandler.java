package com.alibaba.mobileim.channel.helper;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.YWEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.message.IAudioMsg;
import com.alibaba.mobileim.channel.message.IImageMsg;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.MessageItem;

import java.util.Map;

import unnamed.AccountContext;

/**
 * Stands in for the chat channel SDK's message sender: what it needs of a message that the app
 * sends (the content it may rewrite with the uploaded file's address, the sender, extra
 * fields; for pictures the preview address and resolution). A message is sent through the
 * channel's socket API as the channel's own message item: to a contact, or to a tribe.
 */
public class WXMsgSendHandler {

    /** Sends the message to a tribe. */
    public static void a(AccountContext ego, IWxCallback cb, IMsg msg, long tribeId, int timeout) {
        IMChannel.getSocketApi().sendTribeMessage(ego, cb, tribeId, toItem(msg), timeout);
    }

    /** Sends the message to a contact. */
    public static void a(AccountContext ego, IWxCallback cb, IMsg msg, String targetId, int timeout) {
        IMChannel.getSocketApi().sendMessage(ego, cb, toItem(msg), targetId, timeout);
    }

    /** The channel's message item for the app's message; the channel reads the kind from its flags. */
    private static MessageItem toItem(IMsg msg) {
        MessageItem item = new MessageItem(msg.getMsgId());
        item.setContent(msg.getContent());
        item.setSubType(msg.getSubType());
        item.setFlags(msg.getSubType());
        item.setTime(msg.getTime());
        item.setAuthorId(msg.getAuthorId());
        item.setAuthorName(msg.getAuthorName());
        if (msg instanceof IImageMsg) {
            IImageMsg image = (IImageMsg) msg;
            item.setPreviewUrl(image.getImagePreUrl());
            item.setWidth(image.getWidth());
            item.setHeight(image.getHeight());
            item.setFileSize(image.getFileSize());
        } else if (msg instanceof IAudioMsg) {
            item.setFileSize(((IAudioMsg) msg).getFileSize());
        }
        return item;
    }

    /** A voice message to send. */
    public interface ISendAudioMsg {

        void setContent(String content);

        String getFrom();

        Map<String, String> getMsgExInfo();
    }

    /** A picture message to send. */
    public interface ISendImageMsg {

        void setContent(String content);

        void setPreviewUrl(String previewUrl);

        YWEnum.SendImageResolutionType getSendImageResolutionType();

        void setSendImageResolutionType(YWEnum.SendImageResolutionType type);

        String getFrom();

        Map<String, String> getMsgExInfo();
    }
}
