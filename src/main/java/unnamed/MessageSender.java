package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.message.MessageItem;

import java.io.File;

/**
 * Static entry points for sending chat messages; media is uploaded first and the callback classes
 * send the uploaded item.
 */
public class MessageSender {
    private static final String TAG = MessageSender.class.getSimpleName();

    private MessageSender() {
    }

    public static void send(EgoAccount account, RequestCallback callback, ChatMessage message, String chatId, int mode) {
        sendWithType(account, callback, message, chatId, (WXType.MsgCollectionType)null, mode);
    }

    public static void sendWithType(EgoAccount account, RequestCallback callback, ChatMessage message, String chatId, WXType.MsgCollectionType type, int mode) {
        // The casts rely on the flags matching the runtime type: 1 must be an ImageMessage, 2 an
        // AudioMessage, or a ClassCastException follows.
        if(message.getFlags() == 1) {
            sendItem(account, callback, (ImageMessage)message, chatId, type, mode);
        } else if(message.getFlags() == 2) {
            sendCollection(account, callback, (AudioMessage)message, chatId, type, mode);
        } else {
            sendGeneric(account, callback, message, chatId, type, mode);
        }

    }

    /**
     * For sending by id, flags 1 and 4 both need an ImageMessage; 1 goes to the tribe image
     * upload, 4 to the tribe gif upload.
     */
    public static void sendById(EgoAccount account, RequestCallback callback, ChatMessage message, long msgId, int mode) {
        if(message.getFlags() == 1) {
            sendItemById(account, callback, (ImageMessage)message, msgId, mode);
        } else if(message.getFlags() == 4) {
            sendItemByIdAlt(account, callback, (ImageMessage)message, msgId, mode);
        } else {
            sendGenericById(account, callback, message, msgId, mode);
        }

    }

    private static void sendGeneric(EgoAccount account, RequestCallback callback, ChatMessage message, String chatId, WXType.MsgCollectionType type, int mode) {
        if(type == null) {
            WxChannelManager.getInstance().sendMessage(account, callback, message, chatId, mode);
        } else {
            WxChannelManager.getInstance().sendMessage(account, callback, message, chatId, type, mode);
        }

    }

    private static void sendItem(EgoAccount account, RequestCallback callback, ImageMessage message, String chatId, WXType.MsgCollectionType type, int mode) {
        // A path starting with "http" counts as already uploaded and is sent without an upload.
        if(message.getTypeName().startsWith("http")) {
            WxChannelManager.getInstance().sendMessage(account, callback, message, chatId, mode);
        } else {
            CloudService.getInstance().uploadFile(account, chatId, message, false, new MediaSendCallback(message, type, account, callback, chatId, mode));
        }

    }

    // Moves the local image and thumbnail files to the names derived from the uploaded URLs.
    static void relocateFiles(MessageSender.MediaMessage message, String filePath, String thumbPath) {
        // Reads getTypeName as the local image path and getCode as the local thumbnail path; the
        // passed thumbPath is replaced when a local thumbnail exists.
        String localPath = message.getTypeName();
        String localThumbPath = message.getCode();
        File file;
        if(!TextUtils.isEmpty(localPath)) {
            file = new File(localPath);
            if(file.exists()) {
                // Paths containing "_tribe" are copied rather than moved, so the original file
                // stays where it is.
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
                rect.set(0, 0, message.getStatus(), message.getFlags2());
                ImageSizePacker packer = new ImageSizePacker(IMChannel.getApplication());
                Rect preImageSize = packer.getPreImageSize(rect);
                // Status and flags2 are fitted like an image size: 300x800 at density 2 appends
                // "&thumb_width=150&thumb_height=400".
                thumbPath = filePath + "&thumb_width=" + preImageSize.width() + "&thumb_height=" + preImageSize.height();
                String parentDir = file.getParent();
                // The thumbnail goes to an "img" directory beside the thumbnail's own directory,
                // one level up.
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
                    // A failed move is only logged; the message paths are still updated below.
                    if(!file.renameTo(new File(imgDir, thumbName))) {
                        Logger.logDebug(TAG, "rename failed " + imgDir + "/" + thumbName);
                    }
                } else {
                    FileUtils2.copyFile(file, new File(imgDir, thumbName));
                }
            }
        }

        // The message paths are set even when no local file existed or the move failed.
        message.setFilePath(filePath);
        message.setThumbPath(thumbPath);
    }

    /**
     * Single-file form of relocateFiles; it always moves and has no "_tribe" copy case.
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

    private static void sendCollection(EgoAccount account, RequestCallback callback, AudioMessage message, String chatId, WXType.MsgCollectionType type, int mode) {
        CloudService.getInstance().uploadFile(account, chatId, message, false, new CollectionSendCallback(callback, message, type, account, chatId, mode));
    }

    private static void sendGenericById(EgoAccount account, RequestCallback callback, ChatMessage message, long msgId, int mode) {
        WxChannelManager.getInstance().sendTribeMessage(account, callback, msgId, message, mode);
    }

    private static void sendItemById(EgoAccount account, RequestCallback callback, ImageMessage message, long msgId, int mode) {
        CloudService.getInstance().uploadTribeImage(account, message, msgId, new FillByIdAltCallback(callback, message, account, msgId, mode));
    }

    private static void sendItemByIdAlt(EgoAccount account, RequestCallback callback, ImageMessage message, long msgId, int mode) {
        CloudService.getInstance().uploadTribeGif(account, message, msgId, new FillByIdCallback(callback, message, account, msgId, mode));
    }

    // Copies the fields of the local message into the uploaded item; returns null if it is no MessageItem.
    static ChatMessage fillMessageItem(ImageMessage source, ChatMessage target) {
        // Non-positive width (status) and height (flags2) fall back to the packer defaults.
        if(target instanceof MessageItem && source != null) {
            MessageItem item = (MessageItem)target;
            item.a_(source.getId());
            item.d_(source.getFlags());
            item.b_(source.getTime());
            item.u_(source.getTitle());
            item.l(source.getUrl());
            ImageSizePacker packer = new ImageSizePacker(IMChannel.getApplication());
            int defaultWidth = packer.getDefaultWidth();
            int size = source.getStatus() > 0?source.getStatus():defaultWidth;
            item.f(size);
            int defaultHeight = packer.getDefaultHeight();
            size = source.getFlags2() > 0?source.getFlags2():defaultHeight;
            item.g(size);
            // Count is copied only when item.e() is not positive, so a positive value from the
            // upload is kept.
            if(item.e() <= 0) {
                item.g_(source.getCount());
            }

            return item;
        } else {
            return null;
        }
    }

    /**
     * Lets an audio message take its new file path after upload.
     */
    public static interface PathUpdatable extends AudioMessage {
        void setFilePath(String filePath);
    }

    /**
     * Lets an image message take its new file and thumbnail paths after upload.
     */
    public static interface MediaMessage extends ImageMessage {
        void setFilePath(String filePath);

        void setThumbPath(String thumbPath);
    }
}
