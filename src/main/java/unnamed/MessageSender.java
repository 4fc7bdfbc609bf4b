/*
 * Two layers share this class. The static methods route a ChatMessage by its flags: image and
 * audio messages are uploaded through CloudService first, and a callback class then sends the
 * uploaded item, while other messages go straight to WxChannelManager. The singleton worker takes
 * requests from its public methods, wraps each in a SendRequest subclass and posts it to its
 * handler under a what code from 1 to 13. handleMessage hands each request to a method that stores
 * the message with MessageDao, records the conversation and calls MessageTransport. Progress
 * reaches the caller's Handler as messages whose what is a status code.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.message.MessageItem;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.proxy.ProxyParam;

import java.io.File;

/**
 * Static entry points for sending chat messages; media is uploaded first and the callback classes
 * send the uploaded item.
 *
 * Sends text, image and audio messages on a worker thread, stores them
 * locally and reports status changes to the caller's handler.
 */
public class MessageSender extends ProxyWorker {
    private static final String TAG = MessageSender.class.getSimpleName();

    private MessageSender() {
        // do not instantiate from outside
    }

    public static void send(AccountContext account, ResultCallback callback, ChatMessage message, String chatId, int mode) {
        // Passes a null collection type, so every route picks its overload without one.
        sendWithType(account, callback, message, chatId, (WXType.MsgCollectionType)null, mode);
    }

    public static void sendWithType(AccountContext account, ResultCallback callback, ChatMessage message, String chatId, WXType.MsgCollectionType type, int mode) {
        // Flags 1 and 2 cast the message, so flags 1 requires an ImageMessage and flags 2 an
        // AudioMessage; any other value is sent without upload.
        if(message.getFlags() == 1) {
            sendItem(account, callback, (ImageMessage)message, chatId, type, mode);
        } else if(message.getFlags() == 2) {
            sendCollection(account, callback, (AudioMessage)message, chatId, type, mode);
        } else {
            sendGeneric(account, callback, message, chatId, type, mode);
        }

    }

    public static void sendById(AccountContext account, ResultCallback callback, ChatMessage message, long msgId, int mode) {
        // For sends by msgId: flags 1 uploads through uploadTribeImage, flags 4 through
        // uploadTribeGif, both requiring an ImageMessage; other flags go straight to
        // sendTribeMessage.
        if(message.getFlags() == 1) {
            sendItemById(account, callback, (ImageMessage)message, msgId, mode);
        } else if(message.getFlags() == 4) {
            sendItemByIdAlt(account, callback, (ImageMessage)message, msgId, mode);
        } else {
            sendGenericById(account, callback, message, msgId, mode);
        }

    }

    private static void sendGeneric(AccountContext account, ResultCallback callback, ChatMessage message, String chatId, WXType.MsgCollectionType type, int mode) {
        if(type == null) {
            WxChannelManager.getInstance().sendMessage(account, callback, message, chatId, mode);
        } else {
            WxChannelManager.getInstance().sendMessage(account, callback, message, chatId, type, mode);
        }

    }

    private static void sendItem(AccountContext account, ResultCallback callback, ImageMessage message, String chatId, WXType.MsgCollectionType type, int mode) {
        // A type name starting with "http" skips the upload and sends the message as it is;
        // anything else is uploaded first, and MediaSendCallback sends the result.
        if(message.getTypeName().startsWith("http")) {
            WxChannelManager.getInstance().sendMessage(account, callback, message, chatId, mode);
        } else {
            CloudService.getInstance().uploadFile(account, chatId, message, false, new MediaSendCallback(message, type, account, callback, chatId, mode));
        }

    }

