/*
 * Boolean callbacks keyed by a long id and two strings, one also carrying a flag and a
 * VoipMessage.
 */
package unnamed;

import com.alibaba.mobileim.channel.itf.voip.VoipMessage;

public interface VoipListener {
    boolean onVoipIds(long id, String first, String second);

    boolean onVoipMessage(long id, String first, String second, boolean flag, VoipMessage message);

    boolean onVoipFlags(long id, String first, String second, boolean firstFlag, boolean secondFlag);
}
