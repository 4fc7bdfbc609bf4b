/*
 * Runnable that turns a config command event's value into an HTTPS URL and passes it to
 * ConfigManager.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.orange.xcmd.ConfigXcmdListener;

import mtopsdk.mtop.xcommand.NewXcmdEvent;

public class XcmdUrlTask implements Runnable {
	 final ConfigXcmdListener listener;
    final NewXcmdEvent event;

    public XcmdUrlTask(ConfigXcmdListener listener, NewXcmdEvent event){
	     this.listener = listener;
	     this.event = event;
	 }

	@Override
	public void run() {
        String url = event.getValue();
        ConfigXcmdListener.a_2 urlInfo = ConfigXcmdListener.access$000(listener,url);
        if(!TextUtils.isEmpty(urlInfo.a) && !TextUtils.isEmpty(urlInfo.b)){
            StringBuilder sb =new StringBuilder();
            sb.append("https://")
            .append(urlInfo.a)
            .append("/")
            .append(urlInfo.b);
            ConfigManager.getInstance().updateUrl(sb.toString(), urlInfo.c);
        }
	}
}
