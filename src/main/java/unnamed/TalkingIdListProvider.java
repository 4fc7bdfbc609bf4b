package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

/**
 * Supplies the member ids that the online status manager asks for, read from the activity's
 * current message manager. With no manager it returns null. A non-tribe manager gives the recent
 * keywords. A tribe gives all of its ids when there are 300 or fewer, and otherwise one random
 * page of at most 300.
 */
public class TalkingIdListProvider implements OnlineStatusManager.MemberProvider {

    final TalkingActivity activity;
    
    public TalkingIdListProvider(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public ArrayList<String> getMembers() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        ArrayList<String> provider;
        TribeMessageManager manager = TalkingActivity.getMessageManager(this.activity);
        if (manager != null) {
            if (manager.isTribe) {
                Set<String> temp = manager.userMap.keySet();
                if (temp.size() > 300) {
                    // Start at a random page of 300 ids and take at most one page
                    int random = new Random().nextInt(((temp.size() + 300) - 1) / 300) * 300;
                    ArrayList<String> list = new ArrayList<String>();
                    int i = 0;
                    for (String memberId : temp) {
                        if (i >= random) {
                            list.add(memberId);
                        }
                        // The counter only advances while the page has room, so the method returns
                        // as soon as 300 ids are collected.
                        if (list.size() < 300) {
                            i++;
                        } else {
                            return list;
                        }
                    }
                    return list;
                }
                provider = new ArrayList<String>();
                for (String memberId2 : temp) {
                    provider.add(memberId2);
                }
                return provider;
            }
            provider = TribeMessageManager.getRecentKeywords();
            return provider;
        }
        provider = null;
        return provider;
    }
}
