/*
 * Turns chat-history JSON into MessageItem lists. parseMessagesByUser and parseAllMessages walk
 * the "msgs" array, pick each entry's sender id (converting ids that AccountUtils.isCntaobaoId
 * accepts) and pass the entry to parseMessage. parseMessage routes entries by the top byte of
 * "type", then reads the "msg" array of [flag, value] pairs into items, merging adjacent text and
 * adding a warning item after link markers. fillImageInfo and fillThumbnailInfo reclassify content
 * as image, gif or voice from its query string or URL shape, taking sizes from ImageSizePacker.
 * JSON errors are logged, and the caller gets whatever was parsed before the error.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.message.MessageItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {

    private static String imageUrlPattern = "^http://img[0-9][0-9]\\.((taobaocdn\\.com)|(daily\\.taobaocdn\\.net)).*";

    private static String ftsProxyUrlPattern = "^http://ftsproxy\\.wangxin\\.((taobao\\.com)|(daily\\.taobao\\.net)).*";

    private static String interfaceUrlPattern = "^http://interface\\.((im\\.taobao\\.com)|(im\\.daily\\.taobao\\.net)).*";

    /**
     * parseMessage applies the type rules only while this resolver is non-null.
     */
    private static MessageTypeResolver typeResolver = new HighByteTypeResolver();

    public static interface MessageTypeResolver {
        int resolveType(int type);
    }

    /**
     * 加载缩略图
     *
     * @param url
     * @param width
     * @param height
     * @return
     */
    private static String appendThumbSize(String url, int width, int height) {
        String result;
        if (TextUtils.isEmpty(url))
            result = "";
        else {
            if (url.indexOf('?') == -1) {
                url += "?";
            }
            result = url;
            if (!TextUtils.isEmpty(result))
                result += "&thumb_width=" + width + "&thumb_height=" + height;
        }

        return result;
    }

    /**
     * Splits the text after the first '?' on '&' and URL-decodes each key=value pair. A part
     * without '=' is skipped. "a=" has only one token, so nextToken throws, and the pair is logged
     * and dropped. "a=b=c" keeps a→b. A later duplicate key overwrites an earlier one, and a
     * malformed % escape is logged and skipped. Empty input or input without '?' gives an empty
     * map.
     */
    public static final Map<String, String> parseQueryString(final String url) {
        final Map<String, String> result = new HashMap<String, String>();

        if (!TextUtils.isEmpty(url)) {
            final int pos = url.indexOf('?');

            if (pos >= 0) {
                final String qs = url.substring(pos + 1);

                // 解析参数对
                final StringTokenizer tokens = new StringTokenizer(qs, "&");

                while (tokens.hasMoreTokens()) {
                    final String p = tokens.nextToken();

                    if (p.contains("=")) {
                        final StringTokenizer sub = new StringTokenizer(p, "=");

                        try {
                            result.put(
                                    URLDecoder.decode(sub.nextToken(), "UTF-8"),
                                    URLDecoder.decode(sub.nextToken(), "UTF-8"));
                        } catch (NoSuchElementException e) {
                            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                        } catch (UnsupportedEncodingException e) {
                            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                        } catch (IllegalArgumentException e) {
                            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * <p/>
     * Parse json messages, grouped by sender id
     *
     * @param json
     * @return messages keyed by sender id
     */
    public static Map<String, List<Entity>> parseMessagesByUser(JSONObject json, String uid) {
        //个人，uid表示自己，key为对方id
        Map<String, List<Entity>> messages = new HashMap<String, List<Entity>>();

        // uid is the caller's own id and is passed through unchanged. A JSONException anywhere
        // stops the loop, so the map keeps only the entries parsed before it.
        if (json != null) {
            try {
                JSONArray arr = json.getJSONArray("msgs");
                JSONObject jm;

                for (int i = 0; i < arr.length(); i++) {
                    jm = arr.getJSONObject(i);

                    //得到fromId 或者 uid
                    String fromId = null;
                    if (jm.has("fromid")) {
                        fromId = jm.getString("fromid");
                    }
                    // When both fields exist, "uid" wins over "fromid". An entry without either
                    // field has a null id and is skipped.
                    if (jm.has("uid")) {
                        fromId = jm.getString("uid");
                    }
                    if (TextUtils.isEmpty(fromId)) {
                        continue;
                    } else {
                        if (AccountUtils.isCntaobaoId(fromId)) {
                            fromId = AccountUtils.tbIdToHupanId(fromId);
                        }
                    }

                    List<Entity> list = parseMessage(jm, uid, fromId);
                    // Entries from the same converted sender are appended to one list in array
                    // order.
                    List<Entity> senderMessages = messages.get(fromId);
                    if (senderMessages != null) {
                        senderMessages.addAll(list);
                    } else {
                        messages.put(fromId, list);
                    }
                }
            } catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }

        return messages;
    }


    /**
     * Parse all messages
     *
     * @param json
     * @return
     */
    static List<Entity> parseAllMessages(JSONObject json, String uid, String opponentId) {

        List<Entity> messages = new ArrayList<Entity>();

        if (json != null) {
            try {
                JSONArray arr = json.getJSONArray("msgs");
                JSONObject jm;
                // 未带fromid或uid的消息沿用上一条的发送者
                String fromId = opponentId;
                String ownId = uid;
                for (int i = 0; i < arr.length(); i++) {
                    jm = arr.getJSONObject(i);

                    //得到fromId 或者 uid
                    if (jm.has("fromid")) {
                        fromId = jm.getString("fromid");
                    }
                    if (jm.has("uid")) {
                        fromId = jm.getString("uid");
                    }
                    // With an empty opponentId, entries are skipped until one supplies "fromid" or
                    // "uid".
                    if (TextUtils.isEmpty(fromId)) {
                        continue;
                    }

                    // fromId keeps the raw value for carrying over to later entries, so the
                    // conversion is applied again for each entry.
                    String senderId = AccountUtils.isCntaobaoId(fromId) ? AccountUtils.tbIdToHupanId(fromId) : fromId;
                    // ownId is converted once and stays converted for every later entry.
                    if (AccountUtils.isCntaobaoId(ownId)) {
                        ownId = AccountUtils.tbIdToHupanId(ownId);
                    }
                    messages.addAll(parseMessage(jm, ownId, senderId));
                }
            } catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }

        return messages;
    }

    public static List<Entity> parseMessage(JSONObject json, String uid, String opponentId) throws JSONException {
        List<Entity> list = new ArrayList<Entity>();
        // A missing "uuid" throws JSONException to the caller. Item ids are built from this value
        // plus the item's position in the list.
        long uuid = json.getLong("uuid");
        // A "groupId" that isCntaobaoId accepts replaces uid with its converted form. That changes
        // both the direction-0 author and the own-id check on "A" pairs.
        if (json.has("groupId")) {
            String groupId = json.getString("groupId");
            if (AccountUtils.isCntaobaoId(groupId)) {
                uid = AccountUtils.tbIdToHupanId(groupId);
            }
        }
        String authorId = null;
        // The author comes from "from" (converted if needed); otherwise it is uid when "direction"
        // is 0, and opponentId in every other case.
        if (json.has("from")) {
            authorId = json.getString("from");
            if (AccountUtils.isCntaobaoId(authorId)) {
                authorId = AccountUtils.tbIdToHupanId(authorId);
            }
        } else if (json.has("direction") && json.getInt("direction") == 0) {
            authorId = uid;
        } else {
            authorId = opponentId;
        }

        long msgTime = 0L;
        if (json.has("time")) {
            msgTime = json.getLong("time");
        }

        if (typeResolver != null && json.has("type")) {
            //消息类型
            int msgType = json.getInt("type");
            //消息类型标识：3为系统消息，0为普通消息
            msgType = typeResolver.resolveType(msgType);
            // For example, type 0x03000000 resolves to 3 and yields one system item, while
            // 0x01000000 resolves to 1 and yields an empty list. An entry without "type" is parsed
            // as a normal message.
            if (msgType == 3) {
                MessageItem item = parseSystemMessage(json, uuid, msgTime, authorId);
                list.add(item);
                return list;
            } else if (msgType != 0)
                return list;
        }

        //消息结果
        JSONArray cntjson = null;
        if (json.has("msg")) {
            cntjson = json.getJSONArray("msg");
        }
        // A missing or empty "msg" array gives an empty list.
        if (cntjson == null || cntjson.length() <= 0) {
            return list;
        }
        //消息内容
        String cnt = null;
        //消息类型标志
        String flags = null;
        int type = 0;
        // hasA carries across pairs, so an "A" pair marks the next qualifying text item, not only
        // an adjacent one.
        boolean hasA = false;

        MessageItem item = null;
        int size = cntjson.length();
        for (int i = 0; i < size; i++) {
            JSONArray _json = cntjson.getJSONArray(i);
            // Pairs whose length is not 2 are ignored. An element that is not an array makes
            // getJSONArray throw to the caller.
            if (_json.length() == 2) {
                flags = _json.getString(0);
                if ("T".equals(flags)
                        || "P".equals(flags)
                        || "G".equals(flags)) {
                    cnt = _json.getString(1).trim();
                    if (!TextUtils.isEmpty(cnt)) {
                        // "P" maps to 1, "G" to 8, and "T" to 0.
                        type = "P".equals(flags) ? 1 :
                                ("G".equals(flags) ? 8 : 0);

                        // Merging needs the previous item to still have subtype 0. After
                        // fillImageInfo turns it into an image or voice, the next text starts a
                        // new item. The merged text is classified again.
                        if (type == 0 && item != null && item.getSubType() == type) {//文本类型并且上条消息也是文本，可以合并为一条
                            item.setContent(item.getContent() + cnt);
                            fillImageInfo(item);
                        } else {
                            item = new MessageItem();
                            item.setSubType(type);
                            // For example, with uuid 1000 the third item in the list gets id 1002.
                            // Warning items also take a position, so they shift the ids that
                            // follow.
                            item.setMsgId(list.size() + uuid);
                            item.setTime(msgTime);
                            item.setContent(cnt);
                            item.setAuthorId(authorId);
                            // Any later pairs are never read, and the item's id is exactly uuid.
                            if (type == 8) {//此类消息单独成条，丢弃之前解析的内容
                                list.clear();
                                item.setMsgId(uuid);
                                MsgUtils.unpackContent(cnt, item);
                                list.add(item);
                                return list;
                            }
                            if (type == 0) {
                                fillImageInfo(item);
                            } else if (type == 1) {
                                fillThumbnailInfo(item);
                            }
                            list.add(item);
                        }

                        //文本类型消息含有安全性未知的链接时，追加一条警告提示
                        if (hasA && item.getSecurity() == 0 && type == 0) {
                            MessageItem warningItem = new MessageItem(list.size() + uuid);
                            warningItem.setTime(msgTime);
                            warningItem.setAuthorId(authorId);
                            warningItem.setSubType(-3);
                            warningItem.setContent("\u5bf9\u65b9\u6d88\u606f\u4e2d\u5305\u542b\u7684\u94fe\u63a5\u5b89\u5168\u6027\u672a\u77e5\uff0c\u8bf7\u8c28\u614e\u8bbf\u95ee");
                            hasA = false;
                            list.add(warningItem);
                            // Setting security to 1 stops this item from getting another warning
                            // when more text is merged into it.
                            item.setSecurity(1);
                        }
                    }
                    //判断消息是否包含链接
                } else if ("A".equals(flags) && !TextUtils.equals(uid, authorId)) {
                    //链接检测
                    cnt = _json.getString(1).trim();
                    if (cnt.equalsIgnoreCase("0")) {
                        hasA = true;
                    }
                } else if ("Z".equals(flags)) {
                    //图片尺寸信息
                    String szStr = _json.getString(1).trim();
                    if (!TextUtils.isEmpty(szStr)) {
                        try {
                            String imgMsg = new String(Base64Util.decode(szStr, 0));
                            JSONObject datajson = new JSONObject(imgMsg);
                            if (datajson.has("imgSize")) {
                                JSONObject sizejson = datajson.getJSONObject("imgSize");
                                int width = sizejson.getInt("w");
                                int height = sizejson.getInt("h");
                                if (item != null) {
                                    item.setWidth(width);
                                    item.setHeight(height);
                                }
                            }
                        } catch (Exception e) {
                            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                        }
                    }
                }
            }
        }
        return list;
    }


    /**
     * 解析系统消息
     *
     * @param json
     * @return
     */
    private static MessageItem parseSystemMessage(JSONObject json, long uuid, long msgTime, String fromId) {
        // When "msg" is present but a field is missing, the error is logged and the item is still
        // built with subType 0, sort order 0 and null content.
        if (json == null || !json.has("msg"))
            return null;
        MessageItem item = null;
        JSONObject json1;
        int subType = 0;
        int serviceType = 0;
        String data = null;
        try {
            json1 = json.getJSONObject("msg");
            //类型
            subType = json1.getInt("subType");
            serviceType = json1.getInt("serviceType");
            data = json1.getString("data");
        } catch (Exception e) {
            CrashReporter.logError(MessageParser.class.getSimpleName(), e.toString());
        }

        item = new MessageItem(uuid);
        item.setSubType(subType);
        item.setMsgId(uuid);
        item.setContent(data);
        item.setAuthorId(fromId);
        // The author name is the short form of the sender id.
        item.setAuthorName(AccountUtils.getShortUserId(fromId));
        item.setTime(msgTime);
        // serviceType is kept in the item's sort-order field.
        item.setSortOrder(serviceType);

        return item;

    }

    private static void fillImageInfo(MessageItem item) {
        String content = item.getContent();
        // Parameters are read from the content before whitespace is removed, and the branches
        // below are tried in order.
        Map<String, String> param = parseQueryString(item.getContent());
        String type = param.get("type");
        // For type=1, the stored size is the default original size. When both width and height are
        // digit strings, it becomes their scaled form from getPreImageSize.
        if (type != null && type.equals("1")) {
            item.setSubType(1);
            String size = param.get("mediaSize");

            String suffix = param.get("suffix");//图片后缀

            String width = param.get("width");
            String height = param.get("height");


            content = content.replaceAll("\\s", "");
            item.setContent(content);

            ImageSizePacker imagePx = new ImageSizePacker(IMChannel.getApplication());
            Rect rect = imagePx.getOriImageSize();
            //假如有指定的宽高则读取该宽高值
            int width1 = rect.width();
            int height1 = rect.height();
            if (width != null && TextUtils.isDigitsOnly(width) && height != null && TextUtils.isDigitsOnly(height)) {
                rect.set(0, 0, Integer.parseInt(width), Integer.parseInt(height));
                rect = imagePx.getPreImageSize(rect);
                width1 = rect.width();
                height1 = rect.height();
            }
            item.setHeight(height1);
            item.setWidth(width1);
            if (size != null && TextUtils.isDigitsOnly(size)) {//图片大小
                int imgSize = Integer.parseInt(size); //图片大小
                item.setFileSize(imgSize);
            }
            //假如当前图片是gif
            if (suffix != null && suffix.equals("gif")) {
                item.setSubType(4);
            }
            //缩略图计算
            String thumb = content.replace("downloadPriFile", "getThumbnail");
            // If the URL already carries thumb_width, the rewritten thumbnail URL is used as it
            // is. Otherwise the computed size is appended.
            item.setPreviewUrl(param.get("thumb_width") == null
                    ? appendThumbSize(thumb, width1, height1) : thumb);

        } else if (type != null && type.equals("4") && !TextUtils.isEmpty(content) && content.matches(interfaceUrlPattern)) {
            //type=4的图片
            item.setSubType(4);
            String size = param.get("mediaSize");
            String width = param.get("width");
            String height = param.get("height");

            content = content.replaceAll("\\s", "");
            item.setContent(content);

            ImageSizePacker imagePx = new ImageSizePacker(IMChannel.getApplication());
            Rect rect = imagePx.getOriImageSize();
            //假如有指定的宽高则读取该宽高值
            int _width = rect.width();
            int _height = rect.height();
            if (width != null && TextUtils.isDigitsOnly(width) && height != null && TextUtils.isDigitsOnly(height)) {
                _width = Integer.parseInt(width);
                _height = Integer.parseInt(height);
            }
            // Unlike type=1, the item keeps the unscaled width and height, and only the preview
            // URL uses the size scaled by getPreImageSize.
            item.setHeight(_height);
            item.setWidth(_width);
            if (size != null && TextUtils.isDigitsOnly(size)) {//图片大小
                int imgSize = Integer.parseInt(size); //图片大小
                item.setFileSize(imgSize);
            }
            rect.set(0, 0, _width, _height);
            rect = imagePx.getPreImageSize(rect);
            //缩略图
            item.setPreviewUrl(appendThumbSize(content, rect.width(), rect.height()));
        } else if (type != null && type.equals("2")) {
            //语音
            item.setSubType(2);
            // For voice, a size or duration that is not a number is ignored silently. The duration
            // is stored in the status field.
            String size = param.get("mediaSize");
            if (!TextUtils.isEmpty(size)) {
                try {
                    int imgSize = Integer.parseInt(size); //语音文件大小
                    item.setFileSize(imgSize);
                } catch (NumberFormatException e) {
                }
            }
            //处理语音的长度
            item.setContent(content.replaceAll("\\s", ""));
            String voiceLen = param.get("duration");
            if (!TextUtils.isEmpty(voiceLen)) {
                try {
                    int lenValue = Integer.parseInt(voiceLen);
                    item.setStatus(lenValue);
                } catch (NumberFormatException e) {
                }
            }
        } else if (!TextUtils.isEmpty(content) && content.matches(imageUrlPattern)) {
            // Content with no type parameter that matches the image pattern gets the default
            // original size for both the item and its preview.
            item.setSubType(1);
            content = content.replaceAll("\\s", "");
            item.setContent(content);

            ImageSizePacker imagePx = new ImageSizePacker(IMChannel.getApplication());
            Rect rect = imagePx.getOriImageSize();
            int width1 = rect.width();
            int height1 = rect.height();
            item.setHeight(height1);
            item.setWidth(width1);
            item.setPreviewUrl(appendThumbSize(content, width1, height1));
        } else if (!TextUtils.isEmpty(content) && content.matches(ftsProxyUrlPattern)) {
            String width = param.get("width");
            String height = param.get("height");

            // The thumb_ sizes are used when either width or height is missing. Both values are
            // then replaced, even if one of them was present.
            if (width == null || height == null) {
                //解析缩略图
                width = param.get("thumb_width");
                height = param.get("thumb_height");
            }

            ImageSizePacker imagePx = new ImageSizePacker(IMChannel.getApplication());
            Rect rect = imagePx.getOriImageSize();
            int width1 = rect.width();
            int height1 = rect.height();
            try {
                if (width != null) {
                    width1 = Integer.valueOf(width);
                }
                if (height != null) {
                    height1 = Integer.valueOf(height);
                }
            } catch (NumberFormatException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }

            String suffix = param.get("suffix");
            // Only a "gif" suffix (any case) makes this subtype 4; a missing or other suffix gives
            // 1.
            if (TextUtils.isEmpty(suffix) || !suffix.equalsIgnoreCase("gif")) {
                item.setSubType(1);
            } else {
                item.setSubType(4);
            }

            content = content.replaceAll("\\s", "");
            item.setContent(content);

            item.setHeight(height1);
            item.setWidth(width1);
            item.setPreviewUrl(appendThumbSize(content, width1, height1));

        } else {
            // Any other content stays plain text, with subtype 0.
            item.setSubType(0);
            item.setContent(content);
        }
    }


    /**
     * 设置缩略图地址及宽高
     *
     * @param item
     */
    private static void fillThumbnailInfo(MessageItem item) {
        // Used for "P" items. Both branches append "_WxH.jpg" to the content as the preview URL;
        // only the size source differs. For example, "x.png" with a default of 120x90 gives
        // "x.png_120x90.jpg".
        String content = item.getContent();
        //taobaocdn上以gif结尾的图片
        if (content != null && content.contains("taobaocdn") && content.endsWith("gif")) {
            item.setSubType(4);
        }

        int width = 0;
        int height = 0;

        // Subtype 4 uses the thumbnail size from ImageSizePacker; every other subtype uses the
        // default size.
        if (item.getSubType() == 4) {
            ImageSizePacker imagePx = new ImageSizePacker(IMChannel.getApplication());
            width = imagePx.getThumbWidth();
            height = imagePx.getThumbHeight();
            content += "_" + width + "x" + height + ".jpg";
            item.setPreviewUrl(content);
            item.setHeight(height);
            item.setWidth(width);
        } else {
            ImageSizePacker imagePx = new ImageSizePacker(IMChannel.getApplication());
            width = imagePx.getDefaultWidth();
            height = imagePx.getDefaultHeight();

            //缩略图拼接
            content += "_" + width + "x" + height + ".jpg";
            item.setPreviewUrl(content);
            item.setHeight(height);
            item.setWidth(width);

        }
    }
}
