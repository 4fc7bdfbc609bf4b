/*
 * Click handler that registers the app with the push service under the environment's push alias,
 * then opens the chat bundle with the nick "message".
 */
package unnamed;

import android.view.View;

import com.taobao.cun.MainActivity;
import com.taobao.cun.MyApplication;

public class MainMessageClickListener implements View.OnClickListener{
    final MainActivity activity;

    public MainMessageClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PushService pushService = MyApplication.getInstance().getBundleContext().getServices().getService(
                PushService.class);
        // The registration result arrives later through RegisterIdCallback, which only logs it;
        // the chat opens without waiting.
        pushService.register(activity.getApplicationContext(), AppInitializer
                .getAppKey(), AppEnvironment.getInstance().getPushAlias(), new RegisterIdCallback(this));
        ChatBundle chatBundle = MyApplication.getInstance().getBundleContext().getChatBundle();
        chatBundle.openChat(activity, "message");
    }
}
