/*
 * Click handler on the message list screen that opens the home page at tab 0. The spm parameter in
 * the link is built by SpmUtils from a fixed page code.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.messagecenter.activity.MessageListActivity;

public class HomeClickListener implements View.OnClickListener {

    public HomeClickListener(MessageListActivity activity) {
        super();
        this.activity = activity;
    }

    /** 主业务界面 */
    final MessageListActivity activity;

    // -----------------------------------------------------------------------------

    @SuppressWarnings("synthetic-access")
    @Override
    public void onClick(View v) {
        //跳转到首页第一个tab
        MessageModule.getInstance()//
                .openPage(activity, "home?tabIndex=0&spm=" + SpmUtils.buildPageSpm("7857228"));
    }
}