    // Moves the local image and thumbnail files to the names derived from the uploaded URLs.
    static void relocateFiles(MessageSender.MediaMessage message, String filePath, String thumbPath) {
        String localPath = message.getTypeName();
        String localThumbPath = message.getCode();
        File file;
        // An existing local file is renamed in its own directory to
        // MsgUtils.fileNameFor(filePath); paths containing "_tribe" are copied instead, leaving
        // the original in place.
        if(!TextUtils.isEmpty(localPath)) {
            file = new File(localPath);
            if(file.exists()) {
                if(!localPath.contains("_tribe")) {
                    file.renameTo(new File(file.getParent() + File.separator + MsgUtils.fileNameFor(filePath)));
                } else {
                    FileUtils2.copyFile(file, new File(file.getParent() + File.separator + MsgUtils.fileNameFor(filePath)));
                }
            }
        }

        if(!TextUtils.isEmpty(localThumbPath)) {
            file = new File(localThumbPath);
            if(file.exists()) {
                Rect rect = new Rect();
                // The thumbnail size is the message's status and flags2 fitted by ImageSizePacker;
                // at density 2, values 300 and 600 append "&thumb_width=200&thumb_height=400" to
                // filePath.
                rect.set(0, 0, message.getStatus(), message.getFlags2());
                ImageSizePacker packer = new ImageSizePacker(IMChannel.getApplication());
                Rect preImageSize = packer.getPreImageSize(rect);
                thumbPath = filePath + "&thumb_width=" + preImageSize.width() + "&thumb_height=" + preImageSize.height();
                String parentDir = file.getParent();
                // The thumbnail moves to an img folder beside its own directory, so
                // /x/thumbs/a.jpg goes under /x/img; mkdirs creates the folder when missing.
                if(file.getParentFile() != null) {
                    parentDir = file.getParentFile().getParent();
                }

                String thumbName = MsgUtils.imageFileNameFor(thumbPath);
                String imgDir = parentDir + "/img";
                File imgDirFile = new File(imgDir);
                if(!imgDirFile.exists()) {
                    imgDirFile.mkdirs();
                }

                if(!localThumbPath.contains("_tribe")) {
                    if(!file.renameTo(new File(imgDir, thumbName))) {
                        CrashReporter.logDebug(TAG, "rename failed " + imgDir + "/" + thumbName);
                    }
                } else {
                    FileUtils2.copyFile(file, new File(imgDir, thumbName));
                }
            }
        }

        // Both paths are stored even when nothing was moved; thumbPath keeps the passed value
        // unless a local thumbnail existed.
        message.setFilePath(filePath);
        message.setThumbPath(thumbPath);
    }

    /**
     * Single-file counterpart of relocateFiles: it only renames, with no "_tribe" copy case, then
     * stores filePath on the message.
     */
    static void relocateFile(MessageSender.PathUpdatable message, String filePath) {
        String localPath = message.getTypeName();
        if(!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            if(file.exists()) {
                file.renameTo(new File(file.getParent() + File.separator + MsgUtils.fileNameFor(filePath)));
            }
        }

        message.setFilePath(filePath);
    }

    private static void sendCollection(AccountContext account, ResultCallback callback, AudioMessage message, String chatId, WXType.MsgCollectionType type, int mode) {
        // Audio is always uploaded; CollectionSendCallback sends the uploaded item.
        CloudService.getInstance().uploadFile(account, chatId, message, false, new CollectionSendCallback(callback, message, type, account, chatId, mode));
    }

    private static void sendGenericById(AccountContext account, ResultCallback callback, ChatMessage message, long msgId, int mode) {
        WxChannelManager.getInstance().sendTribeMessage(account, callback, msgId, message, mode);
    }

    private static void sendItemById(AccountContext account, ResultCallback callback, ImageMessage message, long msgId, int mode) {
        // Uploads through uploadTribeImage; FillByIdAltCallback then fills and sends the result.
        CloudService.getInstance().uploadTribeImage(account, message, msgId, new FillByIdAltCallback(callback, message, account, msgId, mode));
    }

    private static void sendItemByIdAlt(AccountContext account, ResultCallback callback, ImageMessage message, long msgId, int mode) {
        // Uploads through uploadTribeGif; FillByIdCallback then fills and sends the result.
        CloudService.getInstance().uploadTribeGif(account, message, msgId, new FillByIdCallback(callback, message, account, msgId, mode));
    }

