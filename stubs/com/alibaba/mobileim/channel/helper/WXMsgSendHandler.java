package com.alibaba.mobileim.channel.helper;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.YWEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.message.IAudioMsg;
import com.alibaba.mobileim.channel.message.IImageMsg;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.MessageItem;

import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.io.File;
import java.util.Map;

import unnamed.AccountContext;
import unnamed.Entity;

/**
 * Stands in for the chat channel SDK's message sender: what it needs of a message that the app
 * sends (the content it may rewrite with the uploaded file's address, the sender, extra
 * fields; for pictures the preview address and resolution). A message is sent through the
 * channel's socket API as the channel's own message item: to a contact, or to a tribe. A picture
 * or voice whose content is still a local file is first uploaded (through the file upload stand-in);
 * its content (a picture's preview too) then becomes the uploaded file's address, and that is sent.
 */
public class WXMsgSendHandler {

    /** Sends the message to a tribe. */
    public static void a(final AccountContext ego, final IWxCallback cb, final IMsg msg, final long tribeId, final int timeout) {
        if (uploadFirst(msg, cb, new Runnable() {
            @Override
            public void run() {
                IMChannel.getSocketApi().sendTribeMessage(ego, cb, tribeId, toItem(msg), timeout);
            }
        })) {
            return;
        }
        IMChannel.getSocketApi().sendTribeMessage(ego, cb, tribeId, toItem(msg), timeout);
    }

    /** Sends the message to a contact. */
    public static void a(final AccountContext ego, final IWxCallback cb, final IMsg msg, final String targetId, final int timeout) {
        if (uploadFirst(msg, cb, new Runnable() {
            @Override
            public void run() {
                IMChannel.getSocketApi().sendMessage(ego, cb, toItem(msg), targetId, timeout);
            }
        })) {
            return;
        }
        IMChannel.getSocketApi().sendMessage(ego, cb, toItem(msg), targetId, timeout);
    }

    /**
     * For a picture or voice (subtype 2) whose content is a local file: uploads it as its kind, sets
     * the message's content (a picture's preview too) to the uploaded address and then runs send; an
     * upload failure goes to cb.onError. False (nothing done) for any other message.
     */
    private static boolean uploadFirst(final IMsg msg, final IWxCallback cb, final Runnable send) {
        final boolean voice = msg.getSubType() == 2 && msg instanceof IAudioMsg && msg instanceof ISendAudioMsg;
        if (!voice && !(msg instanceof IImageMsg && msg instanceof ISendImageMsg) || msg.getContent() == null
                || !new File(msg.getContent()).isFile()) {
            return false;
        }
        final String path = msg.getContent();
        IUploaderTask task = new IUploaderTask() {
            @Override
            public String getBizType() {
                return "chat";
            }

            @Override
            public String getFilePath() {
                return path;
            }

            @Override
            public String getFileType() {
                return voice ? "." + ((IAudioMsg) msg).getMimeType() : ".jpg";
            }

            @Override
            public Map<String, String> getMetaInfo() {
                return null;
            }
        };
        boolean started = UploaderCreator.a().a(task, new ITaskListener() {
            @Override
            public void onSuccess(IUploaderTask t, ITaskResult result) {
                if (voice) {
                    ((ISendAudioMsg) msg).setContent(result.a());
                } else {
                    ((ISendImageMsg) msg).setContent(result.a());
                    ((ISendImageMsg) msg).setPreviewUrl(result.a());
                }
                send.run();
            }

            @Override
            public void onFailure(IUploaderTask t, TaskError error) {
                cb.onError(254, "upload failed");
            }

            @Override
            public void onCancel(IUploaderTask t) {
                cb.onError(254, "upload cancelled");
            }

            @Override
            public void onWait(IUploaderTask t) {
            }

            @Override
            public void onStart(IUploaderTask t) {
            }

            @Override
            public void onPause(IUploaderTask t) {
            }

            @Override
            public void onResume(IUploaderTask t) {
            }

            @Override
            public void onProgress(IUploaderTask t, int progress) {
                cb.onProgress(progress);
            }
        });
        if (!started) {
            cb.onError(254, "upload not started");
        }
        return true;
    }

    /**
     * The channel's message item for the app's message; the channel reads the kind from its flags,
     * and a voice (subtype 2) as a RecordItem with its play time and file size.
     */
    private static Entity toItem(IMsg msg) {
        MessageItem item = new MessageItem(msg.getMsgId());
        item.setContent(msg.getContent());
        item.setSubType(msg.getSubType());
        item.setFlags(msg.getSubType());
        item.setTime(msg.getTime());
        item.setAuthorId(msg.getAuthorId());
        item.setAuthorName(msg.getAuthorName());
        if (msg.getSubType() == 2 && msg instanceof IAudioMsg) {
            item.setStatus(((IAudioMsg) msg).getPlayTime());
            item.setFileSize(((IAudioMsg) msg).getFileSize());
            return item.new Record();
        } else if (msg instanceof IImageMsg) {
            IImageMsg image = (IImageMsg) msg;
            item.setPreviewUrl(image.getImagePreUrl());
            item.setUrl(msg.getContent());
            item.setCount(image.getFileSize());
            item.setWidth(image.getWidth());
            item.setHeight(image.getHeight());
            item.setFileSize(image.getFileSize());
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
