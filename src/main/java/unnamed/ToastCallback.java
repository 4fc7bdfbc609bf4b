/*
 * Toast listener created for each shown clipboard item. onShown, fired by the toast's click
 * handler, commits two analytics events with the item's properties. onHidden clears the watcher's
 * remembered text so the same clipboard content can trigger the toast again.
 */
package unnamed;

import com.taobao.statistic.TBS;

import java.util.Properties;

class ToastCallback implements CopyToast.Listener {
    final ClipboardCheckTask task;
    final Properties properties;

    ToastCallback(ClipboardCheckTask task, Properties properties) {
        this.task = task;
        this.properties = properties;
    }

    @Override
    public void onShown() {
        TBS.Ext.commitEvent("Page_Extend_ShowCopy", properties);
        TBS.Ext.commitEvent("CopyTips_Open", properties);
    }

    @Override
    public void onHidden() {
        ClipWatcherHelper.setLastText(task.watcher, "");
    }

}
