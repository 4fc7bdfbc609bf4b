/*
 * Turns incoming events into actions on a browser activity: onEvent casts each one to
 * VillageManagerMessage and hands it to handleCommand. Depending on the message type,
 * handleCommand closes the activity, loads a URL, or steps back in the web view.
 */
package unnamed;

import com.taobao.browser.BrowserActivity;

public class ActivityCommandListener implements EventHandler2{
	final BrowserActivity activity;
	
	public ActivityCommandListener(BrowserActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onEvent(Prioritized event) {
		handleCommand((VillageManagerMessage)event);
	}
	// type 0: close the activity, 1: load the url in data, 2: go back in the web view
	public void handleCommand(VillageManagerMessage msg){
        if (msg.type == 0) {
            activity.finish();
            // Calling overridePendingTransition right after finish makes the exit use the
            // push-right animations instead of the default ones.
            activity.overridePendingTransition(AppResources.Anim.push_right_in, AppResources.Anim.push_right_out);
        } else if (msg.type == 1) {
            if (BrowserActivity.getWebView(activity) != null) {
                BrowserActivity.getWebView(activity).loadUrl((String) msg.data);
            }
        } else if (msg.type == 2) {
            if (BrowserActivity.getWebView(activity) != null) {
                BrowserActivity.getWebView(activity).goBack();
            }
        }
	}

}