    // Copies the fields of the local message into the uploaded item; returns null if it is no MessageItem.
    static ChatMessage fillMessageItem(ImageMessage source, ChatMessage target) {
        if(target instanceof MessageItem && source != null) {
            MessageItem item = (MessageItem)target;
            item.a_(source.getId());
            item.d_(source.getFlags());
            item.b_(source.getTime());
            item.u_(source.getTitle());
            item.l(source.getUrl());
            ImageSizePacker packer = new ImageSizePacker(IMChannel.getApplication());
            int defaultWidth = packer.getDefaultWidth();
            // Width and height fall back to the ImageSizePacker defaults when status or flags2 is
            // zero or negative; the count is copied only when item.e() is 0 or less.
            int size = source.getStatus() > 0?source.getStatus():defaultWidth;
            item.f(size);
            int defaultHeight = packer.getDefaultHeight();
            size = source.getFlags2() > 0?source.getFlags2():defaultHeight;
            item.g(size);
            if(item.e() <= 0) {
                item.g_(source.getCount());
            }

            return item;
        } else {
            return null;
        }
    }

    /**
     * Audio message whose file path relocateFile updates after upload.
     */
    public static interface PathUpdatable extends AudioMessage {
        void setFilePath(String filePath);
    }

    /**
     * Image message whose file and thumbnail paths relocateFiles updates after upload.
     */
    public static interface MediaMessage extends ImageMessage {
        void setFilePath(String filePath);

        void setThumbPath(String thumbPath);
    }

