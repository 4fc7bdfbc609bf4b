/*
 * Boolean filters over one NotifyPlugin or a list of them, each with an int and a flag.
 */
package unnamed;

import com.alibaba.mobileim.channel.itf.mimsc.NotifyPlugin;

import java.util.List;

public interface NotifyPluginListener {
    boolean filterNotify(NotifyPlugin plugin, int value, boolean flag);

    boolean filterNotifyList(List<NotifyPlugin> plugins, int value, boolean flag);
}
