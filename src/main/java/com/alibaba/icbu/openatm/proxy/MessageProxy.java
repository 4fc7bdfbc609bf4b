/*
 * Queues chat operations (sending, resending, deleting and updating stored messages) onto the
 * proxy's handler and performs them in handleMessage. Each public method wraps its arguments in a
 * small holder object and posts it with a request code, and handleMessage switches on that code to
 * call the matching handle method. Send handlers first store the message through
 * AtmMessagesDataManager and AtmConversationDataManager and report a pending status to the
 * caller's Handler. They then pass the model to WXMsgSendHandler with a callback that marks the
 * stored row sent or not sent and reports the final status. The caller's Handler receives each
 * status code as msg.what, with the message model as msg.obj.
 */
package com.alibaba.icbu.openatm.proxy;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.data.WxMessageModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmMessagesDataManager;
import com.alibaba.icbu.openatm.provider.table.AtmMessagesContract;
import com.alibaba.icbu.openatm.util.AtmFileUtils;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.helper.WXMsgSendHandler;
import com.alibaba.mobileim.channel.message.IAudioMsg;
import com.alibaba.mobileim.channel.message.IImageMsg;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.util.WXUtil;

import java.io.File;

public class MessageProxy extends AbstractProxy {

    /**
     * Log tag used when renaming a sent image or audio file fails.
     */
    private static final String TAG = MessageProxy.class.getSimpleName();

    /**
     * Volatile so that the unlocked first check in getInstance never sees a partly constructed
     * proxy.
     */
    private static volatile MessageProxy instance;

    private MessageProxy() {

    }

