/*
 * Read-time callbacks for a reset signal, one ReadTimeItem, or a list with a count.
 */
package unnamed;

import com.alibaba.mobileim.channel.message.ReadTimeItem;

import java.util.List;

public interface ReadTimeListener {
    void onReset();

    void onReadTime(ReadTimeItem item);

    void onReadTimeList(List<ReadTimeItem> items, int count);
}
