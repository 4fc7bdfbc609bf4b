/*
 * Converts between a MutableRecord and the JSON text of a public-platform message. packData looks
 * at the record's first item and writes a news, music or video object. unpackData reads msgType
 * and hands the parsed object to one unpack method, which writes fields of the shared record and
 * returns 0, or 1 when a required key is missing or malformed. Unpacking changes the record in
 * place, so a failure partway can leave earlier fields already set.
 */
package unnamed;

import com.alibaba.mobileim.channel.util.WxLog;
import android.graphics.Rect;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.message.pub.PublicPlatImageItemMsg;
import com.alibaba.mobileim.channel.service.IImageMsgPacker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubMessagePacker implements JsonPacker {

    /**
     * Shared with the caller: unpackData writes into it and packData reads its items, so the same
     * record both receives and supplies message data.
     */
    private MutableRecord content;
    /**
     * Used only by unpackImage to resolve the stored image size.
     */
    private IImageMsgPacker imagePacker;

    public PubMessagePacker(MutableRecord content, IImageMsgPacker imagePacker) {
        this.content = content;
        this.imagePacker = imagePacker;
    }

    @Override
    public String packData() {
        String contentStr = "";
        if (content.getItems() == null || content.getItems().size() == 0) {
            return contentStr;
        }

        // Only the first item picks the format. ProductItem is tested first, so an item that also
        // implements OrderDetail or ProductSummary is packed as news. An item matching none of the
        // three yields an empty string, as do null or empty items.
        ListItem item = content.getItems().get(0);
        if (item instanceof ProductItem) {
            contentStr = packNews();
        } else if (item instanceof OrderDetail) {
            contentStr = packMusic();
        } else if (item instanceof ProductSummary) {
            contentStr = packVideo();
        }

        return contentStr;
    }

    private String packNews() {
        JSONObject jsonObject = new JSONObject();
        String result = "";
        try {
            jsonObject.put("msgType", "news");
            jsonObject.put("content", "");
            JSONArray articleItemsArr = new JSONArray();
            // Each entry with kind 1 must be a ProductItem or the cast throws ClassCastException.
            // Any other kind, such as the 0 that RawMsgItem returns, is added as its label string;
            // for articles kept by parseArticles that label is their original JSON text.
            for (ListItem entry : content.getItems()) {
                switch (entry.getKind()) {
                    case 1:
                        JSONObject item = packArticle((ProductItem) entry);
                        articleItemsArr.put(item);
                        break;
                    default:
                        articleItemsArr.put(entry.getLabel());
                        break;
                }
            }

            jsonObject.put("articles", articleItemsArr);
            result = jsonObject.toString();
        } catch (JSONException e) {
        }

        // Stays empty if any put failed, since result is only assigned after the whole object is
        // built.
        return result;
    }

    private JSONObject packArticle(ProductItem item) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Keys map to ProductItem getters as follows: title from getBrand, description from
        // getColor, picUrl from getCategory, url from getSku, width from getQuantity and height
        // from getRating.
        jsonObject.put("type", item.getKind());
        jsonObject.put("title", item.getBrand());
        jsonObject.put("description", item.getColor());
        jsonObject.put("picUrl", item.getCategory());
        jsonObject.put("url", item.getSku());
        jsonObject.put("width", item.getQuantity());
        jsonObject.put("height", item.getRating());

        // The id and price pair is written only for a positive time, so a time of 0 or below drops
        // both keys; parseArticles likewise reads price only when id is present.
        if (item.getTime() > 0) {
            jsonObject.put("id", item.getTime());
            jsonObject.put("price", item.getName());
        }
        jsonObject.put("userTrack", item.getValue());
        return jsonObject;
    }

    private String packMusic() {
        OrderDetail musicMsg = (OrderDetail) content.getItems().get(0);
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgType", "music");
            jsonObject.put("title", musicMsg.getOrderId());
            jsonObject.put("description", musicMsg.getBuyer());
            jsonObject.put("musicUrl", musicMsg.getSeller());
            jsonObject.put("hqMusicUrl", musicMsg.getAddress());
            jsonObject.put("cover", musicMsg.getStatus());
            jsonObject.put("link", musicMsg.getNote());
            // playTime carries getAmount, which is -1 for a MusicMsgItem parsed without a playTime
            // key.
            jsonObject.put("playTime", musicMsg.getAmount());
            result = jsonObject.toString();
        } catch (JSONException e) {
            WxLog.e("WxException", e.getMessage(), e);
        }
        return result;
    }

    private String packVideo() {
        ProductSummary videoMsg = (ProductSummary) content.getItems().get(0);
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgType", "video");
            // Keys map to ProductSummary getters this way: title from getName, description from
            // getImage, videoUrl from getUrl, cover from getPrice, link from getDescription and
            // playTime from getDate.
            jsonObject.put("title", videoMsg.getName());
            jsonObject.put("description", videoMsg.getImage());
            jsonObject.put("videoUrl", videoMsg.getUrl());
            jsonObject.put("cover", videoMsg.getPrice());
            jsonObject.put("link", videoMsg.getDescription());
            jsonObject.put("playTime", videoMsg.getDate());
            result = jsonObject.toString();
        } catch (JSONException e) {
            WxLog.e("WxException", e.getMessage(), e);
        }

        return result;
    }

    @Override
    public int unpackData(String info) {
        // The whole incoming text is written to the debug log before any check.
        WxLog.d("PubMessagePacker", info);
        if (TextUtils.isEmpty(info)) {
            // Null or empty input returns 1 without touching the record.
            return 1;
        }
        try {
            JSONObject jsonObject = new JSONObject(info);
            // getString throws when msgType is absent, which ends in the catch and returns 1. A
            // known type returns whatever its unpack method returns, and an unknown type falls
            // through to 1.
            String msgType = jsonObject.getString("msgType");
            if (TextUtils.equals(msgType, "text")) {
                return unpackText(jsonObject);
            } else if (TextUtils.equals(msgType, "image")) {
                return unpackImage(jsonObject);
            } else if (TextUtils.equals(msgType, "audio")) {
                return unpackAudio(jsonObject);
            } else if (TextUtils.equals(msgType, "geo")) {
                return unpackGeo(jsonObject);
            } else if (TextUtils.equals(msgType, "news")) {
                return unpackNews(jsonObject);
            } else if (TextUtils.equals(msgType, "music")) {
                return unpackMusic(jsonObject);
            } else if (TextUtils.equals(msgType, "video")) {
                return unpackVideo(jsonObject);
            }
        } catch (JSONException e) {
            WxLog.e("WxException", e.getMessage(), e);
        }

        return 1;
    }

    private int unpackText(JSONObject jsonObject) {
        int rc = 0;
        try {
            // Count 0 is set before content is read, so a missing content key still leaves count
            // at 0 while returning 1.
            content.setCount(0);
            content.setContent(jsonObject.getString("content"));
            // The literal ErrNotFans switches count to -2 and makes the result -1; the text is
            // still stored as content.
            if (jsonObject.getString("content").equals("ErrNotFans")) {
                content.setCount(-2);
                rc = -1;
            }
        } catch (JSONException e) {
            return 1;
        }

        return rc;
    }

    private int unpackImage(JSONObject jsonObject) {
        int rc = 0;
        try {
            String url = jsonObject.getString("picUrl");
            // Count is 4 for a URL that MsgUtils.isGifUrl accepts and 1 otherwise.
            if (MsgUtils.isGifUrl(url)) {
                content.setCount(4);
            } else {
                content.setCount(1);
            }
            content.setContent(url);
            int height = 0;
            int width = 0;
            // Width and height are read only when both keys are present; with either one missing,
            // both stay 0. A non-integer value throws and returns 1 after count and content were
            // already set.
            if (jsonObject.has("height") && jsonObject.has("width")) {
                height = jsonObject.getInt("height");
                width = jsonObject.getInt("width");
            }

            Rect rectSize = new Rect(0, 0, width, height);
            try {
                // The image packer may replace the rectangle with the size to store. If the remote
                // call throws, the rectangle from the JSON is kept.
                rectSize = imagePacker.getPreImageSize(rectSize);
            } catch (RemoteException e) {
                WxLog.e("WxException", e.getMessage(), e);
            }
            content.setLevel(rectSize.width());
            content.setRank(rectSize.height());
            // The resolved size is appended to the URL: picUrl u with a 200 by 100 result gives
            // u&width=200&height=100.
            content.setDescription(url + "&width=" + rectSize.width() + "&height=" + rectSize.height());
        } catch (JSONException e) {
            return 1;
        }
        return rc;
    }

    private int unpackAudio(JSONObject jsonObject) {
        int rc = 0;
        try {
            // Count 2 is set first. audioUrl and playTime are required, and fileSize is optional,
            // so input without fileSize keeps the record's previous total.
            content.setCount(2);
            content.setContent(jsonObject.getString("audioUrl"));
            content.setStatus(jsonObject.getInt("playTime"));
            if (jsonObject.has("fileSize")) {
                content.setTotal(jsonObject.getInt("fileSize"));
            }
        } catch (JSONException e) {
            return 1;
        }
        return rc;
    }

    private int unpackGeo(JSONObject jsonObject) {
        int rc = 0;
        try {
            content.setCount(8);
            MessageItem msgItem = new MessageItem();
            // MsgUtils.unpackContent fills a scratch MessageItem from the content string. Its
            // text, longitude and latitude then go into the record's content, price and discount.
            MsgUtils.unpackContent(jsonObject.getString("content"), msgItem);
            content.setContent(msgItem.getContent());
            content.setPrice(msgItem.getLongitude());
            content.setDiscount(msgItem.getLatitude());
        } catch (JSONException e) {
            return 1;
        }
        return rc;
    }

    private int unpackNews(JSONObject jsonObject) {
        int rc = 0;
        try {
            // userTrack is optional and is stored as its JSON text in the record's code;
            // optJSONObject ignores a value that is not an object.
            JSONObject userTrack = jsonObject.optJSONObject("userTrack");
            if (userTrack != null) {
                content.setCode(userTrack.toString());
            }

            JSONArray articles = jsonObject.getJSONArray("articles");
            List<ListItem> mls = parseArticles(articles);
            // Items are replaced only when at least one article parsed. An empty array, or one
            // whose image articles all failed, leaves the previous items in place and still
            // returns 0.
            if (mls.size() > 0) {
                content.setItems(mls);
            }
        } catch (JSONException e) {
            return 1;
        }

        return rc;
    }

    private int unpackMusic(JSONObject jsonObject) {
        int rc = 0;
        try {
            MusicMsgItem musicMsg = new MusicMsgItem();
            if (jsonObject.has("title")) {
                musicMsg.setTitle(jsonObject.getString("title"));
            }
            if (jsonObject.has("description")) {
                musicMsg.setDescription(jsonObject.getString("description"));
            }
            // musicUrl and hqMusicUrl are required, so either one missing returns 1 and leaves the
            // items unchanged. The other keys are optional and keep the MusicMsgItem defaults of
            // empty strings and -1.
            musicMsg.setMusicUrl(jsonObject.getString("musicUrl"));
            musicMsg.setHqMusicUrl(jsonObject.getString("hqMusicUrl"));
            if (jsonObject.has("cover")) {
                musicMsg.setCover(jsonObject.getString("cover"));
            }
            if (jsonObject.has("playTime")) {
                musicMsg.setPlayTime(jsonObject.getLong("playTime"));
            }
            if (jsonObject.has("link")) {
                musicMsg.setLink(jsonObject.getString("link"));
            }
            // The items become a one-element list, which is the first item packMusic later reads.
            List<ListItem> listItems = new ArrayList<ListItem>();
            listItems.add(musicMsg);
            content.setItems(listItems);
        } catch (JSONException e) {
            return 1;
        }

        return rc;
    }

    private int unpackVideo(JSONObject jsonObject) {
        int rc = 0;
        try {
            VideoMsgItem videoMsg = new VideoMsgItem();
            if (jsonObject.has("title")) {
                videoMsg.setTitle(jsonObject.getString("title"));
            }
            if (jsonObject.has("description")) {
                videoMsg.setDescription(jsonObject.getString("description"));
            }
            // videoUrl is the only required key; the rest keep the VideoMsgItem defaults when
            // absent.
            videoMsg.setVideoUrl(jsonObject.getString("videoUrl"));
            if (jsonObject.has("cover")) {
                videoMsg.setCover(jsonObject.getString("cover"));
            }
            if (jsonObject.has("playTime")) {
                videoMsg.setPlayTime(jsonObject.getLong("playTime"));
            }
            if (jsonObject.has("link")) {
                videoMsg.setLink(jsonObject.getString("link"));
            }
            List<ListItem> listItems = new ArrayList<ListItem>();
            listItems.add(videoMsg);
            content.setItems(listItems);
        } catch (JSONException e) {
            return 1;
        }

        return rc;
    }

    private List<ListItem> parseArticles(JSONArray articleArray) throws JSONException {
        List<ListItem> mlis = new ArrayList<ListItem>();

        for (int i = 0; i < articleArray.length(); ++i) {
            // getJSONObject throws for an element that is not an object or for a non-numeric type.
            // The exception ends the whole news unpack with 1.
            JSONObject item = articleArray.getJSONObject(i);
            // a missing type is treated as an image article
            if (!item.has("type")) {
                // The default is written back into the input object, so the article's JSON text
                // afterwards includes type 1.
                item.put("type", 1);
            }
            switch (item.getInt("type")) {
                case 1:
                    try {
                        PublicPlatImageItemMsg msg = new PublicPlatImageItemMsg();

                        // title, picUrl and description are required and land in summary, link URL
                        // and image URL respectively. If any is missing, the exception is
                        // swallowed below and only this article is dropped.
                        msg.setSummary(item.getString("title"));
                        msg.setLinkUrl(item.getString("picUrl"));
                        msg.setImageUrl(item.getString("description"));
                        JSONObject userTrack = item.optJSONObject("userTrack");
                        if (userTrack != null) {
                            msg.setExtra(userTrack.toString());
                        }

                        if (item.has("width")) {
                            msg.setWidth(item.getInt("width"));
                        }

                        if (item.has("height")) {
                            msg.setHeight(item.getInt("height"));
                        }

                        if (item.has("url")) {
                            msg.setActionUrl(item.getString("url"));
                        }
                        if (item.has("id")) {
                            msg.setTimestamp(item.getLong("id"));
                            if (item.has("price")) {
                                msg.setTitle(item.getString("price"));
                            }
                        }
                        mlis.add(msg);
                    } catch (JSONException e) {
                    } catch (IllegalArgumentException e) {
                    }
                    break;
                default:
                    // Any other type is kept as a RawMsgItem holding the article's full JSON text,
                    // which packNews writes back as a string entry.
                    RawMsgItem item1 = new RawMsgItem();
                    item1.setText(item.toString());
                    mlis.add(item1);
                    break;
            }
        }
        return mlis;
    }
}
