/*
 * Keeps a per-user list of quick reply strings in Prefs, read and rewritten as a whole on each
 * change. getFastReplies seeds default strings on first use and returns TimedLabel items whose
 * timestamp holds the list position. removeFastReply and setFastReply take those positions back as
 * indexes.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.icbu.openatm.R;

public class QuickPhraseStore {

    private static String fastReplyKey() {
        return "atmFastReplyMsg_"
                + AccountManager.getInstance().getUserId();
    }

    public static List<TimedLabel> getFastReplies() {
        String user = AccountManager.getInstance().getUserId();
        // The init flag is set only inside the seeding branch, so while the stored list is
        // non-empty it stays unset and this check repeats on every call.
        if (!Prefs.getInstance().getBoolean("atmFastReplyMsgInited_" + user)) {
            List<String> stringList = Prefs.getInstance().getStringList(fastReplyKey());
            // Seed the defaults only once, and only while the stored list is empty
            if (stringList != null && stringList.size() <= 0) {
                Resources res = AppEnv.getApplication().getResources();
                ArrayList<String> list = new ArrayList<String>();
                String fastreply1 = res.getString(R.string.fastreply_default1);
                if (StringUtils3.hasText(fastreply1))
                    list.add(fastreply1);
                String fastreply2 = res.getString(R.string.fastreply_default2);
                if (StringUtils3.hasText(fastreply2))
                    list.add(fastreply2);
                String fastreply3 = res.getString(R.string.fastreply_default3);
                if (StringUtils3.hasText(fastreply3))
                    list.add(fastreply3);
                Prefs.getInstance().putStringList(fastReplyKey(), list);
                Prefs.getInstance().putBoolean("atmFastReplyMsgInited_" + user, true);
            }
        }

        List<TimedLabel> result = new ArrayList<TimedLabel>();
        List<String> list = Prefs.getInstance().getStringList(fastReplyKey());
        if (list != null) {
            int index = 0;
            for (String str : list) {
                TimedLabel item = new TimedLabel();
                // The timestamp holds the position, e.g. the third string gets 2, and
                // removeFastReply uses it as the index.
                item.setTimestamp(index);
                item.setLabel(str);
                result.add(item);
                index++;
            }
        }
        return result;
    }

    public static boolean isFastReplyFull() {
        List<String> list = Prefs.getInstance().getStringList(fastReplyKey());
        // The cap of 20 is only reported here; addFastReply appends without checking it.
        return list != null && list.size() >= 20;
    }

    public static void removeFastReply(TimedLabel fastReply) {
        if (fastReply == null)
            return;
        List<String> list = Prefs.getInstance().getStringList(fastReplyKey());
        // Accepts only a timestamp below the list size: with 3 items, 2 removes the last and 3 is
        // ignored. Later items shift down by one, so positions from an earlier getFastReplies no
        // longer match.
        if (list != null && (fastReply.getTimestamp() + 1L) <= list.size()) {
            list.remove((int)fastReply.getTimestamp());
            Prefs.getInstance().putStringList(fastReplyKey(), list);
        }
    }

    public static void addFastReply(String msg) {
        if (StringUtils3.isBlank(msg))
            return;
        List<String> list = Prefs.getInstance().getStringList(fastReplyKey());
        if (list != null) {
            list.add(msg);
            Prefs.getInstance().putStringList(fastReplyKey(), list);
        }
    }

    public static void setFastReply(String msg, int index) {
        if (StringUtils3.isBlank(msg))
            return;
        List<String> list = Prefs.getInstance().getStringList(fastReplyKey());
        if (list != null) {
            // List.set throws when index is outside 0 to size minus one, and blank text is ignored
            // rather than clearing the entry.
            list.set(index, msg);
            Prefs.getInstance().putStringList(fastReplyKey(), list);
        }
    }
}
