package com.alibaba.mobileim.channel.helper;

import com.alibaba.mobileim.channel.YWEnum;

import java.util.Map;

/**
 * Stands in for the chat channel SDK's message sender: what it needs of a message that the app
 * sends (the content it may rewrite with the uploaded file's address, the sender, extra
 * fields; for pictures the preview address and resolution).
 */
public class WXMsgSendHandler {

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