    /**
     * Volatile, so the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile MessageSender    instance;

    /**
     * Double-checked locking takes the lock only while instance is null; onShutdown clears
     * instance under the same lock, so the next call builds a new worker.
     */
    public static MessageSender getInstance() {
        MessageSender result = instance;
        if (result == null) {
            synchronized (MessageSender.class) {
                result = instance;
                if (result == null) {
                    result = new MessageSender();
                    instance = result;
                }
            }
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case number matches the number the public methods below pass to obtainMessage.
        // Unknown types are skipped, but true is still returned.
        switch (getMessageType(msg.what)) {
            case 1:
                handleSend((SendRequest) msg.obj);
                break;
            case 2:
                handleImageFile((ImageFileTask) msg.obj);
                break;
            case 3:
                handleResend((SendRequest) msg.obj);
                break;
            case 4:
                handleImageResend((ImageFileTask) msg.obj);
                break;
            case 5:
                handleAudioFile((AudioFileTask) msg.obj);
                break;
            case 6:
                handleCachedFile((IdRequest) msg.obj);
                break;
            case 7:
                handleCachedImageRetry((IdRequest) msg.obj);
                break;
            case 8:
                handleCachedMessage((IdRequest) msg.obj);
                break;
            case 9:
                handleCachedImage((IdRequest) msg.obj);
                break;
            case 10:
                handleCachedAudio((IdRequest) msg.obj);
                break;
            case 11:
                handleLocalResponse((ProxyParam.UserTokenParam) msg.obj);
                break;
            case 12:
                handleFlagMessage((FlagUpdate) msg.obj);
                break;
            case 13:
                handleDataMessage((BytesUpdate) msg.obj);
                break;
            default:
                // ignored
        }
        return true;
    }

    @Override
    protected String getThreadName() {
        return "atm-message-sender";
    }

    @Override
    protected void onShutdown() {
        synchronized (MessageSender.class) {
            instance = null;
        }
    }

    /**
     * Queues code 1 (handleSend) with ferId as the key and json as the tag. Returns the new
     * request's id right away, before the send runs.
     */
    public long sendRequest(String ownerTag, long ferId, String json, Handler handler) {
        SendRequest wreq = new SendRequest(getLooperFor(ownerTag), String.valueOf(ferId), json, handler);
        this.handler.obtainMessage(1, wreq).sendToTarget();
        return wreq.request.getId();
    }

    public void sendImageFile(long ferId, String ext, File file, int width, int height, Handler handler) {
        // Code 2 (handleImageFile), keyed by ferId with ext as the tag; the request records width,
        // height and file length.
        ImageFileTask wrq = new ImageFileTask(newImageRequest(file, width, height), String.valueOf(ferId), ext, handler, file);
        this.handler.obtainMessage(2, wrq).sendToTarget();
    }

    public long sendMessage(String umail, String sndId, String body, Handler handler) {
        // Code 3 (handleResend) with sndId as the key and body as the tag.
        SendRequest ctx = new SendRequest(getLooperFor(umail), sndId, body, handler);
        this.handler.obtainMessage(3, ctx).sendToTarget();
        return ctx.request.getId();
    }

    public void sendImage(String umail, String pid, File imgf, int imgW, int imgH, Handler handler) {
        // Code 4 (handleImageResend), keyed by umail with pid as the tag.
        ImageFileTask irq = new ImageFileTask(newImageRequest(imgf, imgW, imgH), umail, pid, handler, imgf);
        this.handler.obtainMessage(4, irq).sendToTarget();
    }

    public void sendAudio(String umail, String pid, File file, int level, Handler handler) {
        // Code 5 (handleAudioFile); level becomes the duration argument of newAudioRequest.
        AudioFileTask wrq = new AudioFileTask(newAudioRequest(file, level), umail, pid, handler, file);
        this.handler.obtainMessage(5, wrq).sendToTarget();
    }

    public long sendMessageBytes(String umail, String sndId, String text, byte[] data, Handler handler) {
        // Also code 3, but the request carries data through newRequestWithData, with umail as its
        // region.
        SendRequest ctx = new SendRequest(newRequestWithData(umail, data), sndId, text, handler);
        this.handler.obtainMessage(3, ctx).sendToTarget();
        return ctx.request.getId();
    }

    public void sendById(long id, Handler handler) {
        // The id-based methods post IdRequests whose handlers look the row up by id: 8 goes to
        // handleCachedMessage, 9 to handleCachedImage, 6 to handleCachedFile, 7 to
        // handleCachedImageRetry and 10 to handleCachedAudio.
        IdRequest ctx = new IdRequest(id, handler);
        this.handler.obtainMessage(8, ctx).sendToTarget();
    }

    public void sendFileById(long id, Handler handler) {
        IdRequest ctx = new IdRequest(id, handler);
        this.handler.obtainMessage(9, ctx).sendToTarget();
    }

    public void resendById(long id, Handler handler) {
        IdRequest ctx = new IdRequest(id, handler);
        this.handler.obtainMessage(6, ctx).sendToTarget();
    }

    public void resendFileById(long id, Handler handler) {
        IdRequest ctx = new IdRequest(id, handler);
        this.handler.obtainMessage(7, ctx).sendToTarget();
    }

    public void resendAudioById(long id, Handler handler) {
        IdRequest ctx = new IdRequest(id, handler);
        this.handler.obtainMessage(10, ctx).sendToTarget();
    }

    public void updateFlag(long id, boolean flag) {
        // Codes 12 and 13 only update the stored message's read state or its block data.
        handler.obtainMessage(12, new FlagUpdate(id, flag)).sendToTarget();
    }

    public void updateData(long id, byte[] bytes) {
        handler.obtainMessage(13, new BytesUpdate(id, bytes)).sendToTarget();
    }

    public int sendProxyRequest(ProxyParam.UserTokenParam param) {
        // Uses the inherited sendRequest with type 11, the number handleMessage routes to
        // handleLocalResponse, and returns its result.
        return sendRequest((byte) 11, param);
    }

    /**
     * Stores the message and saves the tribe conversation. With no uri it reports 100 with arg2
     * -1; otherwise it reports 100 and sends with the key parsed as a long, and SendCallback later
     * reports 101 or 102.
     */
    private void handleSend(SendRequest sr) {
        // Here is the core thing of sending text message
        Uri uri = MessageDao.insertSentMsg((ChatResult) sr.request, sr.key, true);
        ConversationHelper.saveTribeConversation(sr.request, sr.key, sr.tag, false);
        if (uri == null) {
            // createMessage is used rather than sendStatus so arg2 can be set to -1 before the
            // message is sent.
            Message message = sr.createMessage(100);
            message.arg2 = -1;
            message.sendToTarget();
        } else {
            sr.sendStatus(100);
            MessageTransport.sendWithId(AtmState.getUser(), new SendCallback(uri, sr), sr.request, Long.parseLong(sr.key), 10);
        }
    }

    /**
     * Like handleSend, but it inserts with false, saves a regular conversation and sends the
     * string key through MessageTransport.send.
     */
    private void handleResend(SendRequest sr) {
        Uri uri = MessageDao.insertSentMsg((ChatResult) sr.request, sr.key, false);
        ConversationHelper.saveConversation(sr.request, sr.key, sr.tag, false);
        if (uri == null) {
            Message message = sr.createMessage(100);
            message.arg2 = -1;
            message.sendToTarget();
        } else {
            sr.sendStatus(100);
            MessageTransport.send(AtmState.getUser(), new SendCallback(uri, sr), sr.request, sr.key, 10);
        }
    }

    /**
     * Image counterpart of handleSend, with status 110 and transport value 120; ImageCallback
     * later reports 111 or 112.
     */
    private void handleImageFile(ImageFileTask irq) {
        // store the message, report it as sending, then start the upload
        Uri uri = MessageDao.insertImageMsg((ImageMessage) irq.request, irq.key, true);
        ConversationHelper.saveTribeConversation(irq.request, irq.key, irq.tag, false);
        if (uri == null) {
            Message message = irq.createMessage(110);
            message.arg2 = -1;
            message.sendToTarget();
        } else {
            irq.sendStatus(110);
            MessageTransport.sendWithId(AtmState.getUser(), new ImageCallback(uri, irq), irq.request, Long.parseLong(irq.key), 120);
        }
    }

    /**
     * Same as handleImageFile, but it inserts with false, saves a regular conversation and sends
     * the string key.
     */
    private void handleImageResend(ImageFileTask irq) {
        Uri uri = MessageDao.insertImageMsg((ImageMessage) irq.request, irq.key, false);
        ConversationHelper.saveConversation(irq.request, irq.key, irq.tag, false);
        if (uri == null) {
            Message message = irq.createMessage(110);
            message.arg2 = -1;
            message.sendToTarget();
        } else {
            irq.sendStatus(110);
            MessageTransport.send(AtmState.getUser(), new ImageCallback(uri, irq), irq.request, irq.key, 120);
        }
    }

    /**
     * Audio path: it reports 120, or 120 with arg2 -1 when the row was not stored; AudioCallback
     * later reports 121 or 122.
     */
    private void handleAudioFile(AudioFileTask wtk) {
        Uri uri = MessageDao.insertAudioMsg((AudioMessage) wtk.request, wtk.key, false);
        ConversationHelper.saveConversation(wtk.request, wtk.key, wtk.tag, false);
        if (uri == null) {
            Message message = wtk.createMessage(120);
            message.arg2 = -1;
            message.sendToTarget();
        } else {
            wtk.sendStatus(120);
            MessageTransport.send(AtmState.getUser(), new AudioCallback(uri, wtk), wtk.request, wtk.key, 120);
        }
    }

    /**
     * Resends a stored row by id. Nothing happens and no status is sent when the row is missing or
     * its label is blank. The label becomes the key and the detail URL the region, and level 64
     * also copies the JSON bytes. Status 103 is reported before sending.
     */
    private void handleCachedMessage(IdRequest irq) {
        Uri uri = Uri.withAppendedPath(MessageContract.Messages.CONTENT_URI, String.valueOf(irq.targetId));
        TradeItem record = MessageDao.queryMsgByUri(uri);
        if (record != null) {
            if (!StringUtils3.isBlank(record.getLabel())) {
                AccountInfo korap = getLooperFor(record.getDetailUrl());
                korap.setAge(record.getLevel());
                korap.setUserId(record.getCreateTime());
                if (record.getLevel() == 64) {
                    korap.setJsonBytes(record.getJsonBytes());
                }
                SendRequest wreq = new SendRequest(korap, record.getLabel(), null, irq.handler);
                wreq.sendStatus(103);
                MessageTransport.send(AtmState.getUser(), new SendCallback(uri, wreq), wreq.request, wreq.key, 10);
            }
        }
    }

    private void handleCachedImage(IdRequest irq) {
        Uri uri = Uri.withAppendedPath(MessageContract.Messages.CONTENT_URI, String.valueOf(irq.targetId));
        TradeItem rec = MessageDao.queryMsgByUri(uri);
        if (rec != null) {
            if (!StringUtils3.isBlank(rec.getLabel())) {
                String url = rec.getDetailUrl();
                // The local path is the detail URL with its file-name part removed, plus a
                // separator and StorageUtils.toFileName of the whole URL; when that file is
                // missing, nothing is sent or reported.
                String name = url.replace(StorageUtils.getFileName(url), "") + File.separator + StorageUtils.toFileName(rec.getDetailUrl());
                File file = new File(name);
                if (file.exists()) {
                    // Rank and quantity are passed as width and height, and 113 is reported before
                    // the send.
                    AccountInfo request = newImageRequest(file, rec.getRank(), rec.getQuantity());
                    request.setUserId(rec.getCreateTime());
                    ImageFileTask task = new ImageFileTask(request, rec.getLabel(), null, irq.handler, file);
                    task.sendStatus(113);
                    MessageTransport.send(AtmState.getUser(), new ImageCallback(uri, task), task.request, task.key, 120);
                }
            }
        }
    }

    /**
     * Like handleCachedMessage, but without level or JSON bytes; it parses the label as a long, so
     * the label must be numeric.
     */
    private void handleCachedFile(IdRequest irq) {
        Uri uri = Uri.withAppendedPath(MessageContract.Messages.CONTENT_URI, String.valueOf(irq.targetId));
        TradeItem rec = MessageDao.queryMsgByUri(uri);
        if (rec != null) {
            if (!StringUtils3.isBlank(rec.getLabel())) {
                AccountInfo request = getLooperFor(rec.getDetailUrl());
                request.setUserId(rec.getCreateTime());
                SendRequest req = new SendRequest(request, rec.getLabel(), null, irq.handler);
                req.sendStatus(103);
                MessageTransport.sendWithId(AtmState.getUser(), new SendCallback(uri, req), req.request, Long.parseLong(req.key), 10);
            }
        }
    }

    /**
     * Same lookup as handleCachedImage, but it sends through sendWithId with the label parsed as a
     * long.
     */
    private void handleCachedImageRetry(IdRequest irq) {
        Uri uri = Uri.withAppendedPath(MessageContract.Messages.CONTENT_URI, String.valueOf(irq.targetId));
        TradeItem rec = MessageDao.queryMsgByUri(uri);
        if (rec != null) {
            if (!StringUtils3.isBlank(rec.getLabel())) {
                String url = rec.getDetailUrl();
                String sub = url.replace(StorageUtils.getFileName(url), "") + File.separator + StorageUtils.toFileName(rec.getDetailUrl());
                File file = new File(sub);
                if (file.exists()) {
                    AccountInfo request = newImageRequest(file, rec.getRank(), rec.getQuantity());
                    request.setUserId(rec.getCreateTime());
                    ImageFileTask task = new ImageFileTask(request, rec.getLabel(), null, irq.handler, file);
                    task.sendStatus(113);
                    MessageTransport.sendWithId(AtmState.getUser(), new ImageCallback(uri, task), task.request, Long.parseLong(task.key), 120);
                }
            }
        }
    }

    /**
     * Audio is looked up in the cache audio directory under toFileName of the detail URL; page is
     * the duration, and 123 is reported before sending.
     */
    private void handleCachedAudio(IdRequest irq) {
        Uri uri = Uri.withAppendedPath(MessageContract.Messages.CONTENT_URI, String.valueOf(irq.targetId));
        TradeItem rec = MessageDao.queryMsgByUri(uri);
        if (rec != null) {
            if (!StringUtils3.isBlank(rec.getLabel())) {
                rec.getDetailUrl();
                File file = new File(StorageUtils.getCacheSubDir(StorageUtils.audioDir), StorageUtils.toFileName(rec.getDetailUrl()));
                if (file.exists()) {
                    AccountInfo request = newAudioRequest(file, rec.getPage());
                    request.setUserId(rec.getCreateTime());
                    AudioFileTask task = new AudioFileTask(request, rec.getLabel(), null, irq.handler, file);
                    task.sendStatus(123);
                    MessageTransport.send(AtmState.getUser(), new AudioCallback(uri, task), task.request, task.key, 120);
                }
            }
        }
    }

    /**
     * Marks the stored message deleted when the param's user id is positive. Updates the
     * conversation's last message when an extra result exists. Always finishes the param with a
     * LOCAL response.
     */
    private void handleLocalResponse(ProxyParam.UserTokenParam param) {
        long id = param.getUserId();
        if (id > 0) {
            MessageDao.markMsgDeleted(id);
        }
        ChatResult result = param.getExtra();
        if (result != null) {
            ConversationHelper.updateLastMessage(param.getToken(), result);
        }
        param.finish(true, ProxyParam.RespType.LOCAL);
    }

    private void handleFlagMessage(FlagUpdate fk) {
        MessageDao.updateMsgReadState(fk.messageId, fk.enabled);
    }

    private void handleDataMessage(BytesUpdate bu) {
        MessageDao.updateMsgBlock(bu.messageId, bu.payload);
    }

    /**
     * Keyed by the file's absolute path; records width, height and file length, with age 1 and
     * remark "jpg".
     */
    private AccountInfo newImageRequest(File file, int width, int height) {
        AccountInfo request = getLooperFor(file.getAbsolutePath());
        request.setFriendCount(width);
        request.setVipLevel(height);
        request.setGender((int) file.length());
        request.setAge(1);
        request.setRemark("jpg");
        return request;
    }

    /**
     * Audio counterpart of newImageRequest: age 2, remark "amr" and the duration in fansCount.
     */
    private AccountInfo newAudioRequest(File file, int duration) {
        AccountInfo request = getLooperFor(file.getAbsolutePath());
        request.setGender((int) file.length());
        request.setAge(2);
        request.setFansCount(duration);
        request.setRemark("amr");
        return request;
    }

    private AccountInfo newRequestWithData(String key, byte[] data) {
        AccountInfo korap = getLooperFor(key);
        // Age is 9; null data leaves the avatar unset.
        korap.setAge(9);
        if (data != null) {
            korap.setAvatar(data);
        }
        return korap;
    }

    /**
     * Every request starts here. The nickname is a newly generated id and the region is the key.
     * Age is 0 and the user id is the current user's. The time is the chat service's time in whole
     * seconds, so 12345678 ms becomes 12345.
     */
    private AccountInfo getLooperFor(String key) {
        AccountInfo request = new AccountInfo();
        request.setNickname(MsgUtils.generateId());
        request.setRegion(key);
        request.setAge(0);
        request.setUserId(AtmState.getUser().getUserId());
        long ss = (AtmState.getChatService().currentTimeMillis() / 1000);
        request.setLastLoginTime(ss);
        return request;
    }

    /**
     * Carries a request, its key and tag, and the Handler that receives status messages, with the
     * status code as what and the request as obj.
     */
    static class SendRequest {
        AccountInfo request;
        String key;
        String tag;
        Handler handler;

        SendRequest(AccountInfo request, String key, String tag, Handler handler) {
            this.request = request;
            this.key = key;
            this.tag = tag;
            this.handler = handler;
        }

        void sendStatus(int status) {
            handler.obtainMessage(status, request).sendToTarget();
        }

        /**
         * Returns the message unsent, so callers can set arg2 first.
         */
        Message createMessage(int status) {
            return handler.obtainMessage(status, request);
        }
    }

    /**
     * Only the row id and handler are set; the handlers build a fresh SendRequest subclass from
     * the stored row.
     */
    static class IdRequest extends SendRequest {
        long targetId;

        IdRequest(long id, Handler handler) {
            super(null, null, null, handler);
            targetId = id;
        }
    }

    static class ImageFileTask extends SendRequest {
        File file;

        ImageFileTask(AccountInfo request, String key, String tag, Handler handler, File file) {
            super(request, key, tag, handler);
            this.file = file;
        }

        /**
         * Renames the file in its own directory to toFileName of the request's content, unless it
         * already has that name; exceptions are logged, not rethrown.
         */
        void renameFile() {
            String mp = StorageUtils.toFileName(request.getContent());
            if (!file.getName().equals(mp)) {
                try {
                    file.renameTo(new File(file.getParentFile(), mp));
                } catch (Exception except) {
                    AtmLog.logError(TAG, "fileRename exception", except);
                }
            }
        }
    }

    static class AudioFileTask extends SendRequest {
        File file;

        AudioFileTask(AccountInfo request, String key, String tag, Handler handler, File file) {
            super(request, key, tag, handler);
            this.file = file;
        }

        /**
         * Like the image version, but it moves the file into the cache audio directory.
         */
        void renameFile() {
            String mp = StorageUtils.toFileName(request.getContent());
            if (!file.getName().equals(mp)) {
                try {
                    File dir = StorageUtils.getCacheSubDir(StorageUtils.audioDir);
                    file.renameTo(new File(dir, mp));
                } catch (Exception except) {
                    AtmLog.logError(TAG, "fileRename exception", except);
                }
            }
        }
    }

    /**
     * Payload of code 12: a message id and the read state to store.
     */
    static class FlagUpdate {

        private long messageId;
        private boolean enabled;

        private FlagUpdate(long messageId, boolean enabled) {
            this.messageId = messageId;
            this.enabled = enabled;
        }
    }

    /**
     * Payload of code 13: a message id and the block bytes to store.
     */
    static class BytesUpdate {
        private long messageId;
        private byte[] payload;

        private BytesUpdate(long messageId, byte[] payload) {
            this.messageId = messageId;
            this.payload = payload;
        }
    }

    /**
     * Text-send result: success marks the row sending and reports 101, failure marks it not sent
     * and reports 102; codes are ignored.
     */
    static class SendCallback implements ResultCallback {
        Uri uri;
        SendRequest request;

        SendCallback(Uri uri, SendRequest req) {
            this.uri = uri;
            request = req;
        }

        @Override
        public void onSuccess(Object... values) {
            MessageDao.markSending(uri);
            request.sendStatus(101);
        }

        @Override
        public void onFailure(int code, String e) {
            MessageDao.markNotSent(uri);
            request.sendStatus(102);
        }

        @Override
        public void onCode(int accept) {
        }
    }

    static class ImageCallback implements ResultCallback {
        Uri uri;
        ImageFileTask task;

        ImageCallback(Uri uri, ImageFileTask ft) {
            this.uri = uri;
            task = ft;
        }

        @Override
        public void onSuccess(Object... values) {
            // Success is acted on only with exactly one value: the row is updated from the
            // request, the file is renamed and 111 is reported. Failure marks the row not sent,
            // still renames the file and reports 112.
            if (values != null && values.length == 1) {
                MessageDao.updateImageMsg(uri, (ImageMessage) task.request);
                task.renameFile();
                task.sendStatus(111);
            }
        }

        @Override
        public void onFailure(int code, String e) {
            MessageDao.markNotSent(uri);
            task.renameFile();
            task.sendStatus(112);
        }

        @Override
        public void onCode(int accept) {
        }
    }

    /**
     * Audio counterpart of ImageCallback, reporting 121 on success and 122 on failure.
     */
    static class AudioCallback implements ResultCallback {

        Uri uri;

        AudioFileTask task;

        AudioCallback(Uri uri, AudioFileTask task) {
            this.uri = uri;
            this.task = task;
        }

        @Override
        public void onSuccess(Object... values) {
            if (values != null && values.length == 1) {
                MessageDao.updateAudioMsg(uri, (AudioMessage) task.request);
                task.renameFile();
                task.sendStatus(121);
            }
        }

        @Override
        public void onFailure(int code, String e) {
            MessageDao.markNotSent(uri);
            task.renameFile();
            task.sendStatus(122);

        }

        @Override
        public void onCode(int accept) {
            // noop
        }

    }
}
