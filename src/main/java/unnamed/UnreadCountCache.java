package unnamed;

import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoMessageServiceMsgViewResponseData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class UnreadCountCache {
    public static class UnreadCounter {
        private String key;
        private String content = "";
        private long time = -1;
        private int unreadCount = 0;

        public void setKey(String key) {
            Exist.b(Exist.a() ? 1 : 0);
            this.key = key;
        }

        public String getContent() {
            Exist.b(Exist.a() ? 1 : 0);
            return content;
        }

        public void setContent(String content) {
            Exist.b(Exist.a() ? 1 : 0);
            this.content = content;
        }

        public long getTime() {
            Exist.b(Exist.a() ? 1 : 0);
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getUnreadCount() {
            Exist.b(Exist.a() ? 1 : 0);
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            Exist.b(Exist.a() ? 1 : 0);
            this.unreadCount = unreadCount;
        }
    }

    private final static Map<String, UnreadCounter> counters = new HashMap();

    public static int getTotalUnreadCount() {
        Exist.b(Exist.a() ? 1 : 0);
        int total = 0;
        Iterator iterator = counters.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            UnreadCounter uc = (UnreadCounter) entry.getValue();
            if ((uc != null) && (uc.unreadCount > 0)) {
                total += uc.unreadCount;
            }
        }
        return total;
    }

    public static void updateUnreadCount(String type, int unReadCnt) {
        Exist.b(Exist.a() ? 1 : 0);
        if ((StringUtils2.isBlank(type)) && (unReadCnt < 0)) {
            return;
        }
        UnreadCounter uc = (UnreadCounter) counters.get(type);
        if (uc == null) {
            uc = new UnreadCounter();
            uc.setKey(type);
            uc.setUnreadCount(unReadCnt);
        } else {
            uc.setUnreadCount(unReadCnt);
        }
        putCounter(type, uc);
    }

    public static UnreadCounter getCounter(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        UnreadCounter uc = null;
        if (StringUtils2.isBlank(key)) {
            return uc;
        }
        uc = (UnreadCounter) counters.get(key);
        if (uc == null) {
            uc = new UnreadCounter();
            uc.setKey(key);
            counters.put(key, uc);
        }
        return uc;
    }

    public static void updateFromJson(String key, JSONObject data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (data == null) {
            return;
        }
        UnreadCounter uc = getCounter(key);
        if (uc == null) {
            return;
        }
        int cnt = Integer.parseInt(data.optString("unReadCnt", "0"));
        String content = data.optString("content");
        long time = StringUtils2.parseLong(data.optString("msgCreateTime"));
        uc.setUnreadCount(cnt);
        uc.setContent(content);
        uc.setTime(time);
    }

    public static void putCounter(String key, UnreadCounter value) {
        Exist.b(Exist.a() ? 1 : 0);
        if ((!StringUtils2.isBlank(key)) || (value != null)) {
            counters.put(key, value);
        }
    }

    public static void clear() {
        Exist.b(Exist.a() ? 1 : 0);
        if (counters != null) {
            counters.clear();
        }
    }

    public static void updateFromResponse(ComCuntaoMessageServiceMsgViewResponseData data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (data == null) {
            clear();
            return;
        }

        String express = data.express;
        if (!StringUtils2.isEmpty(express)) {
            try {
                updateFromJson("express", new JSONObject(express));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