    /**
     * Lazily creates the single proxy with double-checked locking. After release clears the field,
     * the next call builds a fresh instance.
     */
    public static MessageProxy getInstance() {
        if (instance == null) {
            synchronized (MessageProxy.class) {
                if (instance == null) {
                    instance = new MessageProxy();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getThreadName() {
        return "atm-message-sender";
    }

    @Override
    protected void release() {
        // Takes the same class lock as getInstance, so clearing the instance cannot interleave
        // with creating one.
        synchronized (MessageProxy.class) {
            instance = null;
        }
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        int type = extractType(msg.what);
        switch (type) {
            // Codes 1 and 2 parse the conversation id to long and save through saveTribeMessage.
            // Codes 3 to 5 keep the string id and save through saveP2pMessage.
            case 1: // 发送文本跟消息
                handleSendText((TextMessage) msg.obj);
                break;
            case 2: // 发送图片消息
                handleSendImage((ImageMessage) msg.obj);
                break;

            case 3: // 发送文本跟消息
                handleSendTextNew((TextMessage) msg.obj);
                break;
            case 4: // 发送图片消息
                handleSendImageNew((ImageMessage) msg.obj);
                break;
            case 5: // 发送音频消息
                handleSendAudio((AudioMessage) msg.obj);
                break;
            // Codes 6 and 7 are the resend paths that parse the stored conversation id to long.
            // Codes 8 to 10 pass it on as a string.
            case 6: // 重发文本消息
                handleResendTextPlain((ResendMessage) msg.obj);
                break;

            case 7: // 重发图片消息
                handleResendImageLong((ResendMessage) msg.obj);
                break;

            case 8: // 重发文本消息
                handleResendText((ResendMessage) msg.obj);
                break;

            case 9: // 重发图片消息
                handleResendImage((ResendMessage) msg.obj);
                break;

            case 10: // 重发语音消息
                handleResendAudio((ResendMessage) msg.obj);
                break;

            // Deletion arrives through send rather than obtainMessage, but it is dispatched here
            // like the others.
            case 11: // 删除消息
                handleDelete((ProxyParam.DeleteMessageParam) msg.obj);
                break;
            case 12: // 更新消息已读状态
                handleUpdateRead((UpdateMessageRead) msg.obj);
                break;
            case 13: // 更新payload
                handleUpdateBlob((UpdateMessageBlob) msg.obj);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The model is built on the calling thread, so the returned id is known before the handler has
     * stored or sent anything. Code 1 leads to handleSendText, which parses the id back with
     * Long.parseLong; String.valueOf here guarantees that parse succeeds.
     */
    public long sendText(String textMsg, long conversationId, String senderId, Handler handler) {
        TextMessage message = new TextMessage(obtainLooper(textMsg), String.valueOf(conversationId), senderId, handler);
        this.handler.obtainMessage(1, message).sendToTarget();
        return message.model.getMsgId();
    }

    /**
     * buildImageModel reads the file length now, on the caller's thread, not when the queued
     * request runs.
     */
    public void sendImage(long conversationId, String senderId, File file, int width, int height,
            Handler handler) {
        ImageMessage message = new ImageMessage(buildImageModel(file, width, height),
                String.valueOf(conversationId), senderId, handler, file);
        this.handler.obtainMessage(2, message).sendToTarget();
    }

    /**
     * Same as the long overload but posts code 3, so the string id is sent as is and the message
     * is saved through saveP2pMessage.
     */
    public long sendText(String textMsg, String conversationId, String senderId, Handler handler) {
        TextMessage message = new TextMessage(obtainLooper(textMsg), conversationId, senderId, handler);
        this.handler.obtainMessage(3, message).sendToTarget();
        return message.model.getMsgId();
    }

    public void sendImage(String conversationId, String senderId, File file, int width, int height,
            Handler handler) {
        ImageMessage message = new ImageMessage(buildImageModel(file, width, height), conversationId, senderId, handler, file);
        this.handler.obtainMessage(4, message).sendToTarget();
    }

    /**
     * The recording length goes into the model's play time, and the file is kept so the callback
     * can rename it after sending.
     */
    public void sendAudio(String conversationId, String senderId, File amrFile, int playTime,
            Handler handler) {
        AudioMessage message = new AudioMessage(buildAudioModel(amrFile, playTime), conversationId, senderId, handler, amrFile);
        this.handler.obtainMessage(5, message).sendToTarget();
    }

    /**
     * Shares code 3 and handleSendTextNew with the plain string overload. Only the model differs:
     * subtype 9 plus the optional payload.
     */
    public long sendText(String textMsg, String conversationId, String senderId, byte[] payload,
            Handler handler) {
        TextMessage message = new TextMessage(buildTextModelWithBytes(textMsg, payload), conversationId, senderId, handler);
        this.handler.obtainMessage(3, message).sendToTarget();
        return message.model.getMsgId();
    }

    /**
     * Resend requests carry only the row id and the caller's Handler. The stored row is looked up
     * later, on the handler side. Mapping: resendText 8, resendImage 9, resendTextPlain 6,
     * resendImagePlain 7, resendAudio 10.
     */
    public void resendText(long messageId, Handler handler) {
        ResendMessage message = new ResendMessage(messageId, handler);
        this.handler.obtainMessage(8, message).sendToTarget();
    }

    public void resendImage(long messageId, Handler handler) {
        ResendMessage message = new ResendMessage(messageId, handler);
        this.handler.obtainMessage(9, message).sendToTarget();
    }

    public void resendTextPlain(long messageId, Handler handler) {
        ResendMessage message = new ResendMessage(messageId, handler);
        this.handler.obtainMessage(6, message).sendToTarget();
    }

    public void resendImagePlain(long messageId, Handler handler) {
        ResendMessage message = new ResendMessage(messageId, handler);
        this.handler.obtainMessage(7, message).sendToTarget();
    }

    public void resendAudio(long messageId, Handler handler) {
        ResendMessage message = new ResendMessage(messageId, handler);
        this.handler.obtainMessage(10, message).sendToTarget();
    }

    /**
     * No status is reported back for read-state or payload updates.
     */
    public void updateRead(long messageId, boolean isRead) {
        handler.obtainMessage(12, new UpdateMessageRead(messageId, isRead)).sendToTarget();
    }

    public void updateBlob(long messageId, byte[] blob) {
        handler.obtainMessage(13, new UpdateMessageBlob(messageId, blob)).sendToTarget();
    }

    /**
     * Returns whatever send yields for code 11. handleDelete reports completion through
     * param.finish.
     */
    public int deleteMessage(ProxyParam.DeleteMessageParam params) {
        return send((byte) 11, params);
    }

    private void handleSendText(TextMessage message) {
        // 插入数据库
        Uri uri = AtmMessagesDataManager.insertReadMsg((IMsg) message.model, message.conversationId, true);
        // The conversation is saved even when the insert fails, because this call comes before the
        // null check.
        AtmConversationDataManager.saveTribeMessage(message.model, message.conversationId,
                message.userId, false);
        // On a failed insert the caller gets status 100 with arg2 set to -1, which separates it
        // from the normal pending 100, and nothing goes to the network.
        if (uri == null) {
            android.os.Message msg = message.obtainStatusMessage(100);
            msg.arg2 = -1;
            msg.sendToTarget();
            return;
        }
        message.sendStatus(100);
        // A conversation id that is not numeric makes Long.parseLong throw NumberFormatException
        // here, after status 100 was already reported.
        WXMsgSendHandler.a(AtmModel.getAccount(), new SendTextMessageCallback(uri, message), message.model,
                Long.parseLong(message.conversationId), 10);

    }

    /**
     * Same flow as handleSendText with image codes: 110 for pending or failed insert, then 111 or
     * 112 from the callback.
     */
    private void handleSendImage(ImageMessage message) {
        Uri uri = AtmMessagesDataManager.insertImageMsg((IImageMsg) message.model, message.conversationId, true);
        AtmConversationDataManager.saveTribeMessage(message.model, message.conversationId,
                message.userId, false);
        if (uri == null) {
            android.os.Message msg = message.obtainStatusMessage(110);
            msg.arg2 = -1;
            msg.sendToTarget();
            return;
        }
        message.sendStatus(110);
        WXMsgSendHandler.a(AtmModel.getAccount(), new SendImageMessageCallback(uri, message), message.model,
                Long.parseLong(message.conversationId), 120);
    }

    /**
     * Same steps as handleSendText, but the insert flag is false, the conversation goes to
     * saveP2pMessage, and the id is passed as a string.
     */
    private void handleSendTextNew(TextMessage message) {
        // 插入数据库
        Uri uri = AtmMessagesDataManager.insertReadMsg((IMsg) message.model, message.conversationId, false);
        AtmConversationDataManager.saveP2pMessage(message.model, message.conversationId,
                message.userId, false);
        if (uri == null) {
            android.os.Message msg = message.obtainStatusMessage(100);
            msg.arg2 = -1;
            msg.sendToTarget();
            return;
        }
        message.sendStatus(100);
        WXMsgSendHandler.a(AtmModel.getAccount(), new SendTextMessageCallback(uri, message), message.model, message.conversationId, 10);
    }

    private void handleSendImageNew(ImageMessage message) {
        Uri uri = AtmMessagesDataManager.insertImageMsg((IImageMsg) message.model, message.conversationId, false);
        AtmConversationDataManager.saveP2pMessage(message.model, message.conversationId,
                message.userId, false);
        if (uri == null) {
            android.os.Message msg = message.obtainStatusMessage(110);
            msg.arg2 = -1;
            msg.sendToTarget();
            return;
        }
        message.sendStatus(110);
        WXMsgSendHandler.a(AtmModel.getAccount(), new SendImageMessageCallback(uri, message), message.model, message.conversationId, 120);
    }

    /**
     * Audio uses 120 for both the pending status and the failed insert (arg2 -1). The callback
     * later reports 121 or 122.
     */
    private void handleSendAudio(AudioMessage message) {
        Uri uri = AtmMessagesDataManager.insertAudioMsg((IAudioMsg) message.model, message.conversationId, false);
        AtmConversationDataManager
                .saveP2pMessage(message.model, message.conversationId, message.userId, false);
        if (uri == null) {
            android.os.Message msg = message.obtainStatusMessage(120);
            msg.arg2 = -1;
            msg.sendToTarget();
            return;
        }
        message.sendStatus(120);
        WXMsgSendHandler.a(AtmModel.getAccount(), new SendAudioMessageCallback(uri, message), message.model,
                message.conversationId, 120);
    }

    /**
     * The row Uri is the content Uri with the id appended, for example id 42 gives ".../42". A
     * missing row or a blank sender name returns silently, so the caller gets no status at all.
     */
    private void handleResendText(ResendMessage message) {
        Uri uri = Uri.withAppendedPath(AtmMessagesContract.Messages.contentUri,
                String.valueOf(message.messageId));
        TalkingMessage msg = AtmMessagesDataManager.getMsgByUri(uri);
        if (msg == null || StringUtil.isBlank(msg.getSenderName())) {
            return;
        }
        // The stored url column becomes the text content, and the stored sender name becomes the
        // conversation id.
        WxMessageModel model = obtainLooper(msg.getUrl());
        // The stored status is reused as the subtype, and the stored timestamp as the message id,
        // instead of the fresh id obtainLooper assigned.
        model.setSubType(msg.getStatus());
        model.setMsgId(msg.getTimestamp());
        // The stored payload is copied into the model only when the status is 64.
        if (msg.getStatus() == 64) {
            model.setBlob(msg.getPayloadBytes());
        }
        TextMessage textMessage = new TextMessage(model, msg.getSenderName(), null, message.handler);
        // Status 103 marks a resend in progress. The callback is bound to the existing row, so its
        // result updates the original message.
        textMessage.sendStatus(103);
        WXMsgSendHandler.a(AtmModel.getAccount(), new SendTextMessageCallback(uri, textMessage), textMessage.model,
                textMessage.conversationId, 10);
    }

    private void handleResendImage(ResendMessage message) {
        Uri uri = Uri.withAppendedPath(AtmMessagesContract.Messages.contentUri,
                String.valueOf(message.messageId));
        TalkingMessage msg = AtmMessagesDataManager.getMsgByUri(uri);
        if (msg == null || StringUtil.isBlank(msg.getSenderName())) {
            return;
        }
        String url = msg.getUrl();

        // String.replace strips every occurrence of the getFileName part from the url to form the
        // directory, then toFileName of the url is appended as the local file name.
        String baseDir = url.replace(AtmFileUtils.getFileName(url), "");
        File file = new File(baseDir + File.separator
                + AtmFileUtils.toFileName(msg.getUrl()));
        // When the local file is gone, nothing is sent and the caller receives no status.
        if (file.exists()) {
            // The stored duration and retry-count columns are passed as the image width and
            // height.
            WxMessageModel model = buildImageModel(file, msg.getDuration(), msg.getRetryCount());
            model.setMsgId(msg.getTimestamp());
            ImageMessage imageMessage = new ImageMessage(model, msg.getSenderName(), null, message.handler, file);
            imageMessage.sendStatus(113);
            WXMsgSendHandler.a(AtmModel.getAccount(), new SendImageMessageCallback(uri, imageMessage),
                    imageMessage.model, imageMessage.conversationId, 120);
        }
    }

    /**
     * Like handleResendText, but the subtype stays 0, no payload is attached, and the sender name
     * is parsed as a long id.
     */
    private void handleResendTextPlain(ResendMessage message) {
        Uri uri = Uri.withAppendedPath(AtmMessagesContract.Messages.contentUri,
                String.valueOf(message.messageId));
        TalkingMessage msg = AtmMessagesDataManager.getMsgByUri(uri);
        if (msg == null || StringUtil.isBlank(msg.getSenderName())) {
            return;
        }
        WxMessageModel model = obtainLooper(msg.getUrl());
        model.setMsgId(msg.getTimestamp());
        TextMessage textMessage = new TextMessage(model, msg.getSenderName(), null, message.handler);
        textMessage.sendStatus(103);
        WXMsgSendHandler.a(AtmModel.getAccount(), new SendTextMessageCallback(uri, textMessage), textMessage.model,
                Long.parseLong(textMessage.conversationId), 10);
    }

    /**
     * Identical to handleResendImage except that the conversation id is parsed with
     * Long.parseLong.
     */
    private void handleResendImageLong(ResendMessage message) {
        Uri uri = Uri.withAppendedPath(AtmMessagesContract.Messages.contentUri,
                String.valueOf(message.messageId));
        TalkingMessage msg = AtmMessagesDataManager.getMsgByUri(uri);
        if (msg == null || StringUtil.isBlank(msg.getSenderName())) {
            return;
        }
        String url = msg.getUrl();

        String baseDir = url.replace(AtmFileUtils.getFileName(url), "");
        File file = new File(baseDir + File.separator
                + AtmFileUtils.toFileName(msg.getUrl()));
        if (file.exists()) {
            WxMessageModel model = buildImageModel(file, msg.getDuration(), msg.getRetryCount());
            model.setMsgId(msg.getTimestamp());
            ImageMessage imageMessage = new ImageMessage(model, msg.getSenderName(), null, message.handler, file);
            imageMessage.sendStatus(113);
            WXMsgSendHandler.a(AtmModel.getAccount(), new SendImageMessageCallback(uri, imageMessage),
                    imageMessage.model, Long.parseLong(imageMessage.conversationId), 120);
        }
    }

    /**
     * The file is looked up in the imageDirName subdirectory under toFileName of the stored url.
     * That is the same directory AudioMessage.renameFile moves sent audio into.
     */
    private void handleResendAudio(ResendMessage message) {
        Uri uri = Uri.withAppendedPath(AtmMessagesContract.Messages.contentUri,
                String.valueOf(message.messageId));
        TalkingMessage msg = AtmMessagesDataManager.getMsgByUri(uri);
        if (msg == null || StringUtil.isBlank(msg.getSenderName())) {
            return;
        }
        String url = msg.getUrl();

        File file = new File(AtmFileUtils.getSubDir(AtmFileUtils.imageDirName), AtmFileUtils.toFileName(msg
                .getUrl()));
        if (file.exists()) {
            // The stored direction column is passed as the audio play time.
            WxMessageModel model = buildAudioModel(file, msg.getDirection());
            model.setMsgId(msg.getTimestamp());
            AudioMessage audioMessage = new AudioMessage(model, msg.getSenderName(), null, message.handler, file);
            audioMessage.sendStatus(123);
            WXMsgSendHandler.a(AtmModel.getAccount(), new SendAudioMessageCallback(uri, audioMessage),
                    audioMessage.model, audioMessage.conversationId, 120);
        }
    }

    /**
     * Marks deleted only for a tribe id above zero, and updates the conversation's last message
     * only when one is supplied. finish(true, LOCAL) is called in every case.
     */
    private void handleDelete(ProxyParam.DeleteMessageParam param) {
        long tribeId = param.getTribeId();
        if (tribeId > 0) {
            AtmMessagesDataManager.markMsgDeleted(tribeId);
        }
        IMsg lastMsg = param.getMessage();
        if (lastMsg != null) {
            AtmConversationDataManager.updateLastMessage(param.getMessageId(), lastMsg);
        }
        param.finish(true, ProxyParam.RespType.LOCAL);
    }

    /**
     * Both update handlers write straight to the store and report nothing back.
     */
    private void handleUpdateRead(UpdateMessageRead param) {
        AtmMessagesDataManager.updateReadState(param.messageId, param.read);
    }

    private void handleUpdateBlob(UpdateMessageBlob param) {
        AtmMessagesDataManager.updateMsgBlock(param.messageId, param.blob);
    }

    /**
     * Builds the base model shared by every send path. Builders then override the subtype and
     * content-related fields.
     */
    private WxMessageModel obtainLooper(String message) {
        WxMessageModel model = new WxMessageModel();
        model.setMsgId(WXUtil.a());
        model.setContent(message);
        model.setSubType(0);
        model.setAuthorId(AtmModel.getAccount().getUserId());
        // Integer division by 1000, so a server time of 1,234,567 becomes 1,234.
        model.setTime(AtmModel.getAccountStatus().getServerTime() / 1000L);
        return model;
    }

    private WxMessageModel buildImageModel(File file, int width, int height) {
        // The content holds the file's absolute path, which renameFile later turns into a file
        // name.
        WxMessageModel model = obtainLooper(file.getAbsolutePath());
        model.setWidth(width);
        model.setHeight(height);
        // File.length() is 0 for a missing file, and the int cast wraps for files longer than
        // 2,147,483,647 bytes.
        model.setFileSize((int) file.length());
        model.setSubType(1);
        model.setMimeType("jpg");
        return model;
    }

    /**
     * Same pattern as buildImageModel, with subtype 2, the play time and the "amr" mime type.
     */
    private WxMessageModel buildAudioModel(File file, int duration) {
        WxMessageModel model = obtainLooper(file.getAbsolutePath());
        model.setFileSize((int) file.length());
        model.setSubType(2);
        model.setPlayTime(duration);
        model.setMimeType("amr");
        return model;
    }

    private WxMessageModel buildTextModelWithBytes(String textMsg, byte[] blob) {
        WxMessageModel model = obtainLooper(textMsg);
        model.setSubType(9);
        // With a null payload the model keeps subtype 9 but carries no blob.
        if (blob != null) {
            model.setBlob(blob);
        }
        return model;
    }

    /**
     * Binds the stored row's Uri to the request holder, so the async send result can update that
     * row and notify the caller's Handler.
     */
    static class SendTextMessageCallback implements IWxCallback {

        Uri uri;
        TextMessage msg;

        SendTextMessageCallback(Uri uri, TextMessage msg) {
            this.uri = uri;
            this.msg = msg;
        }

        @Override
        public void onSuccess(Object... result) {
            // The row is marked before status 101 goes out, so a handler reacting to 101 reads the
            // updated row.
            AtmMessagesDataManager.markSent(uri);
            msg.sendStatus(101);
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onError(int code, String info) {
            // The row is marked before status 102 goes out, so a handler reacting to 102 reads the
            // updated row.
            AtmMessagesDataManager.markNotSent(uri);
            msg.sendStatus(102);
        }
    }

    static class SendImageMessageCallback implements IWxCallback {

        Uri uri;
        ImageMessage msg;

        SendImageMessageCallback(Uri uri, ImageMessage msg) {
            this.uri = uri;
            this.msg = msg;
        }

        @Override
        public void onSuccess(Object... result) {
            // A null result or anything other than exactly one result returns without marking the
            // row or sending a status. The caller then has seen only 110 or 113.
            if (result == null || result.length != 1) {
                return;
            }
            // The model is passed along so the stored row can be updated from it before the file
            // is renamed and 111 is sent.
            AtmMessagesDataManager.markImageSent(uri, (IImageMsg) msg.model);
            msg.renameFile();
            msg.sendStatus(111);
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onError(int code, String info) {
            AtmMessagesDataManager.markNotSent(uri);
            // The local file is renamed even on failure, before status 112 is sent.
            msg.renameFile();
            msg.sendStatus(112);
        }
    }

    static class SendAudioMessageCallback implements IWxCallback {
        Uri uri;
        AudioMessage msg;

        SendAudioMessageCallback(Uri uri, AudioMessage msg) {
            this.uri = uri;
            this.msg = msg;
        }

        @Override
        public void onSuccess(Object... result) {
            // Same single-result rule as the image callback. Otherwise no mark and no 121.
            if (result == null || result.length != 1) {
                return;
            }
            AtmMessagesDataManager.markAudioSent(uri, (IAudioMsg) msg.model);
            msg.renameFile();
            msg.sendStatus(121);
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onError(int code, String info) {
            AtmMessagesDataManager.markNotSent(uri);
            // As with images, the rename happens on failure too, before status 122.
            msg.renameFile();
            msg.sendStatus(122);
        }
    }

    /**
     * Base request holder. The Handler must be non-null for any status to be posted, and userId is
     * null on every resend path.
     */
    static class TextMessage {
        WxMessageModel model;
        String conversationId;
        String userId;
        Handler handler;

        TextMessage(WxMessageModel model, String conversationId, String userId, Handler handler) {
            this.model = model;
            this.conversationId = conversationId;
            this.userId = userId;
            this.handler = handler;
        }

        /**
         * Posts to the caller's Handler with the status as what and the model as obj.
         */
        void sendStatus(int status) {
            handler.obtainMessage(status, model).sendToTarget();
        }

        /**
         * Returns the message unsent so the caller can set arg2 (such as -1 for a failed insert)
         * before sending it.
         */
        android.os.Message obtainStatusMessage(int status) {
            return handler.obtainMessage(status, model);
        }
    }

    static class ImageMessage extends TextMessage {

        File file;

        ImageMessage(WxMessageModel model, String conversationId, String userId, Handler handler, File file) {
            super(model, conversationId, userId, handler);
            this.file = file;
        }

        /**
         * The model content is read at callback time. When the current name differs from
         * toFileName of it, the file is moved to that name within its own parent directory. Any
         * exception is only logged.
         */
        void renameFile() {
            String fileName = AtmFileUtils.toFileName(model.getContent());
            if (!file.getName().equals(fileName)) {
                try {
                    file.renameTo(new File(file.getParentFile(), fileName));
                } catch (Exception e) {
                    Logger.verboseWithThrowable(TAG, "fileRename exception", e);
                }
            }
        }
    }

    static class AudioMessage extends TextMessage {

        File file;

        AudioMessage(WxMessageModel model, String conversationId, String userId, Handler handler, File file) {
            super(model, conversationId, userId, handler);
            this.file = file;
        }

        /**
         * Unlike the image version, the renamed file goes into the imageDirName subdirectory, not
         * the file's own parent.
         */
        void renameFile() {
            String fileName = AtmFileUtils.toFileName(model.getContent());
            if (!file.getName().equals(fileName)) {
                try {
                    File dir = AtmFileUtils.getSubDir(AtmFileUtils.imageDirName);
                    file.renameTo(new File(dir, fileName));
                } catch (Exception e) {
                    Logger.verboseWithThrowable(TAG, "fileRename exception", e);
                }
            }
        }
    }

    /**
     * Only the row id and the Handler are set. Model, conversation id and user id stay null until
     * a resend handler builds a new holder from the stored row.
     */
    static class ResendMessage extends TextMessage {
        long messageId;

        ResendMessage(long messageId, Handler handler) {
            super(null, null, null, handler);
            this.messageId = messageId;
        }
    }

    /**
     * The outer class reads these private fields directly, which nested-class access allows.
     */
    static class UpdateMessageRead {
        private UpdateMessageRead(long msgId, boolean isRead) {
            this.messageId = msgId;
            this.read = isRead;
        }

        private long messageId;
        private boolean read;
    }

    static class UpdateMessageBlob {
        private UpdateMessageBlob(long msgId, byte[] blob) {
            this.messageId = msgId;
            this.blob = blob;
        }

        private long messageId;
        private byte[] blob;
    }
}
